/*
 * Snapshots a view into a PNG in the app's external pictures directory, with an icon stamped at
 * its center, and reports the path or a failure with a toast.
 */
package com.zenlador.shunbian.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.zenlador.shunbian.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具
 */
public class ImageUtils {

    /**
     * 把控件当前的画面保存为 PNG（中间叠加 iconRes 图标），存到应用的图片目录。
     */
    public static void saveView(View view, int iconRes) {
        // Sizes are floored at 1 because createBitmap rejects zero, as for a view not yet laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so see-through parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        Bitmap icon = BitmapFactory.decodeResource(view.getResources(), iconRes);
        if (icon != null) {
            // Centers the icon: a 1080x1920 view with a 200x200 icon draws it at (440, 860).
            canvas.drawBitmap(icon, (bitmap.getWidth() - icon.getWidth()) / 2f,
                    (bitmap.getHeight() - icon.getHeight()) / 2f, null);
        }
        File dir = view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ToastUtils.showShort("图片已保存到" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtils.showShort("图片保存失败");
        }
    }
}
