/*
 * Full-screen popup with a title, a LoopView wheel of strings, and cancel and confirm buttons,
 * created through Builder. The constructor copies the Builder's values and list, and initView
 * inflates the layout, binds views with ButterKnife and picks the wheel's starting index. The
 * wheel's LoopListener keeps selectedIndex current, and confirm passes that index and its string
 * to OnSelectListener. Each closing path goes through dismissWithAnimation, which slides the
 * picker down and dismisses the window only when the slide ends. showAtBottom shows the window and
 * slides the picker up.
 */
package com.zenlador.shunbian.view;

import android.app.Activity;
import android.content.Context;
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
import com.zenlador.shunbian.view.pickview.LoopListener;
import com.zenlador.shunbian.view.pickview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class NormalPopWin extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_toolbar)
    RelativeLayout containerToolbar;
    @BindView(R.id.lv_title)
    LoopView lvTitle;
    @BindView(R.id.container_picker)
    LinearLayout containerPicker;
    @BindView(R.id.ll_contentView)
    RelativeLayout llContentView;

    private String title;
    private Context context;
    private OnSelectListener listener;
    private String defaultItem;
    /**
     * Starting index before initView runs; initView replaces it with the default item's index, 0,
     * or keeps 2 when the list is long enough.
     */
    private int selectedIndex = 2;
    private boolean selectFirst = false;

    List<String> dataList = new ArrayList<>();

    public View contentView;

    public NormalPopWin(Builder builder) {
        this.defaultItem = builder.defaultItem;
        this.title = builder.title;
        this.context = builder.context;
        this.listener = builder.listener;
        this.selectFirst = builder.selectFirst;
        // new ArrayList(null) throws a NullPointerException, so Builder.setDataList must be called
        // before build().
        this.dataList = new ArrayList<>(builder.dataList);
        initView();
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Reached both through ButterKnife's bindings and through the listeners set in initView.
     * container_toolbar matches no case, so taps on the toolbar leave the window open. Disabling
     * the tapped view blocks a second tap during the 400 ms slide-out.
     */
    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.container_toolbar, R.id.ll_contentView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm://确定
                if (listener != null) {
                    String item = dataList.get(selectedIndex);
                    listener.onItemSelected(selectedIndex, item);
                }
                dismissWithAnimation();
                btnConfirm.setEnabled(false);
                break;
            case R.id.btn_cancel://取消
                dismissWithAnimation();
                btnCancel.setEnabled(false);
                break;
            case R.id.ll_contentView://点击菜单框部分
                dismissWithAnimation();
                llContentView.setEnabled(false);
                break;
        }
    }

    private void initView(){
        //加载布局
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_string_selection, null);
        ButterKnife.bind(this,contentView);

        tvTitle.setText(title);

        // Keeps selectedIndex in step with the wheel, so confirm reports the entry in view without
        // querying the LoopView.
        lvTitle.setLoopListener(new LoopListener() {
            @Override
            public void onChanged(int index) {
                selectedIndex = index;
            }
        });

        lvTitle.setDataList(dataList);
        if (!TextUtils.isEmpty(defaultItem)) {
            // indexOf gives -1 when the default item is not in the list. Then the first entry is
            // used (see the check below).
            selectedIndex = dataList.indexOf(defaultItem);
        } else {
            // selectFirst starts on the first entry; otherwise the initial index stays 2 when the
            // list is long enough, else the first entry is used.
            selectedIndex = selectFirst ? 0 : selectedIndex;
        }
        // Example: with a list of two entries, no default item and selectFirst false, the index 2
        // is out of range and becomes 0. A default item missing from the list gives -1, which also
        // becomes 0.
        if (selectedIndex < 0 || selectedIndex >= dataList.size()) {
            selectedIndex = 0;
        }
        if (selectedIndex > -1) {
            lvTitle.setInitPosition(selectedIndex);
        }

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Makes a tap on the inflated root reach onClick as well.
        contentView.setOnClickListener(this);

        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(contentView);
        // The window covers the whole screen, so taps beside the picker land on the layout's
        // views, and onClick handles them.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Does nothing when activity is null. Otherwise it shows the window at the bottom of the decor
     * view and slides the picker from one own-height below its place up to its place over 400 ms.
     */
    public void showAtBottom(Activity activity) {
        if (activity != null){
            TranslateAnimation trabsAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            trabsAnim.setDuration(400);
            trabsAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            containerPicker.startAnimation(trabsAnim);
        }
    }

    /**
     * dismiss() is called only in onAnimationEnd, so the window stays up until the picker has slid
     * one own-height down over 400 ms.
     */
    public void dismissWithAnimation(){
        TranslateAnimation trabsAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF,1);
        trabsAnim.setDuration(400);
        trabsAnim.setInterpolator(new AccelerateInterpolator());
        trabsAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerPicker.startAnimation(trabsAnim);
    }

    public interface OnSelectListener {
        void onItemSelected(int position, String item);
    }

    /**
     * Has no setter for title or selectFirst, so build() passes "" and false for them. Both
     * context and listener come through the constructor.
     */
    public static class Builder {

        private Context context;
        private OnSelectListener listener;
        private String title = "";
        private String defaultItem;
        private List<String> dataList;
        private boolean selectFirst;

        /**
         * 构造函数
         *
         * @param context 上下文
         * @param listener 监听器
         */
        public Builder(Context context, OnSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDataList(List<String> dataList) {
            this.dataList = dataList;
            return this;
        }

        public Builder setDefaultItem(String defaultItem){
            this.defaultItem = defaultItem;
            return this;
        }

        /**
         * 创建弹窗
         *
         * @return NormalPopWin
         */
        public NormalPopWin build() {
            return new NormalPopWin(this);
        }


    }
}
