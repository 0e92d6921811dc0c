/*
 * Base for ListView-style adapters over a list of T. getView gets a recycled or newly inflated
 * CommonViewHolder for layoutRes. It then passes the holder, the item and the position to the
 * subclass's convert, which fills in the row.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final int layoutRes;
    public List<T> items;
    public Context context;

    public BaseListAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int i) {
        // Returns null for a null list or an index past the end, so convert may receive a null
        // item.
        return (items != null && items.size() > i) ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids change when items move.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = obtainHelper(position, convertView, parent);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    private CommonViewHolder obtainHelper(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder.get(convertView, parent, layoutRes, position);
    }

    public abstract void convert(CommonViewHolder viewHolder, T item, int position);
}
