/*
 * Pop-up activity that lets the user choose one of three chat options and reports the choice to
 * its caller as a result code. launch starts it for result with a video price, which afterInitView
 * displays beside the voice price from GlobalConfig.minChatPrice. initView slides and fades the
 * content in. Picking an option sets RESULT_LEFT, RESULT_MIDDLE or RESULT_RIGHT before finishing.
 * Tapping the background or close icon, or pressing back, finishes without setting a result, so
 * the caller receives Activity.RESULT_CANCELED.
 */
package com.melnetro.worldtalk.ui.mine.chatTypeOption;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.R;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.melnetro.worldtalk.ui.MvpActivity;

import app.apollo.GlobalConfig;
import app.util.ClickThrottle;

/**
 * 选择聊天方式弹出框
 */
public class ChatTypeOptionActivity extends MvpActivity<MvpView, MvpBasePresenter<MvpView>> {

    /**
     * Extra key shared by launch and afterInitView.
     */
    public static final String EXTRA_VIDEO_PRICE = "videoPrice";

    /**
     * These are delivered to the caller's onActivityResult. They are static but not final, so they
     * are not compile-time constants.
     */
    public static int RESULT_LEFT = 111;
    public static int RESULT_MIDDLE = 112;
    public static int RESULT_RIGHT = 113;

    /**
     * The unqualified R here is com.google.android.material.R, so this container id comes from
     * that class; the other ids use the app's own R.
     */
    @BindView(R.id.container)
    View container;
    @BindView(com.melnetro.worldtalk.huawei.R.id.view_bg)
    View mBG;
    @BindView(com.melnetro.worldtalk.huawei.R.id.tv_voice_price)
    TextView tvVoicePrice;
    @BindView(com.melnetro.worldtalk.huawei.R.id.tv_video_price)
    TextView tvVideoPrice;

    private int videoPrice;

    @Override
    @NonNull
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * requestCode is handed back unchanged in onActivityResult so the caller can recognise this
     * dialog's answer.
     */
    public static void launch(Activity activity, int requestCode,int videoPrice){
        Intent intent=new Intent(activity,ChatTypeOptionActivity.class);
        intent.putExtra(EXTRA_VIDEO_PRICE,videoPrice);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.activity_mine_chat_type_option;
    }

    @Override
    protected void afterInitView() {
        // Falls back to 0 when the extra was not supplied.
        videoPrice = getIntent().getIntExtra(EXTRA_VIDEO_PRICE,0);
        // Appending "" turns the int into a String, so setText(CharSequence) is used instead of
        // setText(int), which would treat the price as a resource id.
        tvVideoPrice.setText(videoPrice+"");
        tvVoicePrice.setText(GlobalConfig.minChatPrice+"");
    }

    @Override
    protected void initView() {
        // The content starts 200 px below its resting place at 0.6 alpha, then moves up and
        // becomes fully opaque together over 100 ms.
        ObjectAnimator emeraldY = ObjectAnimator.ofFloat(container, "translationY", 200, 0);
        ObjectAnimator emeraldAlpha = ObjectAnimator.ofFloat(container, "alpha", 0.6f, 1);
        AnimatorSet emeraldSet = new AnimatorSet();
        emeraldSet.play(emeraldY).with(emeraldAlpha);
        emeraldSet.setDuration(100).start();
    }



    @OnClick({com.melnetro.worldtalk.huawei.R.id.view_bg, com.melnetro.worldtalk.huawei.R.id.iv_close})
    public void hide() {
        finishWithTransition();
    }

    private void finishWithTransition() {
        finish();
        // Passing 0, 0 after finish suppresses the default exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        finishWithTransition();
    }

    @OnClick({com.melnetro.worldtalk.huawei.R.id.ll_left, com.melnetro.worldtalk.huawei.R.id.ll_middle, com.melnetro.worldtalk.huawei.R.id.ll_right})
    public void onClick(View view) {
        // Ignores the tap entirely (no result, no finish) when ClickThrottle reports a rapid
        // click.
        if (ClickThrottle.isRapidClick()) return;
        switch (view.getId()) {
            case com.melnetro.worldtalk.huawei.R.id.ll_left:
                setResult(RESULT_LEFT);
                break;
            case com.melnetro.worldtalk.huawei.R.id.ll_middle:
                setResult(RESULT_MIDDLE);
                break;
            case com.melnetro.worldtalk.huawei.R.id.ll_right:
                setResult(RESULT_RIGHT);
                break;
        }
        // Runs for every id listed in the annotation, after its result code has been set.
        finishWithTransition();
    }

}
