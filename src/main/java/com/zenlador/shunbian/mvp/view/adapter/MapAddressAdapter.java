/*
 * ListView adapter for map address results that shows each MapData's address and description. When
 * showCurrent is true, row 0 is labeled as the current position. An arrow then marks the row whose
 * index equals the static selectedPosition. When showCurrent is false, neither the label nor the
 * arrow is touched. setItems copies the given list, so later changes to the caller's list are not
 * seen, and callers must notify the adapter after it.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.entity.MapData;

import java.util.ArrayList;
import java.util.List;

public class MapAddressAdapter extends BaseAdapter {

    public List<MapData> items = new ArrayList<>();
    /**
     * Context this adapter was constructed with, used for inflation.
     */
    private Context context;
    /**
     * Static, so one selected index is shared by every instance. The value -1 matches no row, so
     * all arrows stay hidden.
     */
    public static int selectedPosition = -1;
    private boolean showCurrent = true;

    public MapAddressAdapter(Context context, boolean showCurrent) {
        this.context = context;
        this.showCurrent = showCurrent;
    }

    public void setItems(List<MapData> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return getMapData(i);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public MapData getMapData(int i) {
        return items.get(i);
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final MapData data = getMapData(position);
        MapItemHolder holder;
        if (null == v) {
            // The new holder sets itself as the row's tag, so the getTag read below works for both
            // new and recycled rows.
            v = View.inflate(context, R.layout.listview_item_map, null);
            holder = new MapItemHolder(v);
        }

        holder = (MapItemHolder) v.getTag();
        holder.addrView.setText(data.getAddr());
        holder.aboutView.setText(data.getAbout());

        if (showCurrent) {
            if (position == 0) {
                // Overwrites the description just set, so row 0 never shows its own about text
                // while showCurrent is on.
                holder.aboutView.setText("[当前位置]");
            }

            if (position == selectedPosition) {
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                holder.arrowView.setVisibility(View.INVISIBLE);
            }
        }

        return v;
    }

    class MapItemHolder {
        TextView addrView;
        TextView aboutView;
        ImageView arrowView;

        public MapItemHolder(View view) {
            addrView = (TextView) view.findViewById(R.id.title);
            aboutView = (TextView) view.findViewById(R.id.about);
            arrowView = (ImageView) view.findViewById(R.id.arrow);
            view.setTag(this);
        }
    }

}
