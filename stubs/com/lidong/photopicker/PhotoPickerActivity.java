// Stand-in for the photo-picker library's picker screen: lists the image files in the pictures folder.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the images in the shared Pictures folder by name. In SINGLE mode a tap returns that file;
 * in MULTI mode up to the allowed count are ticked and "完成" returns them. The chosen paths come
 * back under EXTRA_RESULT.
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    private final List<String> paths = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean multi = getIntent().getSerializableExtra(EXTRA_SELECT_MODE) == SelectModel.MULTI;
        final int maxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);

        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp)")) {
                    paths.add(file.getAbsolutePath());
                    names.add(file.getName());
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(multi ? "选择图片（最多" + maxCount + "张）" : "选择图片");
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        TextView empty = new TextView(this);
        empty.setText("没有可选的图片");
        empty.setPadding(24, 24, 24, 24);
        root.addView(empty);
        listView = new ListView(this);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        listView.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));

        if (multi) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            for (int i = 0; selected != null && i < paths.size(); i++) {
                listView.setItemChecked(i, selected.contains(paths.get(i)));
            }
            Button done = new Button(this);
            done.setText("完成");
            root.addView(done);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> result = new ArrayList<>();
                    for (int i = 0; i < paths.size(); i++) {
                        if (listView.isItemChecked(i)) {
                            result.add(paths.get(i));
                        }
                    }
                    finishWith(result);
                }
            });
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!multi) {
                    finishWith(new ArrayList<>(paths.subList(position, position + 1)));
                } else if (listView.getCheckedItemCount() > maxCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PhotoPickerActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(root);
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }
}
