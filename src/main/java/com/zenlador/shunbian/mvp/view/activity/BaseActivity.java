/*
 * Gives every screen a shared frame with a top bar (title, left back area, right text button,
 * "more" icon) and a floating button. A subclass's own layout is placed inside that frame's
 * content container. onCreate installs the frame, so a subclass must call setContentView after
 * super.onCreate. That call looks up the frame's content container and binds the views. After
 * binding, initLeftBack turns the left area into a back button unless setLeftBackEnabled(false)
 * was called first. The setter methods can later replace the left, right and "more" buttons and
 * their listeners.
 */
package com.zenlador.shunbian.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.utils.SessionManager;
import com.zenlador.shunbian.utils.ToastUtils;

public class BaseActivity extends MyTaskActivity {
    protected Context activityContext;
    // the older screens call it context
    protected Context context;

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.more)
    protected ImageView more;

    @BindView(R.id.right_tv)
    public TextView rightTv;

    @BindView(R.id.left_img)
    public ImageView leftImg;
    @BindView(R.id.left_tv)
    public TextView leftTv;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;


    @BindView(R.id.bar)
    public FrameLayout bar;
    @BindView(R.id.fab)
    protected FloatingActionButton fab;

    /**
     * Read only by initLeftBack, so a change takes effect at the next setContentView or
     * setLeftTextAndIcon. Setting it false afterwards does not remove a back listener that is
     * already installed.
     */
    private boolean leftBackEnabled = true;

    protected String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the superclass version on purpose: the override below would try to add the frame
        // into R.id.content, which does not exist until this layout is set.
        super.setContentView(R.layout.activity_base_layout);
        activityContext = this;
        context = this;

        // Read once at creation, so a login change while this screen is alive is not seen here.
        userId = SessionManager.getUserId();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the child's root layout params are ignored and addView gives
        // it FrameLayout's default match_parent size.
        View contentView = LayoutInflater.from(activityContext).inflate(layoutResID, null, false);
        ((FrameLayout) this.findViewById(R.id.content)).addView(contentView);

        // Binding runs after the child is added, so required views from both the frame and the
        // subclass layout can be found.
        ButterKnife.bind(this);

        initLeftBack();
    }

    @Override
    public void setContentView(View view) {
        ((FrameLayout) this.findViewById(R.id.content)).addView(view);
        ButterKnife.bind(this);

        initLeftBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 扫码结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the request code KmsActivity.openScanner uses to launch the scanner; the scanned
        // text arrives in the "barcode" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // 显示扫描结果
            ToastUtils.showLong(data.getStringExtra("barcode"));
        }
    }

    // 左侧返回按钮初始化
    public void initLeftBack() {
        if (leftBackEnabled) {
            leftLayout.setVisibility(View.VISIBLE);
            leftLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Any pending toast is dismissed so it does not linger over the screen being
                    // returned to.
                    if (ToastUtils.getToast() != null){
                        ToastUtils.getToast().cancel();
                    }
                    onBackPressed();
                }

            });
        }
    }

    public void setLeftTextAndIcon(String leftText, int iconRes) {
        if (leftText != null) leftTv.setText(leftText);
        // An icon id of 0 or below leaves the icon's current visibility and image untouched.
        if (iconRes > 0) {
            leftImg.setVisibility(View.VISIBLE);
            leftImg.setImageResource(iconRes);
        }
        // Re-runs the back setup, which also shows the left area when back is enabled.
        initLeftBack();
    }

    // 设置左侧按钮
    public void setLeftButton(String text, View.OnClickListener event) {
        setLeftButtonWithIcon(-1, text, event);
    }

    public void setLeftButtonWithIcon(int imageResId, String text, View.OnClickListener event) {
        // A null listener hides the whole left area; an icon id of -1 makes only the icon
        // INVISIBLE, so its space is kept.
        if (event == null) leftLayout.setVisibility(View.GONE);
        else leftLayout.setVisibility(View.VISIBLE);
        if (imageResId == -1) leftImg.setVisibility(View.INVISIBLE);
        else {
            leftImg.setVisibility(View.VISIBLE);
            leftImg.setImageResource(imageResId);
        }
        leftTv.setText(text);
        // Replaces any back listener that initLeftBack installed.
        leftLayout.setOnClickListener(event);
    }

    // 设置右侧按钮
    public void setRightButton(String text, View.OnClickListener event) {
        // With a null listener the button is hidden, but the text and the null listener are still
        // set.
        if (event == null) rightTv.setVisibility(View.GONE);
        else rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(text);
        rightTv.setOnClickListener(event);
    }

    public void setRightButtonByResId(int textResId, View.OnClickListener event) {
        if (event == null) rightTv.setVisibility(View.GONE);
        else rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(textResId);
        rightTv.setOnClickListener(event);
    }

    // 设置顶部右侧更多按钮
    public void setMoreButton(int imageResId, View.OnClickListener event) {

        // A null listener hides the icon but leaves the old listener attached. An id of -1 keeps
        // whatever image is already shown.
        if (event == null) more.setVisibility(View.GONE);
        else {
            if (imageResId != -1) more.setImageResource(imageResId);
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(event);
        }
    }

    public void setLeftBackEnabled(boolean leftBackEnabled) {
        this.leftBackEnabled = leftBackEnabled;
    }
}
