/*
 * Rebuilds a vertical stack of rows, three square thumbnails each, from an array of image URLs on
 * every setList call, and reports taps by the image's index in that array. Each image is loaded by
 * Glide into a SquareImageView that takes a weight of 1 out of 3 in its row. Click handlers read
 * the listener at tap time, so it may be set before or after setList.
 */
package com.zenlador.shunbian.view.multigridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * 九宫格图片展示，每行 3 张正方形图片，点击图片回调其序号。
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private OnItemClickListener listener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setList(String[] urls) {
        removeAllViews();
        // Four dp between images and below each row, cut to whole pixels; at density 2.75 that is
        // 11 px.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < urls.length; i++) {
            // Every third image starts a new row, so 7 URLs give rows of 3, 3 and 1; the weight
            // sum of 3 keeps the lone image of the last row at a third of the width instead of
            // stretching it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowLp.bottomMargin = gap;
                addView(row, rowLp);
            }
            final int position = i;
            ImageView image = new SquareImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xffeeeeee);
            Glide.with(getContext()).load(urls[i]).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.rightMargin = gap;
            row.addView(image, lp);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** An image as tall as it is wide. */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the measured height follow the width
            // the row's weight gives.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
