/*
 * Shows job titles from the local database whose parent id matches the "parentid" extra in a
 * divided vertical list. The "titlename" extra becomes the screen title, and when it contains "职务"
 * the hint text is adjusted to match.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity;
import com.zenlador.shunbian.mvp.view.adapter.JobtitleAdapter;
import com.zenlador.shunbian.ormlite.CategoryQueries;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.view.DividerItemDecoration;

/**
 * 选择个人职位
 */
public class SelectJobtitleActivity extends BaseActivity {
  @BindView(R.id.recycler_view_list)
  RecyclerView recyclerViewList;
  @BindView(R.id.tv_hint)
  TextView tvHint;
  private String titleName = "";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.public_recyclerview_textview_layout);
    ButterKnife.bind(SelectJobtitleActivity.this);

    titleName = getIntent().getStringExtra("titlename");
    // Defaults to 0 when the caller sends no "parentid".
    int parentId = getIntent().getIntExtra("parentid", 0);

    // Concatenating with an empty string turns a null title into the text "null" rather than
    // passing null to setText.
    title.setText("" + titleName);
    if (titleName.contains("职务")) {
      // The hint resource has "职业" swapped for "职务" so that its wording matches the title.
      tvHint.setText(getString(R.string.hint_for_selectintent_top).replace("职业", "职务"));
    }

    //初始化recyclerView
    recyclerViewList.setLayoutManager(new LinearLayoutManager(context));
    recyclerViewList.addItemDecoration(new DividerItemDecoration(context, 1, false));
    JobtitleAdapter adapter = new JobtitleAdapter(SelectJobtitleActivity.this);
    recyclerViewList.setAdapter(adapter);

    //按父页面传来的parentid读取职位
    try {
        // A failed query is caught and printed, so the screen still opens, just without the
        // queried titles.
        adapter.setJobtitleList(CategoryQueries.queryByParentId(DatabaseHelper.getInstance(context), parentId)).notifyDataSetChanged();
    } catch (Exception e) {
        e.printStackTrace();
    }

  }
}
