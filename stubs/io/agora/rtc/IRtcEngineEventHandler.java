// Stand-in for the Agora RTC event handler (no-op callbacks; the stand-in engine fires none).
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onConnectionLost() {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }
}
