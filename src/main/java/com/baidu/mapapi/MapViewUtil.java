/*
 * Builds a static map request URL from a parameter map, then on a new thread downloads and decodes
 * the image and posts it to the UI thread, which sets it on the ImageView and makes the view's
 * parent visible. Each map entry becomes a query parameter, except that an invalid center is
 * replaced by a fixed default. An IOException is printed and its text shown as a toast.
 */
package com.baidu.mapapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.utils.InputFilterUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 百度相关MapView工具类
 */
public class MapViewUtil {

    /**
     * 设置静态地图
     *
     * @param activity  用于回到UI线程
     * @param imageView 显示地图图片的控件
     * @param param     静态地图请求参数
     */
    public static void setStaticMapView(final Activity activity, final ImageView imageView, final Map<String, String> param) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 拼接静态地图请求地址
                    String url = "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE;com.zenlador.shunbian";
                            // Scale, size and zoom 18 are fixed here; map entries follow in keySet
                            // order and are appended as given, so their values must already be
                            // ready for a query string.
                            url += "&scale=1&width=1024&height=512&zoom=" + 18;
                    for (String key : param.keySet()) {
                        // 判断键是否为‘中心’键，验证中心坐标是否为有效坐标值，无效则使用默认坐标
                        if ("center".equals(key)) {
                            String[] centerLatLng = param.get(key).split(",");
                            // center must be "lat,lng". If the pair is missing, not numeric or fails
                            // the range check, a fixed default center is sent and the given value is dropped.
                            boolean validCenter;
                            try {
                                // Length is checked first, so "30.7" with no comma fails without
                                // indexing past the array; "30.7,abc" throws in Double.valueOf and
                                // is caught below.
                                validCenter = centerLatLng.length >= 2 && InputFilterUtils.isValidLatLng(Double.valueOf(centerLatLng[0]), Double.valueOf(centerLatLng[1]));
                            } catch (NumberFormatException e) {
                                validCenter = false;
                            }
                            if (!validCenter) {
                                url += "&center=30.713931,111.293300";
                                // Skips the generic append so the rejected center is not sent as
                                // well as the default.
                                continue;
                            }
                        }
                        url += "&" + key + "=" + param.get(key);
                    }
                    URL mapURL = new URL(url);
                    // 获取连接
                    HttpURLConnection conn = (HttpURLConnection) mapURL.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    // 得到网络返回的输入流
                    InputStream is = conn.getInputStream();
                    // BitmapFactory returns null for data it cannot decode, and that null is what
                    // the UI step then sets on the ImageView.
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // View changes must run on the UI thread; because bitmap is final, the
                    // runnable can capture it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((View) imageView.getParent()).setVisibility(View.VISIBLE);
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    App.getInstance().showToast(e.toString());
                }

            }
        }.start();
    }
}
