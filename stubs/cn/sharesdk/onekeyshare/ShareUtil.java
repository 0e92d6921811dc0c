// Stand-in for the share kit: there is no share service here, so sharing does nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.onekeyshare.bean.ShareContentBean;

public class ShareUtil {

    public static void showShare(Context context, ShareContentBean content) {
    }

    public static void shareWechat(Context context, ShareContentBean content, int scene) {
    }

    public static void shareQQ(Context context, ShareContentBean content, int scene) {
    }
}
