/*
 * Wraps whatever content view is set in a FrameLayout and lays a red, scrollable status text view
 * over it. On each resume it runs a fixed set of checks against shared App and AppConfig flags.
 * These can open the evaluate screen, reopen the video chat screen, refresh the float window
 * preview and log the signal client back in. Last, the status text is filled from App.logBuffer
 * and shown or hidden by an AppConfig flag.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat.VideoChatViewActivity;
import com.zenlador.shunbian.mvp.view.activity.publicui.normal.EvaluateActivity;
import com.zenlador.shunbian.utils.AppConfig;
import com.zenlador.shunbian.utils.SessionManager;

/**
 * Both setContentView overloads go through wrapContent, so statusText exists only after content
 * has been set.
 */
public class MyTaskActivity extends KmsActivity {

    /**
     * Null until setContentView runs; getStatusText hands out this same view, and onResume checks
     * it for null.
     */
    private TextView statusText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void setContentView(int layoutResID) {
        // Inflating with a null parent means the layout's own root layout attributes are not
        // applied before it is wrapped.
        super.setContentView(wrapContent(LayoutInflater.from(this).inflate(layoutResID, null)));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapContent(view));
    }


    @SuppressLint("WrongConstant")
    private View wrapContent(View v) {
        // A FrameLayout stacks its children, so statusText, added after the content, draws on top
        // of it.
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.addView(v);
        // onTouchEvent is replaced and never consumes a touch, so touches fall through to the
        // content underneath and the text view itself never scrolls by dragging.
        statusText = new AppCompatTextView(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return false;
            }
        };
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so this is 20 px on every side whatever the screen density.
        int margin = 20;

        layoutParams.setMargins(margin, margin, margin, margin);
        statusText.setLayoutParams(layoutParams);
        statusText.setTextColor(Color.RED);
        statusText.setTextSize(15f);
        statusText.setScrollBarStyle(1);
        statusText.setMovementMethod(ScrollingMovementMethod.getInstance());
        layout.addView(statusText);
        return layout;
    }

    public TextView getStatusText() {
        return this.statusText;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!App.getInstance().videoChatActive) {
            SessionManager.doNothing();
        }

        /**
         * 此处执行评价操作
         */
        if (App.getInstance().isAppInForeground()) {
            App.getInstance().setAppInForeground(false);
            if (!AppConfig.forceUpdate) {
                // The activity count from App is passed on as the "seqid" extra.
                openEvaluate(App.getInstance().getActivityCount());
            }
            AppConfig.forceUpdate = false;
        }

        if (App.getInstance().enabled) {
            App.getInstance().enabled = false;
        }

        // The chat screen is reopened only when a chat is active, it is not already the current
        // activity and no float window is showing.
        if (App.getInstance().videoChatActive) {
            if (!(App.getInstance().getCurrentActivity() instanceof VideoChatViewActivity)) {
                if (!App.getInstance().floatWindowShown) {
                    startActivity(new Intent(this, VideoChatViewActivity.class));
                }
            }
        }
        // When the float window is what shows the chat, the notifications flag is used up here and
        // the preview is refreshed once.
        if (App.getInstance().notificationsEnabled && App.getInstance().videoChatActive) {
            if (!(App.getInstance().getCurrentActivity() instanceof VideoChatViewActivity)
                    && App.getInstance().floatWindowShown) {
                App.getInstance().notificationsEnabled = false;
                if (App.getInstance().floatWindowService != null) {
                    App.getInstance().floatWindowService.refreshPreview();
                }
            }
        }

        // With no active chat the flag is just dropped, so it does not carry over into a later
        // chat.
        if (App.getInstance().notificationsEnabled && !App.getInstance().videoChatActive) {
            App.getInstance().notificationsEnabled = false;
        }

        int status = App.getInstance().getSignalClient().getStatus();
        // TextUtils.isEmpty is true for null as well as "", so a relogin is tried only when status
        // is 0 and a user id is stored.
        if (status == 0 && !TextUtils.isEmpty(SessionManager.getUserId())) {
            App.getInstance().reloginSignal();
        }

        if (statusText != null) {
            statusText.setText(App.logBuffer);
            if (AppConfig.logUploadToken) {
                statusText.setVisibility(View.VISIBLE);
            } else {
                statusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts from App's current activity rather than this one, so the intent is built on whatever
     * screen is in front.
     */
    protected void openEvaluate(int seqid) {
        startActivity(new Intent(App.getInstance().getCurrentActivity(), EvaluateActivity.class).putExtra("seqid", seqid));
    }
}
