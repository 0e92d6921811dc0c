/*
 * Shows the remote party of a video call in a small window drawn over other apps. The window can
 * be dragged, snaps to the nearer side edge when released, and reopens VideoChatViewActivity when
 * tapped. onCreate adds the window, finds the preview container inside it and registers the
 * service on the App singleton; onDestroy removes the window and clears those App fields. A caller
 * then passes its RtcChannelManager to attachChatSession, which creates the remote renderer once
 * and moves it into the preview container. Placement and touch handling share one LayoutParams
 * object, so both move the same window.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.ViewUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class FloatVideoWindowService extends Service {
    /**
     * Shared by placement, dragging and snapping; a change to x or y takes effect only through
     * updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * Set once a move strays 10 px or more from the press point on either axis, and returned from
     * onTouch; cleared on each new press.
     */
    private boolean isDragging;
    private SurfaceView remoteView;
    public RtcChannelManager chatSession;
    public FrameLayout smallPreview;

    private View floatView;
    //悬浮窗的宽度
    protected int floatWidthDp = 95;
    //悬浮窗的高度
    protected int floatHeightDp = 159;
    private LayoutInflater layoutInflater;

    private int rawX;
    private int rawY;
    /**
     * Last raw position seen; each ACTION_MOVE shifts the window by the change since this point
     * and then overwrites it, so the moves add up step by step.
     */
    private int downRawX;
    private int downRawY;
    private int touchX;
    private int touchY;
    private int lastTouchX;
    private int lastTouchY;
    int edgeMargin = 10;

    /**
     * Returned by onBind so a bound client can call getService and use this instance, for example
     * to call attachChatSession.
     */
    public class LocalBinder extends Binder {
        public FloatVideoWindowService getService() {
            return FloatVideoWindowService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initListeners, which looks up small_size_preview in the view inflated
        // here.
        initFloatWindow();
        initListeners();
        App.getInstance().floatWindowService = this;
    }

    /**
     * Only the first call creates a renderer and binds the session's remoteUid stream to it in
     * RENDER_MODE_HIDDEN, which fills the view and crops the overflow; later calls skip that block
     * because remoteView is already set. Needs onCreate to have run, since refreshPreview adds to
     * smallPreview.
     */
    public void attachChatSession(RtcChannelManager mChatSession) {
        this.chatSession = mChatSession;
        if (this.remoteView == null) {
            this.remoteView = RtcEngine.CreateRendererView(getBaseContext());
            if (chatSession.rtcEngine != null) {
                chatSession.rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, chatSession.remoteUid));
            }
        }
        refreshPreview();
    }

    /**
     * Does nothing until a renderer exists. The view is detached first because adding a view that
     * still has a parent throws; setZOrderMediaOverlay(true) puts this surface above a plain
     * SurfaceView in the same window.
     */
    public void refreshPreview() {
        if (this.remoteView == null) {
            return;
        }
        if (remoteView.getParent() != null) {
            ((ViewGroup) remoteView.getParent()).removeView(remoteView);
        }
        smallPreview.addView(remoteView);
        this.remoteView.setZOrderMediaOverlay(true);
    }


    /**
     * Service 被启动的时候
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Service 被销毁的时候
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatView != null) {
            windowManager.removeView(floatView);
        }
        // Cleared so other code sees no service and no shown window.
        App.getInstance().floatWindowService = null;
        App.getInstance().floatWindowShown = false;
    }

    /**
     * 初始化窗口
     */
    private void initFloatWindow() {
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        layoutParams = createLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Starts at the top right. With a 1080 px wide screen and dpToPx(95) giving 285, x is 1080
        // - 285 - 10 = 785.
        layoutParams.x = screenWidth - (int) ViewUtils.dpToPx(floatWidthDp) - edgeMargin;
        layoutParams.y = 10;

        layoutInflater = LayoutInflater.from(getApplicationContext());
        floatView = layoutInflater.inflate(R.layout.alert_float_video_layout, null);
        windowManager.addView(floatView, layoutParams);
    }

    /**
     * 创建弹窗参数
     */
    private WindowManager.LayoutParams createLayoutParams() {
        // Also assigns the field. NOT_FOCUSABLE together with NOT_TOUCH_MODAL lets keys, and
        // touches outside the small window, reach whatever lies underneath.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE          //不能抢占聚焦点
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL                   //排除式样：是否响应外界的触摸事件
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN                  //排版不受限制
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR                //考虑状态栏等装饰区域
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;              //接收窗口外的触摸事件

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    private void initListeners() {
        smallPreview = (FrameLayout) floatView.findViewById(R.id.small_size_preview);

        smallPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press that became a drag must not open the call screen.
                if (!isDragging) {
                    Intent intent = new Intent(FloatVideoWindowService.this, VideoChatViewActivity.class);
                    // NEW_TASK is required to start an activity from a service context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }
        });

        smallPreview.setOnTouchListener(new DragTouchListener());
    }

    private class DragTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 获取手机的宽度
            WindowManager windowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            switch (event.getAction()) {

                // 手指按下
                case MotionEvent.ACTION_DOWN:
                    isDragging = false;
                    // 记录按下的坐标
                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();

                    lastTouchX = downRawX;
                    lastTouchY = downRawY;
                    break;
                // 手指滑动
                case MotionEvent.ACTION_MOVE:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // Example: a press at x 500 and then a move to 520 shifts the window 20 px
                    // right and sets downRawX to 520. It also marks a drag, because 520 is at
                    // least 10 away from lastTouchX.
                    layoutParams.x += rawX - downRawX;
                    layoutParams.y += rawY - downRawY;
                    FloatVideoWindowService.this.windowManager.updateViewLayout(floatView, layoutParams);
                    //重置按下的xy坐标
                    downRawX = rawX;
                    downRawY = rawY;
                    if (Math.abs(rawX - lastTouchX) < 10 && Math.abs(rawY - lastTouchY) < 10) {
                    } else
                        isDragging = true;
                    break;
                case MotionEvent.ACTION_UP:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // Snaps by the release point, not by the window centre. A raw x up to half the
                    // width goes to the left margin; otherwise x is width minus view width minus
                    // margin, for example 1080 - 285 - 10 = 785 for a 285 px view. y is clamped
                    // between the margin and height minus view height minus margin.
                    layoutParams.x = Math.abs(event.getRawX()) <= screenWidth / 2 ? edgeMargin : screenWidth - v.getWidth() - edgeMargin;
                    layoutParams.y = layoutParams.y < edgeMargin ? edgeMargin : layoutParams.y > screenHeight - v.getHeight() - edgeMargin ? screenHeight - v.getHeight() - edgeMargin : layoutParams.y;

                    FloatVideoWindowService.this.windowManager.updateViewLayout(floatView, layoutParams);
                    // Release point in view coordinates; the next ACTION_DOWN replaces it with the press point.
                    lastTouchX = (int) event.getX();
                    lastTouchY = (int) event.getY();
                    break;
            }
            // Returning true consumes the event, so the UP of a drag never reaches the view's
            // click handling; a tap returns false and the click fires.
            return isDragging;
        }
    }
}
