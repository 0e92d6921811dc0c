// Stand-in for the Huawei push receiver base the app's own receiver extends; no push ever arrives.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;

public abstract class PushReceiver extends BroadcastReceiver {
}
