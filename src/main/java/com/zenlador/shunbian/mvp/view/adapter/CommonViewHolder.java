/*
 * Row holder for BaseAdapter getView. get either inflates a new row and stores the holder in its
 * tag, or reads the holder back from a recycled row's tag and updates its position. findView
 * caches child views by id.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommonViewHolder {

    private final SparseArray<View> views;
    private View convertView;
    private int position;

    private CommonViewHolder(ViewGroup parent, int layoutRes, int position) {
        this.position = position;
        this.views = new SparseArray<>();

        convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        convertView.setTag(this);
    }

    public static CommonViewHolder get(View convertView, ViewGroup parent, int layoutRes, int position) {
        if (convertView == null) {
            return new CommonViewHolder(parent, layoutRes, position);
        } else {
            // Assumes every convertView was created here, since the tag is cast straight to this
            // class.
            CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // Stores the found view, so later calls for the same id skip findViewById.
            views.put(viewId, view);
        }

        return (T) view;
    }
}
