package com.melnetro.worldtalk.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.shuyu.gsyvideoplayer.o_2;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.CoverVideoPlayer;

import melnetro.basecode.util.ToastUtil;

public class VideoViewActivity extends BaseActivity {
    private CoverVideoPlayer player;
    private String url;
    boolean local;

    /**
     * Passes the flag straight to the player singleton.
     */
    static void setSoundEnabled(boolean enabled) {
        o_2.m().a(enabled);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        url = getIntent().getStringExtra("url");
        // With no url, only a toast is shown and the player is never set up.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(R.string.error_data);
            return;
        }
        local = getIntent().getBooleanExtra("local", false);
        if (local && !url.contains("file://")) {
            url = "file://" + url;
        }
        player = findViewById(R.id.video_player);
        setupPlayer(this, player, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        o_2.p();
    }

    @Override
    protected void onPause() {
        super.onPause();
        o_2.n();
    }

    /**
     * The extra keys "url" and "local" must match the ones read in onCreate.
     */
    public static void start(Context context, String url, boolean local) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("local", local);
        context.startActivity(intent);
    }

    private void setupPlayer(Context context, CoverVideoPlayer videoPlayer, String videoUrl) {
        videoPlayer.setUpLazy(videoUrl, true, null, null, "");
        // 8 is View.GONE, which hides the title and the back button.
        videoPlayer.getTitleTextView().setVisibility(8);
        videoPlayer.getBackButton().setVisibility(8);
        videoPlayer.setPlayTag(BaseActivity.className);
        videoPlayer.setAutoFullWithSize(false);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setVideoAllCallBack(new VideoPlayerListener(this, videoPlayer));
        // Playback starts first, and the window then switches to full screen.
        videoPlayer.startPlayLogic();
        videoPlayer.startWindowFullscreen(context, false, true);
    }
}
