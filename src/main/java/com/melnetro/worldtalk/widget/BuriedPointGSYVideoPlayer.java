/*
 * Extends the cover video player to record play statistics: each time playback enters the playing
 * state it stores the start time and counts one play, and each pause adds the time since then to a
 * duration total, both split by whether Wi-Fi is connected.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.manage.AppCountInfoManage;

import app.util.ContextUtils;

/**
 * 带有埋点统计的播放器
 */
public class BuriedPointGSYVideoPlayer extends CoverVideoPlayer {

    private long playStartTime;

    public BuriedPointGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    @Override
    protected void clickStartIcon() {
        super.clickStartIcon();


    }


    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // 状态 2 记录开始时间和播放次数，状态 5 统计本次播放时长
        switch (state) {
            case CURRENT_STATE_PLAYING:
                playStartTime = System.currentTimeMillis();
                if (ContextUtils.isWifiConnected(MyApp.getInstance())) {
                    AppCountInfoManage.addCircleVideoPlayWifiCount();
                } else {
                    AppCountInfoManage.addCircleVideoPlayNoWifiCount();
                }
                break;
            case CURRENT_STATE_PAUSE:
                // Wi-Fi is checked again at pause, so a play started on Wi-Fi and paused on mobile
                // data adds its duration to the non-Wi-Fi total.
                if (ContextUtils.isWifiConnected(MyApp.getInstance())) {
                    AppCountInfoManage.addCircleVideoPlayWifiDuration((int) (System.currentTimeMillis() - playStartTime));
                } else {
                    AppCountInfoManage.addCircleVideoPlayNoWifiDuration((int) (System.currentTimeMillis() - playStartTime));
                }
                break;
        }
    }


    public BuriedPointGSYVideoPlayer(Context context) {
        super(context);
    }

    public BuriedPointGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
