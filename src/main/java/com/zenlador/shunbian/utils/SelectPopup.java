package com.zenlador.shunbian.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlador.shunbian.ormlite.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom panel of a call that shows the choices the assistant offers (13 addresses, 14 service
 * types, 15 needs) with the ones the assistant picked ticked.
 */
public class SelectPopup extends PopupWindow {

    private final TextView titleView;
    private final ArrayAdapter<String> adapter;

    /** touserId and seqId name the call the panel belongs to. */
    public SelectPopup(Activity activity, int touserId, int seqId) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        titleView.setTextColor(Color.BLACK);
        layout.addView(titleView);
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /** Fills the panel for the given kind; the caller then shows it at a location. */
    public SelectPopup show(int xid, List<SelectBean> items) {
        titleView.setText(xid == 13 ? "服务地址" : xid == 14 ? "服务类型" : "需求");
        refresh(items);
        return this;
    }

    public void refresh(List<SelectBean> items) {
        adapter.clear();
        for (SelectBean item : items) {
            adapter.add((item.isSelected() ? "✔ " : "") + item.getTypename());
        }
        adapter.notifyDataSetChanged();
    }

    /** Closes the panel, after a second when the final choice should stay visible a moment. */
    public void dismiss(boolean afterDelay) {
        if (!afterDelay) {
            dismiss();
            return;
        }
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }
}
