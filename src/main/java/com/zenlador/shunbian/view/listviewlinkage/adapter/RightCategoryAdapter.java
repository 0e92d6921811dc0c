package com.zenlador.shunbian.view.listviewlinkage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zenlador.shunbian.ormlite.bean.TagBean;

import java.util.List;

/**
 * 分类选择右侧列表：按大类分组列出子分类，点子分类把它作为 "category" 返回（结果码 19）。
 */
public class RightCategoryAdapter extends SectionedListAdapter {
    private final Context context;
    private final List<TagBean> sections;
    private final List<TagBean> items;

    public RightCategoryAdapter(Context context, List<TagBean> sections, List<TagBean> items) {
        this.context = context;
        this.sections = sections;
        this.items = items;
    }

    public int getGroupForPosition(int position) {
        return getSectionForPosition(position);
    }

    public int getGroupItemCount(int group) {
        return getChildrenCount(group);
    }

    @Override
    public int getGroupCount() {
        return sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).getSubTag().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getSubTag().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    private TextView createRow(View convertView, int heightDp) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (heightDp * density)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return tv;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        TextView tv = createRow(convertView, 32);
        tv.setText(sections.get(groupPosition).getName());
        tv.setTextSize(13);
        tv.setTextColor(0xff999999);
        tv.setBackgroundColor(0xfff4f4f4);
        tv.setOnClickListener(null);
        tv.setClickable(false);
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        final TagBean tag = (TagBean) getChild(groupPosition, childPosition);
        TextView tv = createRow(convertView, 48);
        tv.setText(tag.getName());
        tv.setTextSize(15);
        tv.setTextColor(0xff333333);
        tv.setBackgroundColor(Color.WHITE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).setResult(19, new Intent().putExtra("category", tag));
                ((Activity) context).finish();
            }
        });
        return tv;
    }
}
