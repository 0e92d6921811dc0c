/*
 * Turns a tap on a RecyclerView row into an OnClickListener call with that row's view, using a
 * GestureDetector to tell taps from drags.
 */
package com.zenlador.shunbian.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 把列表项的单击交给一个 View.OnClickListener（收到的 View 是被点的那一项）。
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final View.OnClickListener listener;
    private final GestureDetector detector;

    public RecyclerItemClickListener(Context context, View.OnClickListener listener) {
        this.listener = listener;
        // With onSingleTapUp returning true, the detector reports true only on the up event of a
        // tap; downs and scroll moves yield false.
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Touches outside any row, and all non-tap events, pass through. Returning true consumes
        // the tap's up event.
        if (child != null && detector.onTouchEvent(e)) {
            listener.onClick(child);
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
