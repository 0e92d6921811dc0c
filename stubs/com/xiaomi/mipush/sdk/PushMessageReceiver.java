// Stand-in for the Xiaomi push receiver base the app's own receiver extends; no push ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;

public abstract class PushMessageReceiver extends BroadcastReceiver {
}
