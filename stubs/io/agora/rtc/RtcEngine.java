// Stand-in for the Agora RTC SDK (io.agora.rtc, native, not used here): no audio or video; engines that join
// the same channel name in this process see each other (user joined / offline), through a static registry.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Events reach the handler on one background thread, as with the SDK, so handlers post UI work
 * to the main thread themselves.
 */
public class RtcEngine {

    /** Remote video state "decoding" (onRemoteVideoStateChanged). */
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;
    /** onAudioRouteChanged values. */
    public static final int AUDIO_ROUTE_EARPIECE = 1;
    public static final int AUDIO_ROUTE_SPEAKERPHONE = 3;
    /** onUserOffline reasons. */
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int USER_OFFLINE_DROPPED = 1;

    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-events");
        thread.setDaemon(true);
        return thread;
    });
    private static int nextUid = 10001;
    private static RtcEngine current;

    private final String appId;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinTime;
    private boolean videoEnabled;
    private boolean speakerphone;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean destroyed;
    private IAudioFrameObserver audioFrameObserver;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    /**
     * A new engine for each call. The last created one is the one the static destroy() releases.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("context and handler are required");
        }
        current = new RtcEngine(appId, handler);
        return current;
    }

    /**
     * Releases the last created engine; it leaves its channel first (without onLeaveChannel).
     */
    public static synchronized void destroy() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Joins channelName; uid 0 lets the engine pick one. Returns 0, or a negative error when
     * already in a channel, destroyed or the channel name is empty.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (destroyed) {
            return -7;
        }
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        final List<RtcEngine> others;
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return -17;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            joinTime = System.currentTimeMillis();
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            others = new ArrayList<>(members);
            members.add(this);
        }
        final int myUid = uid;
        final boolean myVideo = videoEnabled;
        events.execute(() -> {
            handler.onJoinChannelSuccess(channelName, myUid, 0);
            for (RtcEngine other : others) {
                other.handler.onUserJoined(myUid, 0);
                if (myVideo && !localVideoMuted) {
                    other.handler.onRemoteVideoStateChanged(myUid, REMOTE_VIDEO_STATE_DECODING, 0, 0);
                    other.handler.onFirstRemoteVideoDecoded(myUid, 0, 0, 0);
                }
                handler.onUserJoined(other.uid, 0);
                if (other.videoEnabled && !other.localVideoMuted) {
                    handler.onRemoteVideoStateChanged(other.uid, REMOTE_VIDEO_STATE_DECODING, 0, 0);
                    handler.onFirstRemoteVideoDecoded(other.uid, 0, 0, 0);
                }
            }
        });
        return 0;
    }

    /**
     * Leaves the channel: the others get onUserOffline, this engine onLeaveChannel.
     */
    public int leaveChannel() {
        final IRtcEngineEventHandler.RtcStats stats = leave();
        if (stats == null) {
            return destroyed ? -7 : 0;
        }
        events.execute(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    private IRtcEngineEventHandler.RtcStats leave() {
        final List<RtcEngine> others;
        final int myUid;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return null;
            }
            List<RtcEngine> members = channels.get(channel);
            others = new ArrayList<>();
            if (members != null) {
                members.remove(this);
                others.addAll(members);
                if (members.isEmpty()) {
                    channels.remove(channel);
                }
            }
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinTime) / 1000);
            stats.users = others.size() + 1;
            myUid = uid;
            channel = null;
            remoteCanvases.clear();
        }
        events.execute(() -> {
            for (RtcEngine other : others) {
                other.handler.onUserOffline(myUid, USER_OFFLINE_QUIT);
            }
        });
        return stats;
    }

    private void release() {
        leave();
        destroyed = true;
        audioFrameObserver = null;
        localCanvas = null;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int startPreview() {
        return videoEnabled ? 0 : -3;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return -2;
        }
        synchronized (RtcEngine.class) {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int switchCamera() {
        return videoEnabled ? 0 : -3;
    }

    /**
     * Output route; the handler hears onAudioRouteChanged (3 speakerphone, 1 earpiece).
     */
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        events.execute(() -> handler.onAudioRouteChanged(enabled ? AUDIO_ROUTE_SPEAKERPHONE : AUDIO_ROUTE_EARPIECE));
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    /**
     * Kept, but no frames come: there is no microphone here.
     */
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return 0;
    }
}
