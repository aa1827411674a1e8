/*
 * Opens a game when a whole list row is clicked, following the same rules as the child-click
 * listener.
 */
package com.melnetro.worldtalk.ui.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.data.GameInfo;
import com.melnetro.worldtalk.web.GameWebViewActivity;
import com.melnetro.worldtalk.web.LandscapeGameActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class GameItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GameActivity activity;

    GameItemClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the activity's adapter by position, so the adapter must hold the
        // list being shown.
        GameInfo item = activity.adapter.getItem(position);
        // Show type 1 uses GameWebViewActivity, every other value LandscapeGameActivity, and both
        // get the download URL or a fixed default under bundle_url.
        if (item.getShowType() == 1) {
            Intent intent = new Intent(activity, GameWebViewActivity.class);
            intent.putExtra("bundle_url", TextUtils.isEmpty(item.getDownloadUrl()) ? "https://testdrapi.gamehollywood.com/index.html" : item.getDownloadUrl());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LandscapeGameActivity.class);
            intent.putExtra("bundle_url", TextUtils.isEmpty(item.getDownloadUrl()) ? "https://testdrapi.gamehollywood.com/index.html" : item.getDownloadUrl());
            activity.startActivity(intent);
        }
    }
}
