/*
 * Full-window video viewer for chat messages. The caller passes a URL and a local flag. onCreate
 * turns local paths into file URIs, configures the player and starts playback straight into the
 * full window. Pause and destroy are forwarded to the player singleton. Static members hold a
 * playing flag and set the singleton's mute setting.
 */
package com.melnetro.worldtalk.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

import melnetro.basecode.util.ToastUtil;

public class VideoViewActivity extends BaseActivity {
    private CoverVideoPlayer player;
    private String url;
    /**
     * True when the URL names a file on the device rather than a remote address.
     */
    boolean local;
    /** Remote videos may be saved from the long-press options; a local file is already saved. */
    boolean videoSaveEnabled;
    /** Whether the viewer's player is playing in the normal (not full-window) state. */
    static boolean playing;

    static void setPlayingState(boolean isPlaying) {
        playing = isPlaying;
    }

    /**
     * Passes the inverse of the flag to the player singleton as its mute setting.
     */
    static void setSoundEnabled(boolean enabled) {
        GSYVideoManager.instance().setNeedMute(!enabled);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        url = getIntent().getStringExtra("url");
        // A null or empty URL shows an error toast and returns without creating a player; the
        // activity stays open.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(R.string.error_data);
            return;
        }
        local = getIntent().getBooleanExtra("local", false);
        videoSaveEnabled = !local;
        if (local && !url.contains("file://")) {
            url = "file://" + url;
        }
        player = findViewById(R.id.video_player);
        setupPlayer(this, player, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video the manager holds, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player when the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    /**
     * Both extras are read back in onCreate under the same keys, url and local.
     */
    public static void start(Context context, String url, boolean local) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("local", local);
        context.startActivity(intent);
    }

    private void setupPlayer(Context context, CoverVideoPlayer videoPlayer, String videoUrl) {
        // Lazy setup with caching while playing, no cache path, no headers and an empty title.
        videoPlayer.setUpLazy(videoUrl, true, null, null, "");
        // View.GONE hides the title and the back button.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setPlayTag(BaseActivity.className);
        // Auto-full by size, release on audio loss, the full-window animation and touch gestures
        // are all switched off.
        videoPlayer.setAutoFullWithSize(false);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setVideoAllCallBack(new VideoPlayerListener(this, videoPlayer));
        videoPlayer.startPlayLogic();
        // Playback starts before the switch to the full window.
        videoPlayer.startWindowFullscreen(context, false, true);
    }
}
