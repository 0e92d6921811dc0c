/*
 * Shows a pull-down refresh header: an inflated layout sits inside this view, and the header's
 * visible height is set on that layout's LayoutParams. onMove grows or shrinks that height by each
 * drag delta and switches the state field between 0 (pull) and 1 (release) around headerHeight.
 * onRelease moves to state 2 when the drag passed that height, then animates to headerHeight or to
 * zero. onRefreshSuccess writes a time stamp and enters state 3, and reset then collapses the
 * header and returns to state 0. setState keeps the arrow, the progress indicator and the status
 * text in step with the state field, which the other methods read.
 */
package com.zenlador.shunbian.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.SimpleViewSwithcer;
import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.zenlador.shunbian.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * listview的一个箭头刷新头
 */

public class MyArrowRefreshHeader extends LinearLayout   {

    /**
     * Measured once at the end of initView. onMove and onRelease compare the visible height with
     * it, and onRelease keeps the header open at this height while state is 2.
     */
    public int headerHeight;
    private LinearLayout headerView;// 最外层布局
    private TextView statusTextView;// 状态文本
    private TextView timeTextView;
    private ImageView arrowImageView;// 中间箭头图标
    private SimpleViewSwithcer progressView;//圆圈
    private Animation rotateUpAnimation;// 向上转的动画
    private Animation rotateDownAnimation;// 向下转的动画
    private final int rotateDuration=180; // 旋转动画时间
    private Context context;
    private int progressStyle = -1;

    /**
     * setState returns early when the value is unchanged, so inside it this field still holds the
     * previous state and can be compared with the new one.
     */
    private int state = 0;// 0初始状态 1放开刷新 2刷新中 3刷新成功

    public MyArrowRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    private void initView(Context context) {

        this.context=context;
        // 初始情况，设置下拉刷新view高度为0
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_header, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        // The inner layout starts at height 0, so the header begins collapsed; setVisiableHeight
        // later edits this same LayoutParams object.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // Keeps the inner layout pinned to this view's bottom edge.
        setGravity(Gravity.BOTTOM);

        arrowImageView = (ImageView) findViewById(R.id.listview_header_arrow);
        statusTextView = (TextView)findViewById(R.id.refresh_status_textview);
        timeTextView=(TextView) findViewById(R.id.last_refresh_time);
        progressView = (SimpleViewSwithcer)findViewById(R.id.listview_header_progressbar);

        // Default indicator, with indicator id 22; setProgressStyle replaces it.
        AVLoadingIndicatorView progressBar = new AVLoadingIndicatorView(context);
        progressBar.setIndicatorColor(0xffB5B5B5);
        progressBar.setIndicatorId(22);
        progressView.setView(progressBar);

        // Both rotations turn about the arrow's centre, and fillAfter keeps the end angle. The up
        // rotation leaves the arrow at -180 degrees until the down rotation brings it back to 0.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(180);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(180);
        rotateDownAnimation.setFillAfter(true);

        // Measures with the inner layout still at height 0, and the result becomes headerHeight.
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        headerHeight = getMeasuredHeight();
    }

    /**
     * -1 selects the platform ProgressBar; any other value is passed to a new
     * AVLoadingIndicatorView as its indicator id.
     */
    public void setProgressStyle(int style) {
        if(style == -1){ // 系统进度条
            progressView.setView(new ProgressBar(context, null, android.R.attr.progressBarStyle));
        } else {
            AVLoadingIndicatorView progressBar = new AVLoadingIndicatorView(this.getContext());
            progressBar.setIndicatorColor(0xffB5B5B5);
            progressBar.setIndicatorId(style);
            progressView.setView(progressBar);
        }
    }

    public void setArrowImageView(int resid){
        arrowImageView.setImageResource(resid);
    }

