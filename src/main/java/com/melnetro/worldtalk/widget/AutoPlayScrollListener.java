/*
 * Two scroll callbacks share one search over the rows currently laid out. When scrolling comes to
 * rest, onScrollStateChanged starts the first fully visible player. On every scroll step,
 * onScrolled releases all videos when no player is even partly visible. The search needs a
 * LinearLayoutManager, looks in each row for the view with id gsy_video_circle, and reuses one
 * Rect for the visibility test.
 */
package com.melnetro.worldtalk.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.util.ContextUtils;

/**
 * Plays the feed's videos by themselves: when the list comes to rest on Wi-Fi, the first video
 * that is wholly on screen starts, muted; once no video is left on screen, playback stops.
 */
public class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

    private final RecyclerView recyclerView;
    /**
     * Reused by every search to hold the player's visible part, so no Rect is allocated per scroll
     * step.
     */
    private final Rect visibleRect = new Rect();

    public AutoPlayScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playFirstVisible();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Runs on every scroll step, and a partly visible player is enough to keep playback going.
        if (findVisiblePlayer(false) == null) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void playFirstVisible() {
        // Off Wi-Fi nothing is started, but the release in onScrolled still applies.
        if (!ContextUtils.isWifiConnected(MyApp.getInstance())) {
            return;
        }
        GSYBaseVideoPlayer player = findVisiblePlayer(true);
        // A player that is already playing is left alone, so coming to rest does not restart it;
        // mute is set in the shared manager before the start.
        if (player != null && player.getCurrentState() != GSYBaseVideoPlayer.CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().setNeedMute(true);
            player.startPlayLogic();
        }
    }

    /**
     * The first shown row's player; with whole set, only one that is wholly on screen.
     */
    private GSYBaseVideoPlayer findVisiblePlayer(boolean whole) {
        // With any other layout manager no player is ever found, so every scroll step releases all
        // videos.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return null;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // A negative first position means nothing is laid out, such as when the list is empty.
        if (first < 0) {
            return null;
        }
        for (int i = first; i <= last; i++) {
            View item = manager.findViewByPosition(i);
            View player = item == null ? null : item.findViewById(R.id.gsy_video_circle);
            // Rows without a player are skipped, as are hidden players and players with no part on
            // screen.
            if (!(player instanceof GSYBaseVideoPlayer) || player.getVisibility() != View.VISIBLE
                    || !player.isShown() || !player.getLocalVisibleRect(visibleRect)) {
                continue;
            }
            // Only height is compared. A 400-pixel player with 300 pixels showing is skipped when
            // whole is set, but it is returned when whole is not set.
            if (!whole || visibleRect.height() >= player.getHeight()) {
                return (GSYBaseVideoPlayer) player;
            }
        }
        return null;
    }
}
