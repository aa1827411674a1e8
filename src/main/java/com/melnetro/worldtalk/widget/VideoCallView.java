/*
 * Drives the screen of a one-to-one video call. Before the answer it shows the caller's name, a
 * round portrait and a pulsing wave; after it, a control bar, a call timer, a translation panel
 * and short-lived toasts. Callers fill it with showCallInfo, switch it over with showInCall, and
 * then push timer, remaining-time and translation updates. Every button press goes back out as an
 * ACTION_ code through OnVideoCallListener.onAction. The wave size needs ivHead, which only
 * setUserInfo assigns, so onSizeChanged does nothing until showCallInfo has run with a non-null
 * user.
 */
package com.melnetro.worldtalk.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.melnetro.worldtalk.data.RongUserInfoExtraInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.WaterWave.view.WaveLayout;

import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;

import app.util.ClickThrottle;
import app.util.ImManager;
import melnetro.basecode.util.Logger;

public class VideoCallView extends ConstraintLayout {

    /**
     * Codes handed to the listener. The reject button sends CANCEL on outgoing calls and REJECT on
     * incoming ones.
     */
    public static final int ACTION_ACCEPT = 1;
    public static final int ACTION_REJECT = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_HANGUP = 4;
    public static final int ACTION_CAMERA = 5;
    public static final int ACTION_TRANS = 6;
    public static final int ACTION_RENEW = 7;
    public static final int ACTION_GIFT = 8;

    private OnVideoCallListener listener;

    private LinearLayout buttonLayout;
    private LinearLayout giftGroupLayout;

    private TextView tvTime;

    private ImageView ivTrans;

    private VideoCallTrans videoCallTrans;
    /**
     * Built once in the constructor and reused, so removeCallbacks in setControlsVisible can find
     * and drop the pending hide before a new one is scheduled.
     */
    private Runnable hideControlsTask;
    /**
     * Holds the last value given to setControlsVisible; the tap handlers invert it to toggle the
     * control bar.
     */
    private boolean controlsVisible;
    private TextView tvToast;
    private TextView tvToastRenew;
    /**
     * A single instance, so showToast can remove the earlier hide before posting a new one.
     */
    private final Runnable hideToastTask = () -> tvToast.setVisibility(INVISIBLE);
    private ValueAnimator waveAnimator;

    private ImageView ivBg;
    private ImageView ivAcceptBg;

    WaveLayout waveLayout;
    /**
     * Set in onSizeChanged and zero before that, so a wave started earlier animates from 0 to 0.
     */
    int waveAmplitude;
    ImageView ivHead;
    boolean showControlsAuto = true;

    public interface OnVideoCallListener {
        void onAction(int action);
    }

    public VideoCallView(Context context) {
        this(context, null);
    }

