/*
 * Shows a list of string choices below an anchor in a focusable PopupWindow that fills the screen.
 * The Builder collects the anchor, items, current choice, title and arrow views plus one listener,
 * and build hands the Builder itself to the popup. Rows are created once in the constructor, while
 * the anchor and arrow are read from the Builder at show and dismiss time. Tapping a row dismisses
 * the popup and reports its string; tapping the dimmed rest only dismisses.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条下方弹出的单选菜单。选中项用标题文字的颜色标出，弹出期间箭头朝上。
 */
public class MenuDropdownPopWin extends PopupWindow {
    /**
     * Kept so that show and the dismiss listener read the anchor and arrow from it; setting those
     * on the Builder after build still takes effect.
     */
    private final Builder builder;

    private MenuDropdownPopWin(final Builder builder) {
        super(new LinearLayout(builder.context), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        // The dimmed area under the menu closes it when tapped.
        LinearLayout root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The highlight reuses the title view's current color, with a fixed color when no title
        // view is given.
        int selectedColor = builder.textView != null ? builder.textView.getCurrentTextColor() : 0xff3a8ee6;
        for (final String item : builder.items) {
            TextView tv = new TextView(context);
            tv.setText(item);
            tv.setTextSize(15);
            // Matches by string equality; with no selection set, equals(null) is false and no row
            // is highlighted.
            tv.setTextColor(item.equals(builder.selected) ? selectedColor : 0xff333333);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            tv.setBackgroundColor(Color.WHITE);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Each Builder constructor fills only one of the two listeners, so at most one
                    // fires; it receives the row's text.
                    if (builder.selectListener != null) {
                        builder.selectListener.onItemSelected(item);
                    }
                    if (builder.selectedListener != null) {
                        builder.selectedListener.onItemSelected(item);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
            // One pixel under each white row lets the root's dim color show through as a separator
            // line.
            lp.bottomMargin = 1;
            root.addView(tv, lp);
        }
        // With a transparent window background, the root's dim color is the only backdrop.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (builder.iconView != null) {
                    builder.iconView.setRotation(0);
                }
            }
        });
    }

    public void show(Activity activity) {
        if (builder.iconView != null) {
            // The arrow is flipped while the menu is open; the dismiss listener turns it back to
            // 0.
            builder.iconView.setRotation(180);
        }
        showAsDropDown(builder.anchor);
    }

    /**
     * The two listener types have the same single method; each Builder constructor takes one or
     * the other.
     */
    public interface OnItemSelectListener {
        void onItemSelected(String menuItem);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String menuName);
    }

    public static class Builder {
        private final Context context;
        private OnItemSelectListener selectListener;
        private OnItemSelectedListener selectedListener;
        private View anchor;
        /**
         * Starts empty, so a Builder without setItems builds a popup with no rows, only the dim
         * area.
         */
        private List<String> items = new ArrayList<>();
        private String selected;
        private TextView textView;
        private ImageView iconView;

        public Builder(Context context, OnItemSelectListener listener) {
            this.context = context;
            this.selectListener = listener;
        }

        public Builder(Context context, OnItemSelectedListener listener) {
            this.context = context;
            this.selectedListener = listener;
        }

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * The *View, SelectedItem and TitleView setters are aliases that forward to the shorter
         * setters.
         */
        public Builder setAnchorView(View anchor) {
            return setAnchor(anchor);
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder setSelected(String selected) {
            this.selected = selected;
            return this;
        }

        public Builder setSelectedItem(String selected) {
            return setSelected(selected);
        }

        public Builder setTextView(TextView textView) {
            this.textView = textView;
            return this;
        }

        public Builder setTitleView(TextView textView) {
            return setTextView(textView);
        }

        public Builder setIconView(ImageView iconView) {
            this.iconView = iconView;
            return this;
        }

        public Builder setArrowView(ImageView iconView) {
            return setIconView(iconView);
        }

        public MenuDropdownPopWin build() {
            return new MenuDropdownPopWin(this);
        }
    }
}
