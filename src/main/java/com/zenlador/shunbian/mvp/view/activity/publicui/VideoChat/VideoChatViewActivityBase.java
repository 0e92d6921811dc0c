/*
 * Base activity for a voice or video call screen that drives an RtcChannelManager and receives its
 * events as the RtcCallback. onCreate sets up a full-screen window that shows over the lock
 * screen, the manager and a proximity wake lock. requestCallPermissions then asks for the
 * microphone and, for video calls, the camera, and starts the engine once both are granted, either
 * at once or from onRequestPermissionsResult. A remote user is shown as a single renderer
 * SurfaceView tagged with its uid in the remote container. The proximity sensor turns the screen
 * off during voice calls, and onEncCallClicked leaves the channel, destroys the engine and
 * finishes the activity.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.MyTaskActivity;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class VideoChatViewActivityBase extends MyTaskActivity implements SensorEventListener, RtcChannelManager.RtcCallback {
    protected static final String TAG = VideoChatViewActivity.class.getSimpleName();

    public RtcChannelManager rtcManager;
    protected int callStatus;
    /**
     * When 2, onSensorChanged keeps the screen on even with the sensor covered.
     */
    protected int callPhase;
    protected boolean isVideoCall;
    private SensorManager sensorManager;
    private PowerManager powerManager = null;
    private PowerManager.WakeLock wakeLock = null;
    protected int frameWidth = 95;
    protected int frameHeight = 159;
    protected int frameRate = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The call screen stays lit, can appear over the lock screen and wakes the display when it
        // opens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        Reference<VideoChatViewActivityBase> reference = new WeakReference<>(this);
        // The activity is the callback, so engine events reach the methods ending in 2 below;
        // creating the manager does not start the engine, which waits for requestCallPermissions.
        rtcManager = new RtcChannelManager(reference.get());
        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // While this proximity wake lock is held, the screen goes off when something is near the
        // sensor. onSensorChanged acquires and releases it, and onEncCallClicked and onPause release it.
        wakeLock = this.powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,TAG);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Permissions are asked one at a time: audio (code 22) first, then the camera (code 23) only
     * for video calls. If one is missing, requestPermission opens the system prompt and returns
     * false, so start is left to onRequestPermissionsResult; e.g. a video call with audio granted
     * but not the camera asks for code 23 and starts only when that grant arrives.
     */
    protected void requestCallPermissions() {
        if (requestPermission(Manifest.permission.RECORD_AUDIO, 22)) {
            if (!rtcManager.videoEnabled || requestPermission(Manifest.permission.CAMERA, 23)) {
                rtcManager.start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(sensorManager != null) {
            // Paired with the unregister in onPause, so the sensor drives the wake lock only while
            // the screen is in the foreground.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if(wakeLock != null && wakeLock.isHeld()) {
            // With reference counting off, one release frees the lock however often acquire ran,
            // so the screen is not left off while paused.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
        }
    }


    /**
     * Returns true only when the permission is already granted; otherwise it starts an
     * asynchronous request whose answer comes back to onRequestPermissionsResult with the same
     * code.
     */
    public boolean requestPermission(final String permission, final int requestCode) {
        Log.i(TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + " " + requestCode);

        // Codes 22 and 23 continue the chain begun in requestCallPermissions; other codes are
        // ignored. A denial, or an empty result array from a cancelled prompt, shows a toast and
        // ends the call through onEncCallClicked.
        switch (requestCode) {
            case 22: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Audio is granted: a video call still needs the camera before start, while a
                    // voice call starts now.
                    if (rtcManager.videoEnabled) {
                        requestPermission(Manifest.permission.CAMERA, 23);
                    } else {
                        rtcManager.start();
                    }
                } else {
                    showToast("No permission for " + Manifest.permission.RECORD_AUDIO);
                    onEncCallClicked(null);
                }
                break;
            }
            case 23: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    rtcManager.start();
                } else {
                    showToast("No permission for " + Manifest.permission.CAMERA);
                    onEncCallClicked(null);
                }
                break;
            }
        }
    }


    public final void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posting to the UI thread lets this be called from any thread; null or empty
                // messages show nothing.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public void onUserJoined2(int uid) {
        // Reached only for the first remote user, since the manager drops later joins while
        // remoteUid is set.
        renderRemoteView(uid, (FrameLayout) findViewById(R.id.remote_video_view_container));
    }


    public void renderRemoteView(int uid, FrameLayout frameLayout) {
        renderRemoteView(uid, frameLayout, 1);
    }

    public SurfaceView renderRemoteView(int uid, FrameLayout frameLayout, int mode) {
        // The container holds one remote view at a time, so any earlier surface is removed first.
        if (frameLayout.getChildCount() >= 1) {
            frameLayout.removeAllViews();
        }
        SurfaceView remoteSurfaceView = RtcEngine.CreateRendererView(getBaseContext());
        frameLayout.addView(remoteSurfaceView);
        // Without an engine, e.g. after the call ended, the new surface is still added but is not
        // bound to any stream.
        if (rtcManager.rtcEngine != null) {
            rtcManager.rtcEngine.setRemoteRenderMode(uid, mode);
            rtcManager.rtcEngine.setupRemoteVideo(new VideoCanvas(remoteSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
        // The uid tag lets onUserMuteVideo2 check that the surface belongs to the user whose video
        // changed.
        remoteSurfaceView.setTag(uid);
        return remoteSurfaceView;
    }
    private void leaveChannel()
    {

        if (rtcManager.rtcEngine != null) {
            rtcManager.rtcEngine.leaveChannel();
        }
    }
    @Override
    public void onUserOffline2(int uid, int reason) {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.remote_video_view_container);

        // Clears the remote view whichever uid went offline, since renderRemoteView keeps at most
        // one surface there.
        frameLayout.removeAllViews();
    }


    @Override
    public void onLastmileQuality2(int quality) {

        String mess = "";
        // Maps quality codes 0 to 6 to a toast text; any other value leaves mess empty and shows
        // nothing. The manager already posted this call to the UI thread, so the toast is shown
        // directly.
        switch (quality) {
            case 0:
                mess = "质量未知";
                break;
            case 1:
                mess = "质量优良";
                break;
            case 2:
                mess = "质量好";
                break;
            case 3:
                mess = "质量差";
                break;
            case 4:
                mess = "质量不好";
                break;
            case 5:
                mess = "质量坏";
                break;
            case 6:
                mess = "质量下降";
                break;
        }
        if (!TextUtils.isEmpty(mess)) {
            Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_LONG).show();
        }


    }


    @Override
    public void onConnectionLost2() {

    }


    @Override
    public void onStreamMessage2(int uid, int streamId, byte[] data) {

    }

    public void onLocalAudioMuteClicked(View view) {

        // Expects the clicked view to be a ViewGroup whose first child is the mute ImageView; that
        // image's selected state serves as the mute flag.
        ImageView iv = (ImageView) ((ViewGroup) view).getChildAt(0);


        // Toggles flag and icon first, e.g. unselected becomes selected with mute_icon, then mutes
        // the engine with the new state, true in that case.
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.mipmap.mute_unchosen_icon);

        } else {
            iv.setSelected(true);
            iv.setImageResource(R.mipmap.mute_icon);
        }

        if (rtcManager.rtcEngine != null) {
            rtcManager.rtcEngine.muteLocalAudioStream(iv.isSelected());
        }
    }

    /**
     * Also called with a null view when a permission is denied; the view is not used.
     */
    public void onEncCallClicked(View view) {


        leaveChannel();   //leave the channel
        // The engine is destroyed on a separate thread, off the UI thread, while the field is
        // cleared at once so later guarded calls skip the engine.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RtcEngine.destroy();     //release the engine
            }
        }).start();
        rtcManager.rtcEngine = null;      //clear the engine reference
        // Releases the wake lock with reference counting off so one release frees it, and stops
        // proximity updates before the screen closes.
        if(sensorManager != null) {
            wakeLock.setReferenceCounted(false);
            wakeLock.release();                  //release the proximity wake lock
            sensorManager.unregisterListener(this);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // finish runs 500 ms later through a Handler on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },500); //finish after 0.5 second
            }
        });
    }

    @Override
    public void onUserMuteVideo2(final int uid, boolean muted) {
        FrameLayout so = (FrameLayout)findViewById(R.id.remote_video_view_container);
        SurfaceView surfaceView = (SurfaceView)so.getChildAt(0);
        // Only the first child is checked: if the container is empty or the tag holds another uid,
        // nothing changes; e.g. uid 7 muted with a surface tagged 7 hides it with GONE, and
        // unmuted shows it again.
        Object tag = surfaceView == null ? null : surfaceView.getTag();
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        needsLayoutRefresh = true;
    }

    boolean needsLayoutRefresh = true;

    boolean audioMuted = true;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] its = event.values;
        // Only proximity events are handled.
        if (its != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            System.out.println("its[0]:" + its[0]);
            // 手贴近距离感应器时 its[0] 为 0.0
            if (its[0] == 0.0 && !rtcManager.videoEnabled) {// 贴近手机
                System.out.println("hands up");
                Log.d(TAG, "hands up in calling activity");
                // A second acquire while held is skipped, and in callPhase 2 the screen stays on
                // even when covered.
                if(wakeLock.isHeld()) {
                    return;
                }else {
                    if(callPhase == 2) {

                    } else {
                        // Not reference-counted, so the single release in the else branch, onPause
                        // or onEncCallClicked frees it fully.
                        wakeLock.setReferenceCounted(false);
                        wakeLock.acquire();             //set screen turn off
                    }
                }
            } else {// 远离手机
                System.out.println("hands moved");
                Log.d(TAG, "hands moved in calling activity");
                if(!wakeLock.isHeld()) {
                    return;
                }else {
                    wakeLock.setReferenceCounted(false);
                    wakeLock.release();           //set screen turn on
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public SurfaceView getLocalView() {
        return null;
    }
}
