// Stand-in for the Meizu push receiver base the app's own receiver extends; no push ever arrives.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
}
