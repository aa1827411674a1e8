/*
 * Opens a game when a child view inside a list row is clicked, choosing the screen by the item's
 * show type.
 */
package com.melnetro.worldtalk.ui.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melnetro.worldtalk.data.GameInfo;
import com.melnetro.worldtalk.web.GameWebViewActivity;
import com.melnetro.worldtalk.web.LandscapeGameActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class GameItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final GameActivity activity;

    GameItemChildClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GameInfo item = activity.adapter.getItem(position);
        // Show type 1 opens GameWebViewActivity; any other value, including 0, opens
        // LandscapeGameActivity.
        if (item.getShowType() == 1) {
            Intent intent = new Intent(activity, GameWebViewActivity.class);
            // The URL goes under the bundle_url key; when the item's download URL is null or empty
            // a fixed default address is passed instead.
            intent.putExtra("bundle_url", TextUtils.isEmpty(item.getDownloadUrl()) ? "https://testdrapi.gamehollywood.com/index.html" : item.getDownloadUrl());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LandscapeGameActivity.class);
            intent.putExtra("bundle_url", TextUtils.isEmpty(item.getDownloadUrl()) ? "https://testdrapi.gamehollywood.com/index.html" : item.getDownloadUrl());
            activity.startActivity(intent);
        }
    }
}
