/*
 * Shows a bottom popup with three linked wheels for choosing a district at up to three levels,
 * with the lists loaded from the local database through DbQuery. The Builder collects texts,
 * colors, sizes, the default code and the third-level query mode. The constructor then inflates
 * and binds the layout and fills the wheels with the chain under each level's first entry. When a
 * scroll finishes on the first wheel, the second and third lists reload; when it finishes on the
 * second, the third reloads. showWithAnimation slides the picker in and then moves the wheels to
 * the default code. Confirm reports the deepest non-empty level through
 * OnDistrictSelectedListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.ormlite.DatabaseHelper;
import com.zenlador.shunbian.ormlite.DbQuery;
import com.zenlador.shunbian.ormlite.bean.DistrictBean;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.view.wheelview.WheelView;
import com.zenlador.shunbian.view.wheelview.adapter.ArrayWheelAdapter;
import com.zenlador.shunbian.view.wheelview.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：地区选择器
 */
public class DistrictPopWin extends PopupWindow implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in initView from the inflated layout, so they
     * are null until initView has run.
     */
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.container_picker)
    LinearLayout containerPicker;
    @BindView(R.id.container_toolbar)
    RelativeLayout containerToolbar;
    @BindView(R.id.wv_first)
    WheelView wvFirst;
    @BindView(R.id.wv_second)
    WheelView wvSecond;
    @BindView(R.id.wv_third)
    WheelView wvThird;
    @BindView(R.id.ll_contentView)
    RelativeLayout llContentView;
    /**
     * Root of the inflated layout; it becomes the popup's content and also gets this popup as its
     * click listener.
     */
    public View contentView;
    private int selectedIndex = -1;

    /**
     * When true, third-level lists come from findChildDistricts instead of findDistrictsByParent;
     * loadData, the scroll listener and showWithAnimation all check this flag before loading the
     * third wheel.
     */
    private boolean secondaryQuery = false;

    /**
     * Backing lists for the three wheels. Confirm reads the chosen bean from them by the wheel's
     * current index, so each list has to match the adapter shown on its wheel.
     */
    List<DistrictBean> firstLevelList = new ArrayList<>();
    List<DistrictBean> secondLevelList = new ArrayList<>();
    List<DistrictBean> thirdLevelList = new ArrayList<>();

    /**
     * The constructor always replaces this with the Builder's value. A null, empty, "0" or "null"
     * value falls back to the session city code when the popup is shown.
     */
    private String defaultCode = "4205";
    /**
     * Prefixes of defaultCode, computed in showWithAnimation: two characters for the first level,
     * four for the second, and the whole code for the third, or empty when the code is too short.
     */
    private String firstCode = "";
    private String secondCode = "";
    private String thirdCode = "";
    private String confirmText;
    private String cancelText;
    private Context context;
    private OnDistrictSelectedListener callback;
    /**
     * Holds the cancel button's text size, copied from the Builder's cancelTextSize.
     */
    private int textSize;
    private int confirmTextSize;

    /**
     * Attached only to the first and second wheels. Only onScrollingFinished does any work, so
     * lists reload once a scroll settles, not at every step.
     */
    OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (wheel.getId() == R.id.wv_first) {

                // The new parent is the first-level bean now under the wheel. The second list is
                // replaced with its children and the second wheel goes back to index 0.
                String parentCode = firstLevelList.get(wvFirst.getCurrentItem()).getDistrictcode();

                secondLevelList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), parentCode);

                ArrayWheelAdapter secondAdapter = new ArrayWheelAdapter(context, secondLevelList);

                wvSecond.setViewAdapter(secondAdapter);

                wvSecond.setCurrentItem(0);

                // With no second-level entries there is nothing to expand, so the third wheel gets
                // an empty adapter.
                if (secondLevelList == null || secondLevelList.size() == 0) {
                    ArrayWheelAdapter thirdAdapter = new ArrayWheelAdapter(context, new ArrayList<DistrictBean>());
                    wvThird.setViewAdapter(thirdAdapter);
                    wvThird.setCurrentItem(0);
                } else {

                    // Index 0 was just set, so this takes the first second-level entry; its
                    // children fill the third wheel, using the query mode set by secondaryQuery.
                    String parentCodeSecond = secondLevelList.get(wvSecond.getCurrentItem()).getDistrictcode();

                    if (secondaryQuery) {
                        thirdLevelList = DbQuery.findChildDistricts(DatabaseHelper.getInstance(context), parentCodeSecond);
                    } else {
                        thirdLevelList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), parentCodeSecond);
                    }

                    // When the query found no children, the third wheel gets an empty adapter.
                    if (thirdLevelList != null && thirdLevelList.size() > 0) {
                        ArrayWheelAdapter thirdAdapter = new ArrayWheelAdapter(context, thirdLevelList);

                        wvThird.setViewAdapter(thirdAdapter);

                        wvThird.setCurrentItem(0);
                    } else {
                        ArrayWheelAdapter thirdAdapter = new ArrayWheelAdapter(context, new ArrayList<DistrictBean>());
                        wvThird.setViewAdapter(thirdAdapter);
                        wvThird.setCurrentItem(0);
                    }
                }

            } else if (wheel.getId() == R.id.wv_second) {
                // A second wheel with no entries has nothing to expand, so the third wheel is left
                // as it is.
                if (secondLevelList == null || secondLevelList.size() == 0) {
                    return;
                }
                String parentCode = secondLevelList.get(wvSecond.getCurrentItem()).getDistrictcode();
                if (secondaryQuery) {
                    thirdLevelList = DbQuery.findChildDistricts(DatabaseHelper.getInstance(context), parentCode);
                } else {
                    thirdLevelList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), parentCode);
                }

                ArrayWheelAdapter thirdAdapter = new ArrayWheelAdapter(context, thirdLevelList);

                wvThird.setViewAdapter(thirdAdapter);

                wvThird.setCurrentItem(0);
            }
        }
    };

    /**
     * The Builder settings are copied before initView, because initView reads the texts, sizes and
     * query mode while loading and binding. The button colors are set afterwards, since the
     * buttons exist only once initView has bound them.
     */
    public DistrictPopWin(Builder builder) {
        this.secondaryQuery = builder.secondaryQuery;
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.context = builder.context;
        this.callback = builder.callback;
        this.textSize = builder.cancelTextSize;
        this.confirmTextSize = builder.confirmTextSize;
        this.defaultCode = builder.defaultCode;
        initView();
        btnCancel.setTextColor(builder.cancelColor);
        btnConfirm.setTextColor(builder.confirmColor);
        // Lets the popup window resize when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Needs a context and a listener. Every other setting has a default, and each setter returns
     * the builder so calls can be chained.
     */
    public static class Builder {
        private String cancelText = "Cancel";
        private String confirmText = "Confirm";
        private Context context;
        private OnDistrictSelectedListener callback;
        private String defaultCode = "4205";
        private int cancelColor = Color.parseColor("#999999");
        private int confirmColor = Color.parseColor("#303F9F");
        private int cancelTextSize = 16;
        private int confirmTextSize = 16;
        private boolean secondaryQuery = false;


        public Builder(Context context, OnDistrictSelectedListener callback) {
            this.context = context;
            this.callback = callback;
        }

        /**
         * 设置第三级数据的查询方式
         */
        public Builder setSecondaryQuery(boolean secondary) {
            this.secondaryQuery = secondary;
            return this;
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

        public Builder setCancelTextSize(int textSize) {
            this.cancelTextSize = textSize;
            return this;
        }

        public Builder setConfirmTextSize(int textSize) {
            this.confirmTextSize = textSize;
            return this;
        }

        public Builder setDefaultCode(String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        /**
         * Each call makes a new popup, which inflates its layout and queries the database right
         * away.
         */
        public DistrictPopWin build() {
            return new DistrictPopWin(this);
        }


    }

    /**
     * Inflates the layout, binds it, loads the first lists and then sets up the wheels. loadData
     * has to run before the adapters are built, because the adapters are built from the list
     * fields as they are at that moment.
     */
    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_user_wheelview, null);
        ButterKnife.bind(this, contentView);
        loadData();
        //设置滚轮
        ArrayWheelAdapter firstAdapter = new ArrayWheelAdapter(context, firstLevelList);
        wvFirst.setViewAdapter(firstAdapter);
        wvFirst.setCyclic(false);
        // Only the first two wheels get the scroll listener. Nothing depends on the third wheel's
        // position until confirm reads it.
        wvFirst.addScrollingListener(wheelListener);

        ArrayWheelAdapter secondAdapter = new ArrayWheelAdapter(context, secondLevelList);
        wvSecond.setViewAdapter(secondAdapter);
        wvSecond.setCyclic(false);
        wvSecond.addScrollingListener(wheelListener);

        ArrayWheelAdapter thirdAdapter = new ArrayWheelAdapter(context, thirdLevelList);
        wvThird.setViewAdapter(thirdAdapter);
        wvThird.setCyclic(false);


        // Each wheel shows seven rows at a time.
        wvFirst.setVisibleItems(7);
        wvSecond.setVisibleItems(7);
        wvThird.setVisibleItems(7);

        btnCancel.setText(cancelText);
        btnConfirm.setText(confirmText);

        btnCancel.setTextSize(textSize);
        btnConfirm.setTextSize(confirmTextSize);

        // These replace the debounced listeners that binding set on the two buttons, since a View
        // keeps only one click listener; both paths end in onClick.
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        contentView.setOnClickListener(this);

        // Being focusable lets the popup take input focus while it is shown.
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(contentView);
        // The popup spans the full width and is as tall as its content.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 加载初始地区数据
     */
    private void loadData() {
        //查询第一级列表
        firstLevelList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), "1");
        //如果查询结果不为空,查询二级列表
        if (firstLevelList != null && firstLevelList.size() > 0) {
            // Only the first entry of each level is expanded, which matches the wheels starting at
            // index 0. If a level comes back empty, the lists below it keep their initial empty
            // values.
            secondLevelList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), firstLevelList.get(0).getDistrictcode());
        }
        //如果查询结果不为空,查询三级列表
        if (secondLevelList != null && secondLevelList.size() > 0) {
            if (secondaryQuery) {
                thirdLevelList = DbQuery.findChildDistricts(DatabaseHelper.getInstance(context), secondLevelList.get(0).getDistrictcode());
            } else {
                thirdLevelList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), secondLevelList.get(0).getDistrictcode());
            }
        }

    }

    /**
     * 显示/出现 动画
     */
    public void showWithAnimation(Activity activity) {
        // Does nothing when the activity is null. The popup is anchored to the bottom of the
        // activity's decor view, and the picker slides up over 600 ms from one full height of its
        // own below its place.
        if (activity != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            translateAnimation.setDuration(600);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The wheels are moved to the default code only after the slide-in has
                    // finished.
                    if (TextUtils.isEmpty(defaultCode) || "0".equals(defaultCode) || "null".equals(defaultCode)) {
                        //为空 或者0 或者字符串null则使用当前城市的code
                        defaultCode = SessionManager.getCityCode();
                    }

                    // With the default "4205", firstCode is "42", secondCode is "4205" and
                    // thirdCode is empty, because the code has fewer than six characters; the
                    // third wheel then stays at index 0.
                    firstCode = defaultCode.length() < 2 ? "" : defaultCode.substring(0, 2);
                    secondCode = defaultCode.length() < 4 ? "" : defaultCode.substring(0, 4);
                    thirdCode = defaultCode.length() < 6 ? "" : defaultCode;

                    //设置第一个wheel的视图位置
                    int mainIndex = 0;
                    // A linear search for the first-level bean whose code equals firstCode. With
                    // no match, or an empty firstCode, the wheel stays at index 0.
                    for (int i = 0; i < firstLevelList.size(); i++) {
                        if (TextUtils.isEmpty(firstCode)) {
                            break;
                        }
                        if (firstCode.equals(firstLevelList.get(i).getDistrictcode())) {
                            mainIndex = i;
                            break;
                        }
                    }
                    wvFirst.setCurrentItem(mainIndex);

                    //根据mainIndex子级数据并设置第二个wheel的视图位置
                    List<DistrictBean> secondChildList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), firstCode);
                    // The second list is queried with firstCode itself, not with the bean at
                    // mainIndex. If the query returns nothing, the earlier second list is kept.
                    secondLevelList = (secondChildList != null && secondChildList.size() > 0) ? secondChildList : secondLevelList;
                    ArrayWheelAdapter secondAdapter = new ArrayWheelAdapter(context, secondLevelList);
                    wvSecond.setViewAdapter(secondAdapter);
                    //设置第二个wheel的视图位置
                    int subIndex = 0;
                    // Searches the second list for secondCode; with no match the wheel stays at
                    // index 0.
                    if (secondLevelList != null && secondLevelList.size() > 0 && !TextUtils.isEmpty(secondCode)) {
                        for (int i = 0; i < secondLevelList.size(); i++) {
                            if (secondCode.equals(secondLevelList.get(i).getDistrictcode())) {
                                subIndex = i;
                                break;
                            }
                        }
                    }
                    wvSecond.setCurrentItem(subIndex);

                    // When the default code had fewer than four characters, the code of the
                    // second-level entry under the wheel becomes the parent for the third level.
                    if (TextUtils.isEmpty(secondCode)) {
                        secondCode = secondLevelList.get(wvSecond.getCurrentItem()).getDistrictcode();
                    }

                    //根据subIndex的子级数据并设置第三个wheel的视图位置
                    List<DistrictBean> thirdChildList;
                    if (secondaryQuery) {
                        thirdChildList = DbQuery.findChildDistricts(DatabaseHelper.getInstance(context), secondCode);
                    } else {
                        thirdChildList = DbQuery.findDistrictsByParent(DatabaseHelper.getInstance(context), secondCode);
                    }
                    // The third list is replaced only when the query returns entries; otherwise
                    // the previous third list stays on the wheel.
                    thirdLevelList = (thirdChildList != null && thirdChildList.size() > 0) ? thirdChildList : thirdLevelList;
                    ArrayWheelAdapter thirdAdapter = new ArrayWheelAdapter(context, thirdLevelList);
                    wvThird.setViewAdapter(thirdAdapter);
                    //设置第三个wheel的视图位置
                    int districtIndex = 0;
                    // Searches the third list for the full code; an empty thirdCode or no match
                    // leaves index 0.
                    if (thirdLevelList != null && thirdLevelList.size() > 0 && !TextUtils.isEmpty(thirdCode)) {
                        for (int i = 0; i < thirdLevelList.size(); i++) {
                            if (thirdCode.equals(thirdLevelList.get(i).getDistrictcode())) {
                                districtIndex = i;
                                break;
                            }
                        }
                    }
                    wvThird.setCurrentItem(districtIndex);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Only containerPicker is animated; the popup window itself is already showing.
            containerPicker.startAnimation(translateAnimation);
        }
    }

    /**
     * 隐藏动画
     */
    public void dismissWithAnimation() {
        // Slides the picker down by its own height over 400 ms with an accelerating curve. The
        // window is dismissed only when the animation ends, so the slide stays visible.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                DistrictPopWin.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        containerPicker.startAnimation(translateAnimation);
    }

    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.container_toolbar, R.id.container_picker})
    public void onClick(View view) {
        // Cancel, confirm and the view with id ll_contentView close the popup. Any other id,
        // including the toolbar and picker containers listed for binding, falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissWithAnimation();
                // Disabling the button after the first tap stops further taps from acting while
                // the exit animation runs.
                btnCancel.setEnabled(false);
                break;
            case R.id.btn_confirm:
                String name;
                String code;
                String districtId;
                // A non-empty third list means the choice is on the third wheel; otherwise the
                // second wheel's entry is reported. The listener's code argument gets the bean's
                // description, and districtId gets its district code.
                if (thirdLevelList != null && thirdLevelList.size() > 0) {
                    //选择的是三级,执行三级回调
                    code = thirdLevelList.get(wvThird.getCurrentItem()).getDesc();
                    name = thirdLevelList.get(wvThird.getCurrentItem()).getName();
                    districtId = thirdLevelList.get(wvThird.getCurrentItem()).getDistrictcode();
                    // The callback is called without a null check, so the Builder needs a non-null
                    // listener.
                    callback.onSelected(districtId, name, code);
                } else {
                    //选择的是二级,执行二级回调
                    code = secondLevelList.get(wvSecond.getCurrentItem()).getDesc();
                    name = secondLevelList.get(wvSecond.getCurrentItem()).getName();
                    districtId = secondLevelList.get(wvSecond.getCurrentItem()).getDistrictcode();
                    callback.onSelected(districtId, name, code);
                }
                dismissWithAnimation();
                btnConfirm.setEnabled(false);
                break;
            case R.id.ll_contentView:
                dismissWithAnimation();
                llContentView.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * 地址选择回调接口
     */
    public interface OnDistrictSelectedListener {
        /**
         * @param districtId 行政代码
         * @param name       名称
         * @param code       地区描述
         */
        void onSelected(String districtId, String name, String code);
    }

}
