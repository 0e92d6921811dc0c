/*
 * A bottom popup with one wheel that lets the user pick a single string from a list, set up
 * through the nested Builder. build() passes the Builder to the constructor, which copies its
 * settings and calls initView to inflate, bind and style the views. show() places the popup at the
 * bottom of an activity's window, slides the picker up, and moves the wheel to the preselected
 * item only once that slide ends. Cancel, confirm and the content root each call hide(), which
 * slides the picker down and dismisses; confirm first reports the chosen index and string to
 * OnResultListener.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.wheelview.OnWheelChangedListener;
import com.zenlador.shunbian.view.wheelview.WheelView;
import com.zenlador.shunbian.view.wheelview.adapter.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class StringPopWin extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.container_toolbar)
    RelativeLayout containerToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_first)
    WheelView wvFirst;
    @BindView(R.id.wv_second)
    WheelView wvSecond;
    @BindView(R.id.wv_third)
    WheelView wvThird;
    @BindView(R.id.container_picker)
    LinearLayout containerPicker;
    @BindView(R.id.ll_contentView)
    RelativeLayout llContentView;
    /**
     * These initial colours are always overwritten by the constructor with the Builder's values.
     */
    private int cancelColor = Color.parseColor("#999999");
    private int confirmColor = Color.parseColor("#303F9F");
    private String cancelText;
    private String confirmText;
    private String title;
    private Context context;
    private OnResultListener listener;
    private int cancelTextSize;
    private int confirmTextSize;
    private String selectedItem;

    /**
     * The constructor assigns the Builder's list over this empty one, so items is null unless
     * Builder.setItems was called.
     */
    List<String> items = new ArrayList<>();

    /**
     * Holds the inflated layout; it is both the ButterKnife binding source and the popup's content
     * view.
     */
    public View contentView;


    public StringPopWin(Builder builer) {
        this.cancelColor = builer.cancelColor;
        this.confirmColor = builer.confirmColor;
        this.cancelText = builer.cancelText;
        this.confirmText = builer.confirmText;
        this.title = builer.title;
        this.context = builer.context;
        this.listener = builer.listener;
        this.cancelTextSize = builer.cancelTextSize;
        this.confirmTextSize = builer.confirmTextSize;
        this.selectedItem = builer.selectedItem;
        // The same list object is shared with the Builder and the caller, so changes made to it
        // later show up in the wheel and in the confirm lookup.
        this.items = builer.items;
        initView();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Only context and listener are required; every other setting has a default, and items and
     * selectedItem default to null.
     */
    public static class Builder {
        private String cancelText = "Cancel";
        private String confirmText = "Confirm";
        private String title = "";
        private int cancelColor = Color.parseColor("#999999");
        private int confirmColor = Color.parseColor("#303F9F");
        /**
         * These sizes go to TextView.setTextSize(float), which reads them in sp.
         */
        private int cancelTextSize = 16;
        private int confirmTextSize = 16;
        /**
         * Left null or empty, show() moves the wheel to index 1 rather than 0.
         */
        private String selectedItem;
        private List<String> items;
        private Context context;
        private OnResultListener listener;

        public Builder(Context context, OnResultListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelTextSize(int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        public Builder setConfirmTextSize(int confirmTextSize) {
            this.confirmTextSize = confirmTextSize;
            return this;
        }

        public Builder setSelectedItem(String selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public StringPopWin build() {
            return new StringPopWin(this);
        }
    }


    private void initView() {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_user_wheelview, null);
        // Binding runs StringPopWin_ViewBinding, which puts debouncing listeners on the buttons;
        // the setOnClickListener calls below then replace those on both buttons, so their taps
        // reach onClick directly.
        ButterKnife.bind(this, contentView);
        ListWheelAdapter adapter = new ListWheelAdapter(context, items);
        tvTitle.setText(title);
        btnCancel.setTextColor(cancelColor);
        btnConfirm.setTextColor(confirmColor);
        wvFirst.setViewAdapter(adapter);
        // Non-cyclic, so the wheel stops at the first and last item instead of wrapping around.
        wvFirst.setCyclic(false);
        wvSecond.setVisibility(View.GONE);
        wvThird.setVisibility(View.GONE);
        wvFirst.setVisibleItems(7);
        btnCancel.setText(cancelText);
        btnConfirm.setText(confirmText);
        btnCancel.setTextSize(cancelTextSize);
        btnConfirm.setTextSize(confirmTextSize);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Taps on the inflated root also go to onClick, which handles them only in its
        // ll_contentView case.
        contentView.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width with wrap-content height makes the popup only as tall as the toolbar and
        // wheel when shown at the bottom.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            ToastUtils.showLong("----->>"+items.get(wvFirst.getCurrentItem()));
        }
    };



    /**
     * With a null activity nothing is shown and no animation starts.
     */
    public void show(Activity activity) {
        if (activity != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
            // The popup is placed in the window before the slide starts, so the picker is on
            // screen when its animation begins.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // The picker starts one own height below its final place and slides up to it over 600
            // ms.
            translateAnimation.setDuration(600);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Preselection waits for the slide to end. Example: items [kg, g, lb] with
                    // selectedItem "lb" picks index 2; with selectedItem null it picks index 1,
                    // "g"; a selectedItem not in the list leaves the wheel where it was.
                    if (!TextUtils.isEmpty(selectedItem)) {
                        int curIndex = items.indexOf(selectedItem);
                        if (curIndex > -1) {
                            wvFirst.setCurrentItem(curIndex);
                        }
                    } else {
                        wvFirst.setCurrentItem(1);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            containerPicker.startAnimation(translateAnimation);
        }

    }

    /**
     * Slides the picker down by its own height over 400 ms, then dismisses in onAnimationEnd so
     * the popup stays up while it moves.
     */
    public void hide() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                StringPopWin.this.dismiss();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerPicker.startAnimation(translateAnimation);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.container_toolbar, R.id.container_picker})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                hide();
                // Disabled so a repeat tap during the 400 ms slide cannot start hide again.
                btnCancel.setEnabled(false);
                break;
            case R.id.btn_confirm:
                // With a null or empty list the listener is not called at all, yet the popup still
                // hides.
                if (null != items && items.size() > 0) {
                    String selectedItem = items.get(wvFirst.getCurrentItem());
                   // indexOf returns the first match, so duplicate strings report the earliest
                   // index. Example: items [a, b, a] with the wheel on position 2 gives (0, "a").
                   int index = items.indexOf(selectedItem);
                    // Index 0 is reported as 0, distinct from a miss. Example: items [a, b],
                    // wheel on a, gives (0, "a").
                    listener.onItemSelected(index, selectedItem);
                }
                hide();
                // Disabling confirm stops a second tap during the slide from reporting the choice
                // again.
                btnConfirm.setEnabled(false);
                break;
            case R.id.ll_contentView:
                hide();
                llContentView.setEnabled(false);
                break;
        }
    }

    /**
     * index is looked up by string equality in items, not taken straight from the wheel position.
     */
    public interface OnResultListener {
        void onItemSelected(int index, String item);
    }


}
