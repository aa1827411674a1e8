/*
 * Reacts to the reward video that CheckAdStatusCallback loads. Closing the video marks it as
 * closed in AppSettings, disables AvatarUtil, logs out of ImManager and clears the unread-count
 * preference cache. The start, reward and error events do nothing.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.calsarix.openset.KsAdManager;
import com.melnetro.worldtalk.app.AppSettings;

import app.util.AvatarUtil;
import app.util.ImManager;
import app.util.UnreadCountStore;

class AdVideoCloseListener implements KsAdManager.OnADVideoListener {
    final CheckAdStatusCallback owner;

    AdVideoCloseListener(CheckAdStatusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void close() {
        AppSettings.rewardVideoClosed = true;
        AvatarUtil.setEnabled(false);
        ImManager.logout();
        UnreadCountStore.clearPreferencesCache();
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoReward(String s) {
    }

    @Override
    public void onError() {
    }
}
