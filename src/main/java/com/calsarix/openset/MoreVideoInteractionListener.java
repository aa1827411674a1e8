/*
 * Handles playback events of a reward video in the flow named by label. Each event is logged with
 * the label prefix. The reward callbacks go through one guarded step that tells the caller about
 * the reward. The rewarded flag ties onRewardVerify and onRewardStepVerify together, so
 * onVideoReward runs at most once per instance, however often either callback fires.
 */
package com.calsarix.openset;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

class MoreVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    final KsAdManager adManager;
    final KsAdManager.OnADVideoListener listener;
    private static final String label = "再看一个";
    /**
     * Set on the first reward and never cleared, so one instance rewards only once.
     */
    private boolean rewarded;

    MoreVideoInteractionListener(KsAdManager adManager, KsAdManager.OnADVideoListener listener) {
        this.adManager = adManager;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        Log.e("-----------", "再看一个" + "激励视频广告点击");
    }

    @Override
    public void onPageDismiss() {
        Log.e("-----------", label + "激励视频广告关闭");
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        Log.e("-----------", label + "激励视频广告播放出错");
    }

    @Override
    public void onVideoPlayEnd() {
        Log.e("-----------", label + "激励视频广告播放完成");
    }

    @Override
    public void onVideoPlayStart() {
        Log.e("-----------", label + "激励视频广告播放开始");
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        Log.e("-----------", label + "激励视频广告跳过播放完成");
    }

    @Override
    public void onRewardVerify() {
        Log.e("-----------", label + "激励视频广告获取激励");
        rewardOnce();
    }

    /**
     * Checks and sets the flag before calling the listener, so any repeat call returns early. For
     * example, onRewardVerify followed by two step callbacks gives a single onVideoReward.
     */
    private void rewardOnce() {
        if (rewarded) {
            return;
        }
        rewarded = true;
        listener.onVideoReward("");
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // Both task values pass through adManager.getSceneName only to build the log text.
        Log.e("-----------", "激励视频广告分阶段获取激励，当前任务类型为：" + adManager.getSceneName(taskType) + "，当前完成任务类型为：" + adManager.getSceneName(currentTaskStatus));
        // The first stage or normal verification fires onVideoReward once with an empty string.
        rewardOnce();
    }

    @Override
    public void onExtraRewardVerify(int rewardType) {
        // Extra rewards are only logged and never reach the caller.
        Log.e("-----------", label + "激励视频广告获取额外奖励：" + rewardType);
    }
}
