/*
 * Shows a sheet where the user picks a video call, an audio call or cancel, and returns the choice
 * to the caller as an activity result. A caller starts it through startForResult with the anchor
 * flag and video price. initData reads those extras, builds three rows and attaches the item click
 * listener, while initView sets the layout manager and plays a short slide-and-fade-in. Background
 * taps, back presses and row taps each end in finishWithAnimation, which closes the activity with
 * no transition.
 */
package com.melnetro.worldtalk.ui.chat.option.chatselect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apollo.GlobalConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.MvpActivity;

import java.util.ArrayList;

public class ChatTypeOptionActivity extends MvpActivity<MvpView,MvpBasePresenter<MvpView>> {
    /**
     * Result codes that ChatTypeItemClickListener sets for the video row and the audio row.
     */
    public static int RESULT_VIDEO_CALL = 1;
    public static int RESULT_AUDIO_CALL = 2;
    public static final String EXTRA_IS_ANCHOR = "isAnchor";
    public static final String EXTRA_VIDEO_PRICE = "videoPrice";

    private boolean isAnchor = false;
    private int videoPrice = 0;


    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.view_bg)
    View mBG;

    private String mediaPath;
    private int mediaType;

    private ChatTypeOptionAdapter adapter;

    @Override
    protected void afterInitView() {
    }

    /**
     * The caller receives the request code back in onActivityResult, paired with RESULT_VIDEO_CALL
     * or RESULT_AUDIO_CALL.
     */
    public static void startForResult(Activity context,int request,boolean isAnchor, int videoPrice){
        Intent intent = new Intent(context,ChatTypeOptionActivity.class);
        intent.putExtra(EXTRA_IS_ANCHOR,isAnchor);
        intent.putExtra(EXTRA_VIDEO_PRICE,videoPrice);
        context.startActivityForResult(intent,request);
    }


    /**
     * Filled once in initData, then handed to the adapter as its data list.
     */
    private ArrayList<ChatTypeOptionAdapter.ChatTypeOptionBean> options = new ArrayList<>();

    @Override
    protected void initData() {
        isAnchor = getIntent().getBooleanExtra(EXTRA_IS_ANCHOR,false);
        videoPrice = getIntent().getIntExtra(EXTRA_VIDEO_PRICE,0);

        // Row order matters because ChatTypeItemClickListener maps position 0 to video and 1 to
        // audio. The price shows only when isAnchor is true, and the audio price comes from
        // GlobalConfig.minChatPrice rather than from an extra.
        options.add(new ChatTypeOptionAdapter.ChatTypeOptionBean(R.string.income_details_video_chat,R.mipmap.ic_chat_video_call,isAnchor,videoPrice));
        options.add(new ChatTypeOptionAdapter.ChatTypeOptionBean(R.string.chat_type_option_chat_audio,R.mipmap.ic_chat_audio_call,isAnchor,GlobalConfig.minChatPrice.intValue()));
        // The cancel row has iconRes 0, so the adapter draws it as a plain text row.
        options.add(new ChatTypeOptionAdapter.ChatTypeOptionBean(R.string.cancel));

        adapter = new ChatTypeOptionAdapter(options);
        mRcv.setAdapter(adapter);

        // startForResult does not put these extras, so when started that way they keep their
        // defaults of null and 0.
        mediaPath = getIntent().getStringExtra("mediaPath");
        mediaType = getIntent().getIntExtra("mediaType",0);

        adapter.setOnItemClickListener(new ChatTypeItemClickListener(this));


    }

    @OnClick(R.id.view_bg)
    public void hide(){
        finishWithAnimation();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the circle option layout, which must contain rcv and view_bg for the view binding
        // to succeed.
        return R.layout.activity_cicle_option;
    }

    @Override
    protected void initView() {
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        // The list starts 200 pixels lower at 60% opacity. Both animations run together over 100
        // ms, ending in place at full opacity.
        ObjectAnimator yAni = ObjectAnimator.ofFloat(mRcv,"translationY",200f,0f);
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(mRcv,"alpha",0.6f,1f);
        AnimatorSet aniSet = new AnimatorSet();
        aniSet.play(yAni).with(alphaAni);
        aniSet.setDuration(100).start();
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    final void finishWithAnimation() {
        finish();
        // Passing 0 for both arguments replaces the default close animation with none; it is
        // called right after finish().
        overridePendingTransition(0, 0);
    }

    @NonNull
    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        // Returns a base presenter with no behaviour added for this screen.
        return new MvpBasePresenter<>();
    }
}
