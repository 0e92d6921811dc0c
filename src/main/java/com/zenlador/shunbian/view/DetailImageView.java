/*
 * Extends ImageView with an optional tap-to-enlarge dialog. initAttributes reads the resource id
 * at styleable index 1 and the click flag at index 0. When the flag is set, it attaches a listener
 * that opens SpecifyDialog on the App's current activity. The dialog shows resId full-screen in a
 * zoomable PhotoView and closes on a tap.
 */
package com.zenlador.shunbian.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片详细信息展示控件
 */

public class DetailImageView extends ImageView {
    /**
     * 默认图片资源
     */
    private int resId = R.drawable.ic_achievement_license_o;
    /**
     * 默认不允许点击放大
     */
    private boolean clickEnable;

    /**
     * This constructor skips initAttributes, so there is no click listener and resId keeps its
     * default.
     */
    public DetailImageView(Context context) {
        super(context);
    }

    public DetailImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DetailImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The listener is attached only here, so the flag must be true in XML for taps to open the
     * dialog.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DetailImageView, 0, 0);
        resId = ta.getResourceId(1, resId);
        clickEnable = ta.getBoolean(0, false);
        ta.recycle();
        if (clickEnable) {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SpecifyDialog(App.getInstance().getCurrentActivity()).showDialog();
                }
            });
        }
    }

    public int getResId() {
        return resId;
    }

    /**
     * resId is used only by the dialog, not by this view's own image.
     */
    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Changing the flag here neither adds nor removes the click listener set in initAttributes.
     */
    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    /**
     * As an inner class, it reads the enclosing view's resId when onCreate runs.
     */
    class SpecifyDialog extends Dialog {
        @BindView(R.id.iv_img)
        PhotoView ivImg;
        @BindView(R.id.ll_rootview)
        LinearLayout llRootview;

        Context context;
        View contentView;

        public SpecifyDialog(Context context) {
            super(context, R.style.AlertDialogStyle);
            this.context = context;
        }

        public SpecifyDialog showDialog() {
            super.show();
            return this;
        }

        /**
         * onCreate runs on the first show: it inflates and binds the layout, then sizes the image
         * to the display's pixel width and height.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.contentView = View.inflate(context, R.layout.dialog_large_imageview, null);
            setContentView(contentView);
            ButterKnife.bind(this, contentView);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(dm.widthPixels, dm.heightPixels);
            ivImg.setLayoutParams(linearParams);
            ivImg.setImageResource(resId);
            // A single tap anywhere on the image closes the dialog.
            ivImg.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    dismiss();
                }
            });
        }
    }
}
