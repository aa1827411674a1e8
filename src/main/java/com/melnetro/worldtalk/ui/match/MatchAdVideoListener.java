/*
 * Reacts to the rewarded-video ad callbacks raised for the match screen. A granted reward resets
 * the Match_Undo counter in MatchKeyManager, and either an error or the start of playback clears
 * the fragment's loading indicator.
 */
package com.melnetro.worldtalk.ui.match;

import com.luck.picture.lib.R;
import com.calsarix.openset.KsAdManager;

import app.picture.style.MatchKeyManager;

import melnetro.basecode.util.ToastUtil;

class MatchAdVideoListener implements KsAdManager.OnADVideoListener {
    final MatchFragment fragment;

    MatchAdVideoListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoReward(String when) {
        MatchKeyManager.getInstance().resetCount(MatchKeyManager.MatchKeyEnum.Match_Undo);
    }

    @Override
    public void onError() {
        // Loading is dismissed here as well as in onVideoStart, so the indicator does not stay up
        // when no video ever plays.
        this.fragment.dismissLoading();
        ToastUtil.showShort(R.string.cant_get_ads_maintaining_please_wait);
    }

    @Override
    public void onVideoStart() {
        this.fragment.dismissLoading();
    }

    @Override
    public void close() {
    }
}
