/*
 * Turns FlowLayout children into tags whose View selected state flips on click, with the selected
 * positions kept in a set. setAdapter clears everything, adds one view per adapter item with 5 dp
 * margins, applies the adapter's initial selections and wires each click to toggle before the
 * OnTagClickListener is called. maxSelectCount caps the selection: negative means no cap, and at 1
 * a click on another tag moves the selection to it.
 */
package com.zenlador.shunbian.view.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：点击标签切换选中状态（View.setSelected），最多选中 maxSelectCount 个
 * （-1 不限；为 1 时点另一个标签会换选），并回调 OnTagClickListener。
 */
public class TagFlowLayout extends FlowLayout {
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener listener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (5 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tag, lp);
            // Initial selections obey the same cap, so with a cap of 2 only the first two items
            // the adapter marks are selected; this runs after addView because setChecked finds the
            // tag by child index.
            if (adapter.isSelected(i, adapter.getItem(i)) && (maxSelectCount < 0 || selected.size() < maxSelectCount)) {
                setChecked(i, true);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (listener != null) {
                        listener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChecked(int position, boolean checked) {
        getChildAt(position).setSelected(checked);
        if (checked) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            setChecked(position, false);
        } else if (maxSelectCount == 1 && !selected.isEmpty()) {
            setChecked(selected.iterator().next(), false);
            setChecked(position, true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            setChecked(position, true);
        }
    }

    /**
     * 标签点击回调。Implement either method; onTagClick hands the click on to a(...).
     */
    public interface OnTagClickListener {
        default boolean onTagClick(View view, int position, FlowLayout parent) {
            return a(view, position, parent);
        }

        default boolean a(View view, int position, FlowLayout parent) {
            return false;
        }
    }
}