    public VideoCallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideControlsTask = () -> setControlsVisible(false);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaching to root makes the layout's children children of this view, which is what lets
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_video_call_view, this, true);
        tvTime = findViewById(R.id.tv_video_call_time);
        ivTrans = findViewById(R.id.iv_video_call_trans);
        buttonLayout = findViewById(R.id.ll_video_call_button);
        giftGroupLayout = findViewById(R.id.ll_video_call_gift_group);
        videoCallTrans = findViewById(R.id.video_call_trans);
        tvToast = findViewById(R.id.tv_video_call_toast);
        tvToastRenew = findViewById(R.id.tv_video_call_toast_renew);

        ivBg = findViewById(R.id.iv_video_call_bg);
        ivAcceptBg = findViewById(R.id.iv_video_accept_bg);
        waveLayout = findViewById(R.id.wave_layout);
    }

    /**
     * Runs one half-cycle between 60% and 120% of waveAmplitude, 2.1 s each way. With 144 that is
     * 86 to 172. The current animator is kept and is cancelled when the view is detached.
     */
    public void startWaveAnimation(boolean canZoomIn) {
        ValueAnimator animator = new ValueAnimator();
        if (canZoomIn) {
            animator.setIntValues((int) (waveAmplitude * 0.6), (int) (waveAmplitude * 1.2));
            animator.setDuration(2100);
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setIntValues((int) (waveAmplitude * 1.2), (int) (waveAmplitude * 0.6));
            animator.setDuration(2100);
            animator.setInterpolator(new AccelerateInterpolator());
        }
        // Each frame pushes the current integer amplitude straight into the wave layout.
        animator.addUpdateListener(valueAnimator -> {
            int aInt = (int) valueAnimator.getAnimatedValue();
            waveLayout.setAmplitude(aInt);
        });

        animator.addListener(new Animator.AnimatorListener() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only a natural end starts the opposite half-cycle, so the wave alternates
                // between growing and shrinking. Android calls onAnimationEnd after
                // onAnimationCancel too, and the flag stops a cancelled animator from spawning a
                // new one.
                if (!cancelled) {
                    startWaveAnimation(!canZoomIn);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Each half-cycle replaces the reference, so only the animator now running can be reached
        // from the view.
        waveAnimator = animator;
        animator.start();
    }

    public void updateTransStatus(boolean enable) {
        Logger.log("VideoCallView", "updateTransStatus :" + enable);
        // The panel visibility and the on/off icon change together in one posted step.
        post(() -> {
            videoCallTrans.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
            ivTrans.setImageResource(enable ? R.mipmap.ic_video_call_trans_on : R.mipmap.ic_video_call_trans_off);
        });
    }

    public void updateChatTime(long chatTime) {
        // Splits whole seconds into hours, minutes and seconds, each padded to two digits; for
        // example, 3725000 ms becomes 3725 s and is shown as "01", "02", "05".
        int time = (int) (chatTime / 1000);
        String hh = new DecimalFormat("00").format(time / 3600);
        String mm = new DecimalFormat("00").format(time % 3600 / 60);
        String ss = new DecimalFormat("00").format(time % 60);
        final String s = getResources().getString(R.string.video_call_chat_time, hh, mm, ss);
        post(() -> {
            tvTime.setText(s);
        });
    }

    public void showCallInfo(UserInfo userInfo, boolean isCallOut, OnVideoCallListener listener) {
        // Replaces any earlier listener; dispatchAction drops actions while it is null.
        this.listener = listener;
        TextView tvHint = findViewById(R.id.tv_video_call_hint);
        tvHint.setText(isCallOut ? R.string.video_call_calling_out : R.string.video_call_calling_in);

        FrameLayout flAccept = findViewById(R.id.fl_video_call_accept);
        // The accept button is shown only for incoming calls; outgoing calls offer just reject,
        // which sends CANCEL.
        flAccept.setVisibility(isCallOut ? View.GONE : View.VISIBLE);
        ImageView ivAccept = findViewById(R.id.iv_video_call_accept);
        ivAccept.setOnClickListener(v -> dispatchAction(ACTION_ACCEPT));
        ImageView ivReject = findViewById(R.id.iv_video_call_reject);
        ivReject.setOnClickListener(v -> dispatchAction(isCallOut ? ACTION_CANCEL : ACTION_REJECT));

        // Only one of the two backgrounds is made visible; the other keeps the visibility set in
        // the layout.
        if (isCallOut) {
            ivBg.setVisibility(VISIBLE);
        } else {
            ivAcceptBg.setVisibility(VISIBLE);
        }

        setUserInfo(userInfo);
    }

    public void showToast(int msg) {
        post(() -> {
            tvToast.setVisibility(VISIBLE);
            tvToast.setText(msg);
            // Removing the pending hide restarts the 2 s timer. A second toast 1.5 s after the
            // first still stays for a full 2 s.
            removeCallbacks(hideToastTask);
            postDelayed(hideToastTask, 2000);
        });
    }

    private void setUserInfo(UserInfo userInfo) {
        // With a null user, name and portrait stay as the layout set them, and ivHead stays null.
        if (userInfo == null) {
            return;
        }
        String name = userInfo.getName();
        RongUserInfoExtraInfo parseExtraInfo = ImManager.parseExtraInfo(userInfo);
        // A non-empty remark from the extra info takes the place of the user's own name.
        if (parseExtraInfo != null && !TextUtils.isEmpty(parseExtraInfo.remark)) {
            name = parseExtraInfo.remark;
        }
        TextView tvName = findViewById(R.id.tv_video_call_name);
        tvName.setText(name);
        ivHead = findViewById(R.id.iv_video_call_head);
        // Without a portrait URI the head keeps the image from the layout; with one, Glide loads
        // it cropped to a circle.
        if (null != userInfo.getPortraitUri()) {
            int radius = getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);
            GlideHelper.getGlideRequests(getContext())
                    .load(userInfo.getPortraitUri().toString())
                    .transform(new CircleCrop())
                    .into(ivHead);
        }
    }

    public void showInCall() {
        // Hides the pre-answer group and shows the controls, which also starts their 10 s
        // auto-hide.
        findViewById(R.id.cl_video_call_before_accepted).setVisibility(GONE);
        setControlsVisible(true);

        giftGroupLayout.setVisibility(VISIBLE);
        ImageView ivGift = findViewById(R.id.iv_video_call_gift);
        ivGift.setOnClickListener(v -> dispatchAction(ACTION_GIFT));
        ImageView ivRenew = findViewById(R.id.iv_video_call_renew);
        ivRenew.setOnClickListener(v -> dispatchAction(ACTION_RENEW));
        ImageView ivCamera = findViewById(R.id.iv_video_call_camera);
        ivCamera.setOnClickListener(v -> dispatchAction(ACTION_CAMERA));
        ImageView ivHangup = findViewById(R.id.iv_video_call_hangup);
        ivHangup.setOnClickListener(v -> dispatchAction(ACTION_HANGUP));
        ivTrans.setOnClickListener(v -> dispatchAction(ACTION_TRANS));

        // A tap anywhere on this view, or on the translation list, toggles the control bar.
        setOnClickListener(v -> setControlsVisible(!controlsVisible));
        videoCallTrans.setOnListTapListener(v -> setControlsVisible(!controlsVisible));
    }

    private void dispatchAction(int action) {
        // Actions are dropped silently when no listener is set or when
        // ClickThrottle.isRapidClick() reports a rapid click.
        if (listener == null || ClickThrottle.isRapidClick()) {
            return;
        }
        listener.onAction(action);
    }

    public void setTransContent(String transStr, String targetUserName, boolean fromMine) {
        post(() -> {
            if (videoCallTrans != null) {
                videoCallTrans.addMessage(transStr, targetUserName, fromMine);
            }
        });
    }

    public void showRemainingTime(long remainingTime) {
        long second = remainingTime / 1000;
        // Matches only the exact whole second, so a caller must report each second to hit the
        // marks; for example, 300999 ms gives 300 and a toast with 5 minutes. Each match schedules
        // its own hide 3 s later.
        if (second == 600 || second == 300 || second == 180 || second == 60) {
            String toastStr = getResources().getString(R.string.video_call_last_time, (int) (second / 60));
            post(() -> {
                tvToastRenew.setVisibility(VISIBLE);
                tvToastRenew.setText(toastStr);
                postDelayed(() -> {
                    tvToastRenew.setVisibility(INVISIBLE);
                }, 3000);
            });
        }
    }

    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        buttonLayout.setVisibility(visibility);
        // Every call that shows the bar cancels the old timer and starts a fresh 10 s one, so
        // repeated taps keep it visible.
        if (visible) {
            buttonLayout.removeCallbacks(hideControlsTask);
            buttonLayout.postDelayed(hideControlsTask, 10 * 1000);
        } else {
            buttonLayout.removeCallbacks(hideControlsTask);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ivHead is assigned only by setUserInfo; until then there is no head width to size the
        // wave against.
        if (ivHead == null) {
            return;
        }
        // Runs later on the UI thread and reads ivHead's measured width and the wave layout's left
        // margin at that point.
        post(new Runnable() {
            @Override
            public void run() {
                LayoutParams lp = (LayoutParams) waveLayout.getLayoutParams();
                // Space from the head's edge to the centre, scaled by 0.48. For example, w=1080,
                // head 200 and margin 40 give (540-200-40)*0.48 = 144, which startWaveAnimation
                // then swings between 86 and 172.
                waveAmplitude = (int) ((w / 2 - ivHead.getMeasuredWidth() - lp.leftMargin) * 0.6 * 0.8);

                waveLayout.setAmplitude(waveAmplitude);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling sets the listener's flag, so the loop stops and no new animator starts after
        // detach.
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
    }
}