    /**
     * Sets visibility first: state 2 shows only the progress indicator, state 3 hides both views,
     * and states 0 and 1 show only the arrow. The switch then sets the text and picks the arrow
     * animation from the old state.
     */
    public void setState(int state) {
        if (state == this.state)
            return;
        if (state == 2) { // 正在刷新状态 隐藏箭头图片，显示进度
            arrowImageView.clearAnimation(); // 清除动画
            arrowImageView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            arrowImageView.setVisibility(View.INVISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        } else {
            arrowImageView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        }

        switch (state) {
            case 0: // 下拉刷新状态
                // When moving back from 1 to 0 the arrow rotates down; when coming from 2 its
                // animation is only cleared.
                if(this.state == 1){
                    arrowImageView.startAnimation(rotateDownAnimation);
                }
                if(this.state == 2){
                    arrowImageView.clearAnimation();
                }
                statusTextView.setText("下拉刷新");
                break;
            case 1: // 松开刷新状态
                if(this.state != 1) {
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateUpAnimation);
                    statusTextView.setText("松开刷新");
                }
                break;
            case 2:// 正在刷新
                statusTextView.setText("正在刷新");
                break;
            case 3:
                statusTextView.setText("");
                break;
        }

        this.state = state;
    }

    public int getState(){
        return state;
    }

    /**
     * Writes the current time as HH:mm after the fixed prefix and hides both icons through state
     * 3. After 200 ms reset collapses the header.
     */
    public void onRefreshSuccess(){
        Date d = new Date();
        String time = "最后更新：今天 ";
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        time += format.format(d);
        timeTextView.setText(time);
        setState(3);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        },200);
    }

    /**
     * Negative values are clamped because negative LayoutParams heights are the MATCH_PARENT (-1)
     * and WRAP_CONTENT (-2) constants. For example, height 30 with delta -50 gives -20, which is
     * stored as 0.
     */
    public void setVisiableHeight(int height) {
        if (height < 0)
            height = 0;
        LayoutParams lp = (LayoutParams)headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
    }

    public int getVisiableHeight() {
        LayoutParams lp = (LayoutParams)headerView.getLayoutParams();
        return lp.height;
    }

    /**
     * Ignores upward drags while the header is closed. At height 0 a delta of -5 does nothing, but
     * a delta of +5 opens it. State is only recomputed while it is 0 or 1, so a refresh in
     * progress or a finished refresh is not overwritten by dragging.
     */
    public void onMove(float delta) {
        if(getVisiableHeight() > 0 || delta > 0) {
            setVisiableHeight((int) delta + getVisiableHeight());
            if (state <= 1) { // 未处于刷新状态，更新箭头
                if (getVisiableHeight() > headerHeight) {// 超过一定距离
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
    }

    /**
     * Returns true only when this release starts a refresh. For example, if headerHeight is 80 and
     * the visible height is 120 in state 1, it enters state 2, animates back to 80 and returns
     * true. A release at 50 animates to 0 and returns false.
     */
    public boolean onRelease() {
        boolean isOnRefresh = false;
        int height = getVisiableHeight();
        if (height > headerHeight &&  state < 2) {
            setState(2);
            isOnRefresh = true;
        }
        int destHeight =  0;
        if(state == 2){
            destHeight = headerHeight;
        }
        animateVisibleHeight(destHeight);
        return isOnRefresh;
    }

    /**
     * The state goes back to 0 only after 500 ms, which is longer than the 300 ms collapse, so the
     * arrow and the "下拉刷新" text do not reappear while the header is still shrinking.
     */
    public void reset(){
        animateVisibleHeight(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(0);
            }
        },500);
    }

    /**
     * Animates from the current visible height to the target over 300 ms, and every frame passes
     * through setVisiableHeight, so the clamp applies throughout.
     */
    private void animateVisibleHeight(int height){
        ValueAnimator animator = ValueAnimator.ofInt(getVisiableHeight(), height);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisiableHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Colors both the status text and the last-refresh time text.
     */
    public void setTextColor(@ColorInt int color) {
        statusTextView.setTextColor(color);
        timeTextView.setTextColor(color);
    }

}
