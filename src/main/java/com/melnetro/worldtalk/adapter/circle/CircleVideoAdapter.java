/*
 * Binds each VideoInfo to a GSY video player in a list cell. It sizes the player to the video's
 * aspect ratio, sets the cover and a lazy URL, hides the title and back button, and tags the
 * player with TAG and its layout position so GSY can identify which list cell is playing. A new
 * VideoPlayerCallback is attached on every bind. setAudioEnabled changes the mute flag on the
 * shared GSYVideoManager.
 */
package com.melnetro.worldtalk.adapter.circle;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.worldtalk.data.VideoInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.BuriedPointGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleVideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    public static final String TAG = CircleVideoAdapter.class.getSimpleName();

    public CircleVideoAdapter(@Nullable List<VideoInfo> data) {
        super(R.layout.item_circle_video, data);
    }

    /**
     * The flag is passed unchanged to setNeedMute, so true mutes; it applies to the shared
     * manager, not to one row.
     */
    public static void setAudioEnabled(boolean enabled) {
        GSYVideoManager.instance().setNeedMute(enabled);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        BuriedPointGSYVideoPlayer player = helper.getView(R.id.gsy_video_circle);

        // For 1280 by 720 the ratio becomes "1280:720"; if either size is 0 or less, the player
        // keeps whatever ratio its layout params already hold.
        if (item.getHeight() > 0 && item.getWidth() > 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) player.getLayoutParams();
            lp.dimensionRatio = item.getWidth() + ":" + item.getHeight();
            player.setLayoutParams(lp);
        }

        //初始化视频封面的图片，加载网络封面时的替代图片
        player.setCoverImage(item.getThumbnail(), R.mipmap.ic_launcher_ad);
        //设置播放地址
        player.setUpLazy(item.getUrl(), true, null, null, "");
        //隐藏标题和返回按钮
        player.getTitleTextView().setVisibility(View.GONE);
        // The hidden back button is also what VideoPlayerCallback.onClickStartIcon checks before
        // opening fullscreen from the cell.
        player.getBackButton().setVisibility(View.GONE);
        //记住当前播放的位置
        int currentPosition = helper.getLayoutPosition();
        player.setPlayTag(TAG);
        //设置播放位置
        player.setPlayPosition(currentPosition);
        player.setAutoFullWithSize(false);
        //音频焦点丢失时不释放
        player.setReleaseWhenLossAudio(false);
        //全屏动画
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);

        // Replaced on each bind so the callback always refers to the player of the current cell.
        player.setVideoAllCallBack(new VideoPlayerCallback(this, player));
    }
}
