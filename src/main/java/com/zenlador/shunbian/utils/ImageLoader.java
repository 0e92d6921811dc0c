/*
 * Passes URL loading on to ImageUtils. It also sets gender icons from drawable resources and
 * provides a Glide transformation that cuts a bitmap into a circle. ImageUtils.loadAvatar uses
 * that transformation.
 */
package com.zenlador.shunbian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zenlador.shunbian.R;

/**
 * Image loading of the older screens; the loading itself is ImageUtils'.
 */
public class ImageLoader {

    public static void loadAvatar(String url, ImageView imageView) {
        ImageUtils.loadAvatar(url, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        ImageUtils.loadImage(url, imageView);
    }

    public static void load(String url, ImageView imageView) {
        ImageUtils.loadImage(url, imageView);
    }

    /** Gender 0 shows the male icon, 1 the female one; other values leave the view as it is. */
    public static void loadGenderIcon(Integer gender, ImageView imageView) {
        // The null check has to come before the comparisons. Comparing with 0 unboxes the Integer
        // and would throw on null.
        if (gender == null) {
            return;
        }
        if (gender == 0) {
            imageView.setImageResource(R.mipmap.men_icon);
        } else if (gender == 1) {
            imageView.setImageResource(R.mipmap.women_icon);
        }
    }

    public static void setGenderIcon(Integer gender, ImageView imageView) {
        loadGenderIcon(gender, imageView);
    }

    /** Crops an image to the largest centred circle. */
    public static class CircleTransform extends BitmapTransformation {

        public CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Example: a 300×200 source gives size 200, x 50 and y 0. The middle 200×200 square is
            // kept.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of the right size when there is one. ARGB_8888 keeps the
            // corners outside the circle transparent. The output is always size×size, whatever
            // outWidth and outHeight are.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint();
            // The shader paints the square's pixels inside the circle. CLAMP only matters at the
            // edges, since the circle never goes past the square.
            paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key. All circle crops share it, so a cached circle
            // result can be reused across views.
            return getClass().getName();
        }
    }
}
