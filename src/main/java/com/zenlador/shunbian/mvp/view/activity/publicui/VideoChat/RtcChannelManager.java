/*
 * Runs one RtcEngine call session for a call screen. start creates the engine, turns video on with
 * a fixed profile, binds the local preview surface supplied by the callback and joins a named
 * channel, in that order. Engine events arrive on the engine's own callback thread and are
 * re-posted to the UI thread of the application's current activity, then forwarded to the
 * RtcCallback given in the constructor. That callback both receives these events and provides the
 * local SurfaceView, and the activity reads and clears the rtcEngine field directly.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.VideoChat;

import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.zenlador.shunbian.App;
import com.zenlador.shunbian.utils.AppConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class RtcChannelManager  {
    protected static final String TAG = "a";

    /**
     * Stays null until start runs initEngine; callers outside start check it for null before use,
     * since the activity also sets it back to null when the call ends.
     */
    protected RtcEngine rtcEngine;
    protected int channelProfile;
    /**
     * Uid of the first remote user to join; 0 means none has been recorded yet.
     */
    public int remoteUid;
    /**
     * Must be set before start: when false, joinChannel turns video and the speakerphone off after
     * configureVideo enabled video, giving a voice-only call, and the activity reads it to decide
     * whether to ask for the camera.
     */
    public boolean videoEnabled = false;
    protected String appId = "YOUR_AGORA_APP_ID";   //the rtc id
    protected String channelName = "quebao";
    protected String fallbackChannelName = "雀小宝语音视频通话频道";

    private RtcCallback callback;

    /**
     * Each handler runs on the engine's thread, so it re-posts to the UI thread before touching
     * the callback; the callback is checked for null at that later point.
     */
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserJoined(final int uid, int elapsed) {
            App.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first joiner is taken: while remoteUid is nonzero, later
                    // onUserJoined events are dropped and not forwarded.
                    if (remoteUid == 0) {
                        remoteUid = uid;
                        if (callback != null) {
                            callback.onUserJoined2(uid);
                        }
                    }
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, final int reason) {
            App.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onUserOffline2(uid, reason);
                    }
                }
            });
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        }

        @Override
        public void onUserMuteVideo(final int uid, final boolean muted) {
            App.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onUserMuteVideo2(uid, muted);
                    }
                }
            });
        }

        @Override
        public void onLastmileQuality(final int quality) {
            App.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onLastmileQuality2(quality);
                    }
                }
            });
        }

        @Override
        public void onConnectionLost() {
            App.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onConnectionLost2();
                    }
                }
            });
        }

        @Override
        public void onStreamMessage(final int uid, final int streamId, final byte[] data) {
            App.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onStreamMessage2(uid, streamId, data);
                    }
                }
            });
        }
    };


    /**
     * Implemented by the call activity: the methods ending in 2 receive engine events already
     * moved to the UI thread, and getLocalView supplies the surface for the local preview during
     * start.
     */
    interface RtcCallback {
        void onUserJoined2(int uid);
        void onUserOffline2(int uid, int reason);
        void onUserMuteVideo2(int uid, boolean muted);
        void onLastmileQuality2(int quality);
        void onConnectionLost2();
        void onStreamMessage2(int uid, int streamId, byte[] data);
        SurfaceView getLocalView();
    }

    public RtcChannelManager(RtcCallback rtcCallback) {
        callback = rtcCallback;
    }

    /**
     * Order matters: the engine must exist before video is configured, and joinChannel may switch
     * video back off, so it runs last. Apart from an Exception while creating the engine, which is
     * rethrown, each step catches its own exceptions and start goes on to the next.
     */
    public void start() {
        initEngine();
        configureVideo();
        setupLocalVideo();
        joinChannel();
    }


    private void initEngine() {   // initialization the engine
        try {
            rtcEngine = RtcEngine.create(App.getInstance(), AppConfig.getAgoraId(), eventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // The creation failure is logged and rethrown with its stack trace in the message, so
            // start stops here; an Error is caught below and leaves rtcEngine null, after which
            // each later step throws inside its own try block and only prints it.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        } catch (Error e) {
            //errors are swallowed to avoid crashing
        }
    }

    private void configureVideo() {  //enable the video and set its profile
        try {
            rtcEngine.enableVideo();
            rtcEngine.setVideoProfile(48, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupLocalVideo() {    //set up the local video
        try {
            SurfaceView surface = this.callback.getLocalView();
            // Binds the callback's surface as the local preview; any exception here, a null engine
            // included, is printed and start still goes on to join.
            rtcEngine.setupLocalVideo(new VideoCanvas(surface, 3, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void joinChannel() {   //join the channel

        try {

            // For voice-only calls video is switched off again after configureVideo enabled it,
            // and audio is routed away from the speakerphone.
            if (!videoEnabled) {
                rtcEngine.disableVideo();

                rtcEngine.setEnableSpeakerphone(false);
            }
            //set the key as null
            int retVal = rtcEngine.joinChannel(null, TextUtils.isEmpty(channelName) ? "quebao" : channelName, TextUtils.isEmpty(fallbackChannelName) ? "雀小宝语音视频通话频道" : fallbackChannelName, channelProfile);
            // The join result code is only logged, not checked.
            Log.e(TAG, "" + retVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while rtcEngine is null, as before start or after the activity clears it.
     */
    public void stopRecording() {
        if (rtcEngine != null) {
            rtcEngine.stopAudioRecording();
        }
    }
}
