// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): listener.VideoAllCallBack.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events, each with the video url and extra objects (the title, the player).
 * The app's obfuscated implementors (com.shuyu.gsyvideoplayer.e.i_2, methods a..w) map by
 * behaviour: d=onQuitFullscreen, f=onPrepared, j=onClickStartIcon, m=onEnterFullscreen,
 * o=onClickBlankFullscreen; the rest are empty in every implementor and take the remaining names
 * in order: a=onStartPrepared b=onClickStartError c=onClickStop e=onClickStopFullscreen
 * g=onClickResume h=onClickResumeFullscreen i=onClickSeekbar k=onClickSeekbarFullscreen
 * l=onAutoComplete n=onComplete p=onQuitSmallWidget q=onEnterSmallWidget
 * r=onTouchScreenSeekVolume s=onTouchScreenSeekPosition t=onTouchScreenSeekLight u=onPlayError
 * v=onClickStartThumb w=onClickBlank.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickStopFullscreen(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickResumeFullscreen(String url, Object... objects);

    void onClickSeekbar(String url, Object... objects);

    void onClickSeekbarFullscreen(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);

    void onEnterSmallWidget(String url, Object... objects);

    void onTouchScreenSeekVolume(String url, Object... objects);

    void onTouchScreenSeekPosition(String url, Object... objects);

    void onTouchScreenSeekLight(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onClickStartThumb(String url, Object... objects);

    void onClickBlank(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);
}
