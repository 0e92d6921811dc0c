package com.zenlador.shunbian.view.listviewlinkage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.shunbian.ormlite.bean.TagBean;

import java.util.List;

/**
 * 分类选择左侧的大类列表，checkedStates 中为 true 的一行高亮。
 */
public class LeftCategoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<TagBean> tags;
    private final List<Boolean> checkedStates;

    public LeftCategoryAdapter(Context context, List<TagBean> tags, List<Boolean> checkedStates) {
        this.context = context;
        this.tags = tags;
        this.checkedStates = checkedStates;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        tv.setText(tags.get(position).getName());
        boolean checked = checkedStates.get(position);
        tv.setTextColor(checked ? 0xff3a8ee6 : 0xff333333);
        tv.setBackgroundColor(checked ? Color.WHITE : 0xfff4f4f4);
        return tv;
    }
}
