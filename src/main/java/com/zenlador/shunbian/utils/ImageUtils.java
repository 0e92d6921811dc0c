package com.zenlador.shunbian.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image loading, saving, downloading and uploading.
 */
public class ImageUtils {

    /**
     * Upload handler codes: done (obj = {path, file name}), failed (obj = {path, message}) and
     * progress (obj = path, arg1 = percent).
     */
    private static final int UPLOAD_DONE = 888;
    private static final int UPLOAD_FAILED = 21;
    private static final int UPLOAD_PROGRESS = 999;

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }

    /** Loads an avatar cropped to a circle. */
    public static void loadAvatar(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .transform(new ImageLoader.CircleTransform(imageView.getContext())).into(imageView);
    }

    public static void loadCompanyLogo(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholder, int error) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImageWithPlaceholder(int resId, ImageView imageView, int placeholder, int error) {
        Glide.with(imageView.getContext()).load(resId).placeholder(placeholder).error(error).into(imageView);
    }

    /** Loads image bytes without keeping them in either cache. */
    public static void loadImageNoCache(byte[] bytes, ImageView imageView, int placeholder, int error) {
        Glide.with(imageView.getContext()).load(bytes).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(placeholder).error(error).into(imageView);
    }

    /** Saves a bitmap as PNG and tells the media scanner about the file. */
    public static void saveBitmap(Context context, Bitmap bitmap, String path) {
        try {
            OutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Downloads an image to the given file. */
    public static void saveBitmap(String url, String path, Handler handler) {
        downloadFile(url, path, handler);
    }

    /**
     * Downloads a file in the background. When done, the handler (if any) gets a message with what
     * 1 and the path as obj.
     */
    public static void downloadFile(final String url, final String path, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream();
                         OutputStream out = new FileOutputStream(path)) {
                        copy(in, out);
                    }
                    if (handler != null) {
                        handler.obtainMessage(1, path).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Uploads a file to the private image store under the given token. */
    public static void uploadEncryptedFile(String path, String fileName, String token, Handler handler) {
        uploadFile(path, fileName, token, handler);
    }

    /**
     * Uploads a file in the background as a multipart form (token, key, file) to the server's
     * "upload" path. The handler gets 999 with 100 once the file is written, then 888 with
     * {path, fileName} or 21 with {path, message}.
     */
    public static void uploadFile(final String path, final String fileName, final String token, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String boundary = "----upload" + System.currentTimeMillis();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(ViewUtils.getBaseUrl() + "upload").openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (DataOutputStream out = new DataOutputStream(conn.getOutputStream())) {
                        writeField(out, boundary, "token", token);
                        writeField(out, boundary, "key", fileName);
                        out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                                + fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                        try (InputStream in = new FileInputStream(path)) {
                            copy(in, out);
                        }
                        out.writeBytes("\r\n--" + boundary + "--\r\n");
                    }
                    handler.obtainMessage(UPLOAD_PROGRESS, 100, 0, path).sendToTarget();
                    int status = conn.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        handler.obtainMessage(UPLOAD_DONE, new String[]{path, fileName}).sendToTarget();
                    } else {
                        handler.obtainMessage(UPLOAD_FAILED, new String[]{path, "文件上传失败（" + status + "）"}).sendToTarget();
                    }
                } catch (Exception e) {
                    handler.obtainMessage(UPLOAD_FAILED, new String[]{path, e.getMessage()}).sendToTarget();
                }
            }
        }).start();
    }

    private static void writeField(DataOutputStream out, String boundary, String name, String value) throws java.io.IOException {
        out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        out.write(value.getBytes("UTF-8"));
        out.writeBytes("\r\n");
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
