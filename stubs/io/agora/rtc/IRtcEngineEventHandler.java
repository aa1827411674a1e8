// Stand-in for the Agora RTC SDK (io.agora.rtc, native, not used here): engine event callbacks; all default to nothing.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Statistics of a channel session; only the duration is kept. */
    public static class RtcStats {
        public int totalDuration;
        public int users;

        @Override
        public String toString() {
            return "RtcStats{totalDuration=" + totalDuration + ", users=" + users + "}";
        }
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onError(int err) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onAudioRouteChanged(int routing) {
    }
}
