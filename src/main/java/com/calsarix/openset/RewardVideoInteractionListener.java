package com.calsarix.openset;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * Callbacks for a reward video. Only onRewardVerify and onRewardStepVerify reach the caller, and
 * together they reward it once; every other event is just logged.
 */
class RewardVideoInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    final KsAdManager adManager;
    final KsAdManager.OnADVideoListener listener;
    private boolean rewarded;

    RewardVideoInteractionListener(KsAdManager adManager, KsAdManager.OnADVideoListener listener) {
        this.adManager = adManager;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        Log.e("-----------", "激励视频广告点击");
    }

    @Override
    public void onPageDismiss() {
        Log.e("-----------", "激励视频广告关闭");
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        Log.e("-----------", "激励视频广告播放出错");
    }

    @Override
    public void onVideoPlayEnd() {
        Log.e("-----------", "激励视频广告播放完成");
    }

    @Override
    public void onVideoPlayStart() {
        Log.e("-----------", "激励视频广告播放开始");
    }

    @Override
    public void onVideoSkipToEnd(long playDuration) {
        Log.e("-----------", "激励视频广告跳过播放完成");
    }

    @Override
    public void onRewardVerify() {
        Log.e("-----------", "激励视频广告获取激励");
        rewardOnce();
    }

    private void rewardOnce() {
        if (rewarded) {
            return;
        }
        rewarded = true;
        listener.onVideoReward("");
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        // Both ints go through getSceneName for the log text only.
        Log.e("-----------", "激励视频广告分阶段获取激励，当前任务类型为：" + adManager.getSceneName(taskType) + "，当前完成任务类型为：" + adManager.getSceneName(currentTaskStatus));
        // A stage callback fires onVideoReward with an empty string, at most once together with
        // onRewardVerify.
        rewardOnce();
    }

    @Override
    public void onExtraRewardVerify(int rewardType) {
        Log.e("-----------", "激励视频广告获取额外奖励：" + rewardType);
    }
}
