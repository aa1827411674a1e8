/*
 * A video player view built on the GSY standard player that keeps a cover image shown until video
 * frames arrive, hides its control bars outside fullscreen, and puts start taps through a Wi-Fi
 * check. Each changeUiTo* override calls the parent first and then adjusts visibility through
 * setViewShowState. setViewShowState refuses to hide the cover layout and forces the bottom bar
 * GONE unless fullscreen. A tap or seek drag sets userInteracting so the playing and buffering
 * states leave the controls alone, until changeUiToNormal clears it. Off Wi-Fi, showWifiDialog
 * prompts before playing fullscreen with sound, remembering a confirm in the static wifiAllowed
 * flag that every instance shares.
 */
package com.melnetro.worldtalk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.util.ContextUtils;
import melnetro.basecode.util.Logger;

public class CoverVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Answer to the mobile-data prompt: null means not yet asked and true means play without
     * asking; the shown code only ever sets it to true.
     */
    public static Boolean wifiAllowed;
    ImageView thumbImage;

    String coverUrl;
    int coverPosition;

    private ImageView muteImage;
    private OnClickStartIconListener clickStartIconListener;
    OnVideoLongClickListener videoLongClickListener;

    protected boolean userInteracting;// 用户正与视频交互
    private boolean toggleState;

    public CoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cover_video_player;
    }

    @Override
    protected void init(Context context) {
        // 设置自定义大小按钮图标
        setEnlargeImageRes(R.mipmap.video_to_big);
        setEnlargeImageRes(R.mipmap.video_to_small);
        // Views are looked up only after super.init, which inflates the layout named by
        // getLayoutId().
        super.init(context);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        muteImage = (ImageView) findViewById(R.id.img_mute);

        View layoutTop = findViewById(R.id.layout_top);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutTop.getLayoutParams();
        // Moves the top control bar down by the app-wide toolbar offset.
        lp.topMargin = MyApp.getInstance().getToolbarOffset();
        layoutTop.setLayoutParams(lp);
        layoutTop.requestLayout();

        muteImage.setVisibility(GONE);

        // 设置封面图片一直显示
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // 进度条固定为从左到右
        mProgressBar.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        mBottomProgressBar.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        // Both control bars start hidden; later state changes reveal them only in the cases
        // handled below.
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);

        // Queued with post, so the runnable runs after init and the constructor have returned.
        post(new CoverVideoPlayerInitRunnable(this));
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        Logger.log("CoverVideoPlayer", "setViewShowState:" + (view == null ? null : view.getClass().getSimpleName()) + ":" + mIfCurrentIsFullscreen);
        // Only onSurfaceUpdated may hide the cover layout, and it calls setVisibility directly.
        // Any non-VISIBLE request that arrives here is dropped, so the parent's state changes
        // cannot blank the cover before frames arrive.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        // 设置全屏按钮
        if (mIfCurrentIsFullscreen) {
            if (mFullscreenButton != null)
                mFullscreenButton.setImageResource(R.mipmap.video_to_small);
        } else {
            if (mFullscreenButton != null)
                mFullscreenButton.setImageResource(R.mipmap.video_to_big);
        }

        // 非全屏时底部栏始终隐藏
        if (view == mBottomContainer) {
            if (mIfCurrentIsFullscreen) {
                super.setViewShowState(view, visibility);
            } else {
                super.setViewShowState(view, GONE);
            }
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // INVISIBLE for the bottom bar still becomes GONE outside fullscreen, through the check in
        // setViewShowState.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // While the user is tapping or seeking, the visibility the parent chose is kept instead of
        // being hidden again.
        if (!userInteracting) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }


    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!userInteracting) {
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mTopContainer, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mTopContainer, VISIBLE);
        } else {
            setViewShowState(mBottomContainer, GONE);
            setViewShowState(mTopContainer, GONE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        Logger.log("CoverVideoPlayer", "屏幕 changeUiToNormal:" + mIfCurrentIsFullscreen);
        // Returning to the idle state ends the interaction, so the next playing state hides the
        // controls again.
        this.userInteracting = false;
    }

    @Override
    public void onSurfaceUpdated(Surface s) {
        super.onSurfaceUpdated(s);
        //开始播放了才能隐藏
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        Logger.log("CoverVideoPlayer", "onClickUiToggle:" + mIfCurrentIsFullscreen);
        // In locked fullscreen a tap only reveals the lock button. The parent toggle and the
        // userInteracting flag are skipped, so the controls stay hidden.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        this.userInteracting = true;
        super.onClickUiToggle(e);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.userInteracting = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Logger.log("CoverVideoPlayer", "屏幕 startWindowFullscreen:" + mIfCurrentIsFullscreen);
        // The parent returns a new player for the fullscreen window; copying the cover url and
        // position gives it the same cover image.
        CoverVideoPlayer coverVideoPlayer = (CoverVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        coverVideoPlayer.setCoverImage(coverUrl, coverPosition);
        return coverVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Logger.log("CoverVideoPlayer", "屏幕 showSmallVideo:" + mIfCurrentIsFullscreen);
        CoverVideoPlayer coverVideoPlayer = (CoverVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The floating small player gets no start button: it is hidden and the field on that copy
        // is set to null.
        coverVideoPlayer.mStartButton.setVisibility(View.GONE);
        coverVideoPlayer.mStartButton = null;
        return coverVideoPlayer;
    }

    @Override
    public CoverVideoPlayer getFullWindowPlayer() {
        return (CoverVideoPlayer) super.getFullWindowPlayer();
    }

    /**
     * Gives classes in this package static read access to the parent's protected mChangePosition
     * flag, which they cannot reach directly from another package.
     */
    static boolean isChangingPosition(CoverVideoPlayer player) {
        return player.mChangePosition;
    }


    /**
     * 设置封面图片和缩略图位置
     */
    public void setCoverImage(String url, int position) {
        this.coverUrl = url;
        this.coverPosition = position;
        // Each call loads the cover into thumbImage and attaches a new long-click listener in
        // place of the previous one.
        GlideHelper.getGlideRequests(getContext().getApplicationContext()).load(coverUrl).into(thumbImage);
        thumbImage.setOnLongClickListener(new CoverVideoPlayerLongClickListener(this));
    }

    public interface OnVideoLongClickListener {

        void onLongClick();
    }

    public void setOnClickStartIconListener(OnClickStartIconListener clickStartIconListener) {
        this.clickStartIconListener = clickStartIconListener;
    }

    public void setOnVideoLongClickListener(OnVideoLongClickListener videoLongClickListener) {
        this.videoLongClickListener = videoLongClickListener;
    }

    public void setMuteImg(boolean isMute) {
        if (muteImage != null) {
            muteImage.setImageResource(isMute ? R.mipmap.circle_voice_muted : R.mipmap.circle_voice_mute);
        }
    }

    public void setMuteImgVisible(boolean visible) {
        // 静音图标的可见性不随此调用改变
    }

    @Override
    protected void clickStartIcon() {
        // The listener is told of the tap before the parent handles it.
        if (clickStartIconListener != null) {
            clickStartIconListener.onStartIconClick();
        }
        super.clickStartIcon();
    }

    /**
     * 启动播放，带有网络检查
     */
    public void startPlayWithNetworkCheck() {
        // On Wi-Fi playback starts at once; otherwise the decision passes to showWifiDialog.
        if (ContextUtils.isWifiConnected(MyApp.getInstance())) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }

    /**
     * 切换状态并返回切换前的值
     */
    public boolean toggle() {
        // Example: with the field false, the first call returns false and leaves it true, and the
        // second call returns true.
        boolean toggleState = this.toggleState;
        this.toggleState = !this.toggleState;
        return toggleState;
    }

    @Override
    protected void startButtonLogic() {
        Logger.log("CoverVideoPlayer", "startButtonLogic:" + mIfCurrentIsFullscreen);
        // With the mute icon visible, the parent's start handling runs unchanged. Otherwise a tap
        // on Wi-Fi opens fullscreen with sound and prepares the video there, and a tap off Wi-Fi
        // goes to the data prompt.
        if (muteImage.getVisibility() == View.VISIBLE) {
            super.startButtonLogic();
        } else if (ContextUtils.isWifiConnected(MyApp.getInstance())) {
            GSYVideoManager.instance().setNeedMute(false);
            startWindowFullscreen(mContext, false, true);
            // prepareVideo is called on the fullscreen copy, not on this inline player.
            getFullWindowPlayer().prepareVideo();
        } else {
            showWifiDialog();
        }
    }

    @Override
    protected void showWifiDialog() {
        // With no network at all, no prompt is shown and playback starts directly in fullscreen
        // with sound.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            startWindowFullscreen(getContext(), false, true);
            GSYVideoManager.instance().setNeedMute(false);
            return;
        }

        // When null, the prompt is shown: confirm records true so later calls skip it, while
        // cancel only dismisses and leaves null, so the prompt returns next time. When false,
        // nothing happens.
        if (wifiAllowed == null) {
            new CommonDialog.Builder(mContext).setTitle(mContext.getString(R.string.circle_video_wifi_tip)).setConfirmButton(mContext.getString(R.string.circle_video_wifi_confirm), dialog -> {
                dialog.dismiss();
                startPlayLogic();
                startWindowFullscreen(getContext(), false, true);
                GSYVideoManager.instance().setNeedMute(false);
                wifiAllowed = true;
            }).setCancelButton(mContext.getString(R.string.circle_video_wifi_cancel), Dialog::dismiss).create().show();
        } else if (wifiAllowed) {
            startPlayLogic();
            startWindowFullscreen(getContext(), false, true);
            GSYVideoManager.instance().setNeedMute(false);
        }
    }


    public interface OnClickStartIconListener {

        void onStartIconClick();
    }
}
