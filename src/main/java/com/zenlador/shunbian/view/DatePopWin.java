/*
 * Shows a full-screen popup whose bottom panel holds year, month, day and time wheels and hands
 * the chosen date to a DateSelectListener. The Builder gathers the settings, and build() checks
 * them before calling the constructor. The constructor calls initViews, which binds the layout,
 * fills the wheels and wires each wheel to update the shared
 * yearIndex/monthIndex/dayIndex/timeIndex fields. Changing the year or month rebuilds the day list
 * through updateDays. On confirm, onClick formats those indexes into a date string, checks it
 * against the start/end bounds in isDateDisabled, and only then reports it and slides the panel
 * away.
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
import com.zenlador.shunbian.utils.DateUtils;
import com.zenlador.shunbian.utils.ToastUtils;
import com.zenlador.shunbian.view.pickview.LoopListener;
import com.zenlador.shunbian.view.pickview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * date picker 类似bottom sheet
 */

public class DatePopWin extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_toolbar)
    RelativeLayout containerToolbar;
    /**
     * Each wheel reports its position into the matching *Index field. Which wheels are shown
     * depends on dateFormat, as set in initViews.
     */
    @BindView(R.id.picker_year)
    LoopView pickerYear;
    @BindView(R.id.picker_month)
    LoopView pickerMonth;
    @BindView(R.id.picker_day)
    LoopView pickerDay;
    @BindView(R.id.picker_time)
    LoopView pickerTime;
    /**
     * containerPicker is the panel that slides in and out, while a click on llContentView
     * dismisses the popup.
     */
    @BindView(R.id.container_picker)
    LinearLayout containerPicker;
    @BindView(R.id.ll_contentView)
    RelativeLayout llContentView;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 年份范围：startYear -> endYear
     */
    private int startYear;
    private int endYear;
    /**
     * 当前选中的年,月,日,时间的位置
     */
    private int yearIndex = 0;
    private int monthIndex = 0;
    private int dayIndex = 0;
    private int timeIndex = 0;
    /**
     * yearItems can hold one extra "至今" entry after the last year; dayItems and timeItems are
     * replaced with new lists each time they are rebuilt.
     */
    ArrayList<String> yearItems = new ArrayList<>();
    ArrayList<String> monthItems = new ArrayList<>();
    ArrayList<String> dayItems = new ArrayList<>();
    ArrayList<String> timeItems = new ArrayList<>();
    /**
     * 初始选中的日期
     */
    private String selectedDate;
    // 时间偏移量（小时）
    private int timeOffset = 1;

    // 按钮文字、标题、提示语以及日期格式
    private String cancelText, confirmText, title, unavailableMessage, dateFormat = "yyyy-MM-dd HH:mm";
    /**
     * When showNow and strictRange are both false, a date equal to a bound counts as unavailable;
     * if either is true, only dates strictly outside the bounds are rejected.
     */
    private boolean is24Hour, showNow, strictRange;
    /**
     * Both bounds are parsed with dateFormat, so they must use the same pattern as the picked
     * date.
     */
    private String startDate, endDate;

    private int cancelColor, confirmColor;
    private int buttonTextSize, pickerTextSize;

    /**
     * Root of the inflated layout, which is installed as this window's content.
     */
    public View contentView;

    private DateSelectListener dateListener;

    /**
     * Every field must be copied before initViews runs, because initViews reads the texts, sizes,
     * format, year range and selectedDate to build the wheels.
     */
    public DatePopWin(Builder builder) {
        this.showNow = builder.showNow;
        this.strictRange = builder.strictRange;
        this.selectedDate = builder.selectedDate;
        this.startYear = builder.minYear;
        this.endYear = builder.maxYear;
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.title = builder.title;
        this.context = builder.context;
        this.dateListener = builder.listener;
        this.cancelColor = builder.cancelColor;
        this.confirmColor = builder.confirmColor;
        this.buttonTextSize = builder.buttonTextSize;
        this.pickerTextSize = builder.pickerTextSize;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.is24Hour = builder.is24Hour;
        this.timeOffset = builder.timeOffset;
        this.unavailableMessage = builder.unavailableMessage;
        // An empty format from the builder leaves the default "yyyy-MM-dd HH:mm" in place.
        if (!TextUtils.isEmpty(builder.dateFormat)) {
            this.dateFormat = builder.dateFormat;
        }
        initViews();
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The container_toolbar click is bound but has no case, so taps on the toolbar do nothing and
     * do not reach the backdrop.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_contentView, R.id.container_toolbar})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissWithAnimation();
                // Disabling the button after dismissal starts blocks a second tap during the 400
                // ms slide-out, since the window stays until the animation ends.
                btnCancel.setEnabled(false);
                break;
            case R.id.btn_confirm:
                //把选中的日期回调给监听器
                if (null != dateListener) {
                    // Indexes are 0-based, so with startYear 1950, yearIndex 70, monthIndex 2 and
                    // dayIndex 4 this gives 2020, 3, 5.
                    int[] allDate = new int[]{startYear + yearIndex, monthIndex + 1, dayIndex + 1};
                    // timeIndex can point past the end (initTime adds timeOffset to a match), so
                    // it is clamped to the last item.
                    String selectedTime = timeItems.get(timeIndex >= timeItems.size()
                            ? timeItems.size() - 1 : timeIndex);
                    StringBuffer sb = new StringBuffer();
                    sb.append(String.valueOf(allDate[0]))
                            .append("-").append(padTwo(allDate[1]));
                    // Continuing the example: "yyyy-MM-dd" gives "2020-03-05", "yyyy-MM-dd HH:mm"
                    // gives "2020-03-05 " plus the time item, and any other format stops at
                    // "2020-03".
                    if ("yyyy-MM-dd".equals(dateFormat)) {
                        sb.append("-").append(padTwo(allDate[2]));
                    } else if ("yyyy-MM-dd HH:mm".equals(dateFormat)){
                        sb.append("-")
                                .append(padTwo(allDate[2]))
                                .append(" " + selectedTime);
                    }
                    // The "至今" entry skips the range check and reports zeros with an empty time.
                    if ("至今".equals(yearItems.get(yearIndex))) {
                        dateListener.onDateSelected(0, 0, 0, "", "至今");
                    } else {
                        // Returning here keeps the popup open so the user can pick again.
                        if (isDateDisabled(sb.toString())) {
                            ToastUtils.showLong(TextUtils.isEmpty(unavailableMessage)
                                    ? "当前选择日期不可用，请重新选择" : unavailableMessage);
                            return;
                        }
                        dateListener.onDateSelected(allDate[0], allDate[1], allDate[2], selectedTime, sb.toString());
                    }
                }
                dismissWithAnimation();
                btnConfirm.setEnabled(false);
                break;
            case R.id.ll_contentView:
                dismissWithAnimation();
                llContentView.setEnabled(false);
                break;
        }
    }

    /**
     * 判断所选日期是否不可用（超出开始、结束日期范围）
     */
    private boolean isDateDisabled(String selectedDate) {
        // A date that does not parse is treated as available.
        Date parsedDate = DateUtils.parseDate(selectedDate, dateFormat);
        Calendar mCalendar = Calendar.getInstance();
        if (null == parsedDate) {
            return false;
        }
        // Only an end bound is set: the non-strict mode rejects dates equal to or after it, and
        // the strict mode rejects only later dates.
        if (TextUtils.isEmpty(this.startDate) && !TextUtils.isEmpty(endDate)) {
            Date date = DateUtils.parseDate(endDate, dateFormat);
            if (!showNow && !strictRange) {
                return parsedDate.compareTo(date) > -1;
            } else {
                return parsedDate.compareTo(date) == 1;
            }
        }
        // Only a start bound is set: the lower limit is startDate moved by timeOffset - 1 hours,
        // so with timeOffset 3 and start "2020-03-05 10:00" the limit is 12:00. The non-strict
        // mode rejects the limit and anything earlier.
        if (TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(this.startDate)) {
            mCalendar.setTime(DateUtils.parseDate(this.startDate, dateFormat));
            mCalendar.add(Calendar.HOUR_OF_DAY, timeOffset - 1);
            if (!showNow && !strictRange) {
                return parsedDate.compareTo(mCalendar.getTime()) < 1;
            } else {
                return parsedDate.compareTo(mCalendar.getTime()) == -1;
            }
        }
        // Both bounds are set: the two checks above are combined, and a date failing either is
        // rejected.
        if (!TextUtils.isEmpty(this.startDate) && !TextUtils.isEmpty(endDate)) {
            mCalendar.setTime(DateUtils.parseDate(this.startDate, dateFormat));
            mCalendar.add(Calendar.HOUR_OF_DAY, timeOffset - 1);
            Date date = DateUtils.parseDate(endDate, dateFormat);
            if (!showNow && !strictRange) {
                return parsedDate.compareTo(date) > -1 || parsedDate.compareTo(mCalendar.getTime()) < 1;
            } else {
                return parsedDate.compareTo(date) == 1 || parsedDate.compareTo(mCalendar.getTime()) == -1;
            }
        }
        //未设置开始和结束日期时与当前时间比较
        Date now = new Date();
        // With no bounds, the current time acts as an upper limit, so only past dates (non-strict)
        // or dates not after now (strict) pass.
        if (!showNow && !strictRange) {
            return parsedDate.compareTo(now) > -1;
        } else {
            return parsedDate.compareTo(now) == 1;
        }
    }

    /**
     * Builds the view tree, sets the texts and sizes, and connects the wheels. It then fills them
     * in order and configures the PopupWindow.
     */
    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_date_picker, null);
        ButterKnife.bind(this, contentView);
        btnCancel.setText(cancelText);
        btnConfirm.setText(confirmText);
        tvTitle.setText(title);
        btnCancel.setTextSize(buttonTextSize);
        btnConfirm.setTextSize(buttonTextSize);
        pickerYear.setTextSize(pickerTextSize);
        pickerMonth.setTextSize(pickerTextSize);
        pickerDay.setTextSize(pickerTextSize);
        pickerTime.setTextSize(pickerTextSize);
        // A format other than these three leaves the wheels at their layout visibility.
        if ("yyyy-MM".equals(dateFormat)) {
            pickerYear.setVisibility(View.VISIBLE);
            pickerMonth.setVisibility(View.VISIBLE);
            pickerDay.setVisibility(View.GONE);
            pickerTime.setVisibility(View.GONE);
        } else if ("yyyy-MM-dd".equals(dateFormat)) {
            pickerYear.setVisibility(View.VISIBLE);
            pickerMonth.setVisibility(View.VISIBLE);
            pickerDay.setVisibility(View.VISIBLE);
            pickerTime.setVisibility(View.GONE);
        } else if ("yyyy-MM-dd HH:mm".equals(dateFormat)) {
            pickerYear.setVisibility(View.VISIBLE);
            pickerMonth.setVisibility(View.VISIBLE);
            pickerDay.setVisibility(View.VISIBLE);
            pickerTime.setVisibility(View.VISIBLE);
        }
        // The year wheel text is 2.5 smaller when showNow is on.
        pickerYear.setTextSize(showNow ? pickerTextSize - 2.5f : pickerTextSize);
        pickerMonth.setTextSize(pickerTextSize);
        pickerDay.setTextSize(pickerTextSize);
        pickerTime.setTextSize(pickerTextSize);
        pickerYear.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int picker) {
                yearIndex = picker;
                // A year past endYear can only be the trailing "至今" item; the month wheel is
                // hidden but keeps its space, and days are not rebuilt.
                if (startYear + picker > endYear) {
                    pickerMonth.setVisibility(View.INVISIBLE);
                } else {
                    pickerMonth.setVisibility(View.VISIBLE);
                    if (startYear + picker == endYear) {
                        // For endYear, the months run only up to the current calendar month: in
                        // April, Calendar.MONTH is 3, so items 01–04 remain, and a monthIndex of 6
                        // is clamped to 3.
                        ArrayList<String> subList = new ArrayList<>(monthItems.subList(0, Calendar.getInstance().get(Calendar.MONTH) + 1));
                        pickerMonth.setDataList(subList);
                        monthIndex = monthIndex + 1 > subList.size() ? subList.size() - 1 : monthIndex;
                        pickerMonth.setInitPosition(monthIndex);
                    } else {
                        pickerMonth.setDataList(monthItems);
                        // The full list is restored, and the index is read back from the wheel.
                        monthIndex = pickerMonth.getSelectedItem();
                    }
                    updateDays();
                }
            }
        });

        pickerMonth.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int picker) {
                monthIndex = picker;
                updateDays();
            }
        });

        pickerDay.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int picker) {
                dayIndex = picker;
            }
        });

        pickerTime.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int picker) {
                timeIndex = picker;
            }
        });
        // The year and month must be filled first because updateDays reads yearIndex and
        // monthIndex.
        fillYearAndMonth();
        updateDays();
        initTime();

        // These replace the click listeners ButterKnife.bind set on the same views, so clicks
        // reach onClick directly.
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        contentView.setOnClickListener(this);

        // Focusable full-screen window with a background drawable, covering the whole screen while
        // the panel sits inside it.
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the year and month lists and takes the initial positions from selectedDate.
     */
    private void fillYearAndMonth() {
        //遍历年份的数据
        for (int i = 0, size = endYear - startYear + 1; i < size; i++) {
            int year = startYear + i;
            yearItems.add(padTwo(year));
            // Matching is a substring test over the whole string, so the last year found anywhere
            // in selectedDate wins, for example "2020" in "2020-03-05 10:30".
            if (!TextUtils.isEmpty(selectedDate) && selectedDate.contains(padTwo(year))) {
                yearIndex = i;
            }
        }

        // "至今" is offered only when the range ends at the current year.
        if (endYear == Calendar.getInstance().get(Calendar.YEAR) && showNow) {
            yearItems.add("至今");
        }
        //遍历月份的数据
        for (int i = 0; i < 12; i++) {
            int month = i + 1;
            monthItems.add(padTwo(month));
            if (!TextUtils.isEmpty(selectedDate)) {
                String[] split = selectedDate.split("-");
                if (split.length > 1) {
                    // The month is taken from the second "-" part: "03" in "2020-03-05 10:30"
                    // gives monthIndex 2.
                    if (split[1].contains(padTwo(month))) {
                        monthIndex = i;
                    }
                }
            }
        }
        pickerYear.setDataList(yearItems);
        pickerYear.setInitPosition(yearIndex);

        String[] split = TextUtils.isEmpty(selectedDate) ? new String[0] : selectedDate.split("-");
        // If the selected year is endYear, the months are clipped to the current month, the same
        // way the year listener clips them.
        if (split.length > 1 && String.valueOf(endYear).equals(split[0])) {
            ArrayList<String> subList = new ArrayList<>(monthItems.subList(0, Calendar.getInstance().get(Calendar.MONTH) + 1));
            pickerMonth.setDataList(subList);
            monthIndex = monthIndex + 1 > subList.size() ? subList.size() - 1 : monthIndex;
            pickerMonth.setInitPosition(monthIndex);
        } else {
            pickerMonth.setDataList(monthItems);
            pickerMonth.setInitPosition(monthIndex);
        }
    }

    //由于每个月份下的天数不同，需要实时去更新
    private void updateDays() {
        // The day list is rebuilt for the selected year and month, and dayIndex is clamped to fit.
        Calendar mCalendar = Calendar.getInstance();
        dayItems = new ArrayList<>();
        // Day 0 of the next 0-based month rolls back to the last day of the selected month:
        // yearIndex for 2020 and monthIndex 1 give Feb 29, so maxDate is 29.
        mCalendar.set(startYear + yearIndex, monthIndex + 1, 0);
        int maxDate = mCalendar.getActualMaximum(Calendar.DATE);
        for (int day = 0; day < maxDate; day++) {
            dayItems.add(padTwo(day + 1));
            if (!TextUtils.isEmpty(selectedDate)) {
                String[] split = selectedDate.split("-");
                if (split.length > 2) {
                    // The third "-" part begins with the day, for example "05 10:30" starts with
                    // "05".
                    if (split[2].startsWith(padTwo(day + 1))) {
                        dayIndex = day;
                    }
                }
            }
        }
        pickerDay.setDataList(dayItems);
        // Moving from the 31st (dayIndex 30) to a 28-day month clamps dayIndex to 27.
        dayIndex = dayIndex + 1 > maxDate ? maxDate - 1 : dayIndex;
        pickerDay.setInitPosition(dayIndex);
    }

    /**
     * Fills the time wheel with the morning array followed by the afternoon array; the resources
     * chosen depend on is24Hour. It then positions the wheel from the time part of selectedDate.
     */
    private void initTime() {
        timeItems = new ArrayList<>();
        String[] stringArray = context.getResources().getStringArray(is24Hour ? R.array.am2 : R.array.am1);
        String[] stringArray2 = context.getResources().getStringArray(is24Hour ? R.array.pm2 : R.array.pm1);
        for (int j = 0; j < stringArray.length; j++) {
            timeItems.add(stringArray[j]);
        }
        for (int j = 0; j < stringArray2.length; j++) {
            timeItems.add(stringArray2[j]);
        }
        pickerTime.setDataList(timeItems);
        if (!TextUtils.isEmpty(selectedDate)) {
            String[] split = selectedDate.split(" ");
            // The length > 3 test requires something like "10:30" after the space.
            if (split.length > 1 && split[1].length() > 3) {
                String[] timeSplit = split[1].split(":");
                for (int j = 0; j < timeItems.size(); j++) {
                    // The first item containing the hour text is taken as the match.
                    if (timeItems.get(j).contains(timeSplit[0])) {
                        int minutes = Integer.valueOf(timeSplit[1]);
                        // In 12-hour mode, minutes from 1 to 30 keep the matched item.
                        if (minutes > 0 && !is24Hour && minutes <= 30) {
                            timeIndex = j;
                            break;
                        }
                        // Otherwise the wheel moves timeOffset items past the match: with the
                        // default of 1, "10:45" lands on the item after the one containing "10".
                        timeIndex = j + timeOffset;
                        break;
                    }
                }
            }
        }
        pickerTime.setInitPosition(timeIndex);
    }

    /**
     * Adds a leading zero to values below 10, so 3 becomes "03"; four-digit years are unchanged.
     */
    public static String padTwo(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Does nothing for a null activity. Otherwise it shows the window at the bottom of the decor
     * view and slides the panel up from one panel height below over 400 ms.
     */
    public void showAtBottom(Activity activity) {
        if (null != activity) {
            TranslateAnimation trans = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            trans.setDuration(400);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            containerPicker.startAnimation(trans);
        }
    }

    /**
     * Slides the panel down by its own height over 400 ms and calls dismiss only when the
     * animation ends.
     */
    public void dismissWithAnimation() {
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        trans.setDuration(400);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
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
        containerPicker.startAnimation(trans);
    }

    /**
     * Defaults are a range from 1950 to the current year, the format "yyyy-MM-dd HH:mm", button
     * text size 16, picker text size 25, and timeOffset 1.
     */
    public static class Builder {
        private Context context;
        private DateSelectListener listener;
        private int minYear;
        private int maxYear;
        private String dateFormat = "yyyy-MM-dd HH:mm", selectedDate, startDate, endDate, unavailableMessage;
        private String cancelText, confirmText, title;
        private int confirmColor, cancelColor;
        private int buttonTextSize, pickerTextSize;
        private boolean is24Hour;
        private int timeOffset = 1;
        private boolean showNow, strictRange;

        public Builder(Context context, DateSelectListener listener) {
            this.minYear = 1950;
            this.maxYear = Calendar.getInstance().get(Calendar.YEAR);
            this.cancelText = "取消";
            this.confirmText = "确定";
            this.title = "";
            this.cancelColor = Color.parseColor("#999999");
            this.confirmColor = Color.parseColor("#009900");
            this.buttonTextSize = 16;
            this.pickerTextSize = 25;
            this.context = context;
            this.listener = listener;
        }

        public Builder setShowNow(boolean showNow) {
            this.showNow = showNow;
            return this;
        }

        public Builder setStrictRange(boolean strictRange) {
            this.strictRange = strictRange;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * An empty value is replaced by the current time, formatted with the dateFormat in effect
         * at this call, so call setDateFormat first to get a matching shape.
         */
        public Builder setSelectedDate(String selectedDate) {
            this.selectedDate = TextUtils.isEmpty(selectedDate)
                    ? DateUtils.formatDate(new Date(), dateFormat) : selectedDate;
            return this;
        }

        public Builder setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
            return this;
        }

        public Builder setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setButtonTextSize(int buttonTextSize) {
            this.buttonTextSize = buttonTextSize;
            return this;
        }

        public Builder setPickerTextSize(int pickerTextSize) {
            this.pickerTextSize = pickerTextSize;
            return this;
        }

        /**
         * Rejects minYear greater than maxYear, for example 2030 and 2020, and rejects an empty
         * dateFormat, before building the popup.
         */
        public DatePopWin build() {
            if (this.minYear > this.maxYear) {
                throw new IllegalArgumentException("年份上限maxYear " + this.maxYear + "小于下限minYear " + this.minYear + "了");
            }
            if (TextUtils.isEmpty(this.dateFormat)) {
                throw new IllegalArgumentException("时间格式dateFormat不能为空");
            }
            return new DatePopWin(this);
        }

        public Builder setUnavailableMessage(String unavailableMessage) {
            this.unavailableMessage = unavailableMessage;
            return this;
        }
    }

    /**
     * 目标日期监听
     */
    public interface DateSelectListener {
        /**
         * month and day are 1-based; for "至今", year, month and day are 0 and time is empty.
         */
        void onDateSelected(int year, int month, int day, String time, String date);
    }
}
