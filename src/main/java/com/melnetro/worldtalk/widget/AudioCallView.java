/*
 * Builds the audio call screen from a layout and moves it through two stages: setupCall shows the
 * dialing or incoming state, wires accept and reject, and loads the caller's name and avatar,
 * while acceptCall switches to the connected state and wires the in-call buttons. Buttons report
 * through notifyAction, which hands an ACTION_ code to the OnVideoActionListener given to
 * setupCall, and taps on the whole view or on the transcript list go to the OnFullClickListener.
 * headView is found in setupCall, so startHeadAnimation and acceptCall need setupCall to run
 * first. Most updaters post their view changes, so they can be called off the UI thread.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.WaterWave.view.WaveLayout;

import app.util.ClickThrottle;
import app.util.ImageUtils;

import com.nineoldandroids.animation.ValueAnimator;

import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;

import melnetro.basecode.util.Logger;

public class AudioCallView extends ConstraintLayout {
    private TextView timeView;
    private ImageView transView;
    private LinearLayout buttonLayout;
    private TextView renewToastView;
    private LinearLayout giftLayout;
    /**
     * Base avatar size in pixels: the ringing animation runs between 0.6 and 1.2 times it, and
     * after acceptance the avatar is fixed at exactly this size.
     */
    int headSize;
    private ImageView bgView;
    /**
     * Stays null until setupCall loads the caller info, which is why onSizeChanged returns early
     * before then.
     */
    ImageView headView;
    boolean started = false;
    private Runnable autoHideRunnable;
    ImageView acceptView;
    public boolean transHidden;
    private VideoCallTrans videoTrans;
    WaveLayout waveLayout;
    ValueAnimator headAnimator;
    private FrameLayout acceptLayout;
    private boolean accepted;
    private OnVideoActionListener videoActionListener;
    private TextView toastView;
    /**
     * Kept as one instance so showToast can cancel a pending hide with removeCallbacks before
     * scheduling a new one.
     */
    private final Runnable hideToastTask = () -> toastView.setVisibility(INVISIBLE);
    private OnFullClickListener fullClickListener;
    private boolean buttonsHidden;
    /**
     * Codes passed to OnVideoActionListener.onVideoAction; acceptCall wires GIFT, RENEW, INPUT,
     * CAMERA, TRANS, REPORT and HANGUP to its buttons.
     */
    public static final int ACTION_BACK = 1;
    public static final int ACTION_MUTE = 2;
    public static final int ACTION_SPEAKER = 3;
    public static final int ACTION_HANGUP = 4;
    public static final int ACTION_CAMERA = 5;
    public static final int ACTION_TRANS = 6;
    public static final int ACTION_RENEW = 7;
    public static final int ACTION_GIFT = 8;
    public static final int ACTION_INPUT = 9;
    public static final int ACTION_REPORT = 10;
    public static final int ACTION_SWITCH_CAMERA = 11;
    public static final int ACTION_MESSAGE = 12;
    boolean enabled = true;

    public AudioCallView(Context context) {
        this(context, null);
    }

    public AudioCallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        autoHideRunnable = () -> setButtonsHidden(false);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaches the inflated children directly to this view, so the findViewById lookups below
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_audio_call_view, this, true);
        acceptLayout = findViewById(R.id.fl_video_call_accept);
        timeView = findViewById(R.id.tv_video_call_time);
        transView = findViewById(R.id.iv_video_call_trans);
        acceptView = findViewById(R.id.iv_video_call_accept);
        buttonLayout = findViewById(R.id.ll_video_call_button);
        giftLayout = findViewById(R.id.ll_video_call_gift_group);
        videoTrans = findViewById(R.id.video_call_trans);
        toastView = findViewById(R.id.tv_video_call_toast);
        renewToastView = findViewById(R.id.tv_video_call_toast_renew);
        bgView = findViewById(R.id.iv_video_call_bg);
        waveLayout = findViewById(R.id.wave_layout);
        // The button row starts gone and stays hidden through acceptCall; it appears when
        // setButtonsHidden(false) runs.
        buttonLayout.setVisibility(GONE);
    }

    /**
     * Posts the icon swap, so callers may be on any thread; true picks the "on" image.
     */
    public void setTransIcon(boolean isTranscript) {
        Logger.log("VideoCallView", "updateTransStatus :" + isTranscript);
        post(() ->
                transView.setImageResource(isTranscript ?
                        R.mipmap.bg_video_turn_trans_on :
                        R.mipmap.bg_video_turn_trans_off
                ));
    }

    /**
     * Splits the elapsed milliseconds into hours, minutes and seconds, each padded to at least two
     * digits; for example 3725500 ms gives 3725 s, 3725 / 3600 = 1, 125 / 60 = 2 and 3725 % 60 =
     * 5, shown as 01:02:05. Hours above 99 print more digits. The string is built on the caller's
     * thread and only the text update is posted.
     */
    public void updateTime(long time) {
        int seconds = (int) (time / 1000);
        DecimalFormat format = new DecimalFormat("00");
        String timeString = String.format("%s:%s:%s", format.format(seconds / 3600), format.format(seconds % 3600 / 60), format.format(seconds % 60));
        post(() -> {
            timeView.setText(timeString);
            timeView.setVisibility(VISIBLE);
        });
    }

    /**
     * Creates a new animator on each call. Once the call is accepted it just sets the avatar to
     * headSize and returns without animating. Otherwise true animates the size from 0.6 up to 1.2
     * times headSize with deceleration, and false from 1.2 down to 0.6 with acceleration, both
     * over 2.1 s; with headSize 100 that is 60 to 120 px or back. Size updates and the end of the
     * run are handled by the two listener objects, which receive this view.
     */
    public void startHeadAnimation(boolean shrink) {
        headAnimator = new ValueAnimator();
        if (accepted) {
            headView.getLayoutParams().width = headSize;
            headView.getLayoutParams().height = headSize;
            headView.requestLayout();
            return;
        }
        if (shrink) {
            headAnimator.setIntValues(new int[]{(int) (headSize * 0.6), (int) (headSize * 1.2)});
            headAnimator.setDuration(2100L);
            headAnimator.setInterpolator(new DecelerateInterpolator());
        } else {
            headAnimator.setIntValues(new int[]{(int) (headSize * 1.2), (int) (headSize * 0.6)});
            headAnimator.setDuration(2100L);
            headAnimator.setInterpolator(new AccelerateInterpolator());
        }
        headAnimator.addUpdateListener(new AudioCallAnimatorUpdateListener(this));
        headAnimator.addListener(new AudioCallAnimatorListener(this));
        headAnimator.start();
    }

    /**
     * Not posted, so call it on the UI thread; transHidden keeps the last choice readable by
     * callers.
     */
    public void setTransHidden(boolean hidden) {
        transHidden = hidden;
        videoTrans.setVisibility(hidden ? GONE : VISIBLE);
    }

    /**
     * Each call hides the text 2 s later, dropping the hide that an earlier call scheduled.
     */
    public void showToast(int res) {
        post(() -> {
            toastView.setVisibility(VISIBLE);
            toastView.setText(res);
            removeCallbacks(hideToastTask);
            postDelayed(hideToastTask, 2000);
        });
    }


    /**
     * Not posted, so call it on the UI thread; buttonsHidden records the last choice.
     */
    public void setButtonsHidden(boolean hidden) {
        buttonsHidden = hidden;
        buttonLayout.setVisibility(hidden ? GONE : VISIBLE);
    }

    /**
     * Must run before acceptCall, because it stores the action listener and finds headView. An
     * outgoing call shows the dialing text and hides the accept button; an incoming one shows the
     * incoming hint and the accept button. The reject button's listener is told which direction
     * the call has.
     */
    public void setupCall(UserInfo user, boolean outgoing, OnVideoActionListener listener, String name, String avatar) {
        videoActionListener = listener;
        timeView.setText(outgoing ? R.string.video_call_calling_out : R.string.chat_audio_call_in_hint);
        timeView.setVisibility(VISIBLE);
        acceptLayout.setVisibility(outgoing ? GONE : VISIBLE);
        acceptView.setOnClickListener(new AudioCallClickListener(this));
        findViewById(R.id.iv_video_call_reject).setOnClickListener(new AudioCallSelectListener(this, outgoing));
        setCallerInfo(name, avatar);

    }

    /**
     * Dims the background to 0.8 alpha, then reads what bgView currently shows from its drawing
     * cache and puts the blurred bitmap back in its place.
     */
    public void blurBackground() {
        bgView.setAlpha(0.8F);
        bgView.setDrawingCacheEnabled(true);
        Bitmap drawingCache = bgView.getDrawingCache();
        Bitmap blurred = ImageUtils.blurBitmap(getContext(), drawingCache);
        bgView.setImageBitmap(blurred);
    }

    private void setCallerInfo(String name, String avatar) {
        ((TextView) findViewById(R.id.tv_video_call_name)).setText(name);
        headView = findViewById(R.id.iv_video_call_head);
        // With an empty or null avatar the layout's default image stays; otherwise Glide loads the
        // avatar cropped to a circle.
        if (!TextUtils.isEmpty(avatar)) {
            int corner = getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);
            GlideHelper.getGlideRequests(getContext())
                    .load(avatar)
                    .transform(new CircleCrop())
                    .into(headView);
        }
    }

    /**
     * Switches the screen to the connected state: the wave is hidden, accepted is set so
     * startHeadAnimation stops animating, the accept button is reset to its unselected image and
     * the gift group is shown. isTimeLimit true hides the renew button. The buttons go through
     * notifyAction, and clicks on the whole view or the transcript list reach fullClickListener,
     * which is read at click time and so may be set later.
     */
    public void acceptCall(boolean isTimeLimit) {

        waveLayout.setVisibility(INVISIBLE);
        accepted = true;
        started = true;

        headView.setBackgroundResource(R.drawable.audio_call_accept_head_portrait_bg);

        acceptLayout.setVisibility(VISIBLE);
        findViewById(R.id.cl_video_call_before_accepted).setVisibility(View.VISIBLE);
        acceptView.setSelected(false);
        acceptView.setImageResource(R.drawable.iv_video_call_accept_bg);
        setButtonsHidden(true);
        giftLayout.setVisibility(VISIBLE);
        ImageView imgGift = (ImageView) findViewById(R.id.iv_video_call_gift);
        imgGift.setOnClickListener(v -> notifyAction(ACTION_GIFT));
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            imgGift.setVisibility(View.GONE);
        }
        imgGift.setVisibility(View.GONE);
        ImageView renewView = findViewById(R.id.iv_video_call_renew);
        renewView.setOnClickListener(v -> notifyAction(ACTION_RENEW));
        renewView.setVisibility(isTimeLimit ? GONE : VISIBLE);
        findViewById(R.id.fl_video_call_input).setOnClickListener(v -> notifyAction(ACTION_INPUT));
        findViewById(R.id.iv_video_call_camera).setOnClickListener(v ->
                notifyAction(ACTION_CAMERA)

        );
        transView.setOnClickListener(v -> notifyAction(ACTION_TRANS));
        findViewById(R.id.iv_video_call_report).setOnClickListener(v -> notifyAction(ACTION_REPORT));
        findViewById(R.id.iv_video_call_hangup).setOnClickListener(v -> notifyAction(ACTION_HANGUP));


        setOnClickListener(v -> {
            if (fullClickListener != null) {
                fullClickListener.onFullClick();
            }
        });
        videoTrans.setOnListTapListener(v -> {
            if (fullClickListener != null) {
                fullClickListener.onFullClick();
            }
        });
        videoTrans.setAnchorMode(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (headView == null) {
            return;
        }
        // Posted so the layout task runs after the new size has been applied.
        post(new AudioCallLayoutTask(this));
    }

    public void setOnFullClickListener(OnFullClickListener fullClickListener) {
        this.fullClickListener = fullClickListener;
    }

    public interface OnVideoActionListener {
        void onVideoAction(int action);
    }

    /**
     * Drops the action when no listener is set or when ClickThrottle reports a rapid click, so a
     * quick double tap sends one action.
     */
    void notifyAction(int action) {
        if (videoActionListener == null || ClickThrottle.isRapidClick()) {
            return;
        }
        videoActionListener.onVideoAction(action);
    }

    public interface OnFullClickListener {
        void onFullClick();
    }

    /**
     * The null check runs inside the posted task, just before the message is passed on.
     */
    public void showTransMessage(String message, String imUserId, boolean isMy) {
        post(() -> {
            if (videoTrans != null) {
                videoTrans.addMessage(message, imUserId, isMy);
            }
        });
    }

    public void showTransTip(String content, boolean isSilence) {
        post(() -> {
            if (videoTrans != null) {
                videoTrans.showTip(content, isSilence);
            }
        });
    }

    /**
     * Fires only when the whole-second remainder is exactly 600, 300, 180 or 60, warning at 10, 5,
     * 3 and 1 minutes; for example 300400 ms gives 300 s and a message with 5. Integer division
     * means a second call within that same second matches again, and each match schedules its own
     * hide 3 s later.
     */
    public void showRemainTime(long remainTime) {
        long remainSecond = remainTime / 1000;
        if (remainSecond == 600 || remainSecond == 300 || remainSecond == 180 || remainSecond == 60) {
            String timeStr = getResources().getString(R.string.video_call_last_time, (int) (remainSecond / 60));
            post(() -> {
                renewToastView.setVisibility(VISIBLE);
                renewToastView.setText(timeStr);
                postDelayed(() -> renewToastView.setVisibility(INVISIBLE), 3000);
            });
        }
    }

    public void setSpeakerState(final boolean selected) {
        // Posts through acceptView so the helper runnable applies the selected state on the UI
        // thread.
        acceptView.post(new AudioCallSelectRunnable(this, selected));
    }
}
