// Stand-in for the WeChat Pay callback screen base: a plain Activity (no payment arrives).
package io.dcloud.feature.payment.weixin;

import android.app.Activity;

public class AbsWXPayCallbackActivity extends Activity {
}
