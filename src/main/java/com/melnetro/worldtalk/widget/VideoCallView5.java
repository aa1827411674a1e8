/*
 * Full-screen video call overlay that shows the pre-answer screen, then the in-call controls,
 * timer, toasts and translation transcript. bindCall wires the ringing screen and stores the
 * listener. onCallAccepted swaps in the call controls, and every button funnels through
 * notifyAction as an ACTION_ code. Updates that may arrive off the UI thread (timer, toasts,
 * transcript lines, translation icon) are posted to the view. headView is only set once bindCall
 * has run, and onSizeChanged uses it as the signal to start video measuring.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

public class VideoCallView5 extends ConstraintLayout {

    /**
     * These are the codes passed to OnVideoActionListener.onAction. Accept, reject and cancel are
     * bound in bindCall; the rest are bound in onCallAccepted.
     */
    public static final int ACTION_ACCEPT = 1;
    public static final int ACTION_REJECT = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_HANGUP = 4;
    public static final int ACTION_CAMERA = 5;
    public static final int ACTION_TRANS = 6;
    public static final int ACTION_RENEW = 7;
    public static final int ACTION_GIFT = 8;
    public static final int ACTION_INPUT = 9;
    public static final int ACTION_REPORT = 10;

    private TextView toastView;
    /**
     * Kept as one instance so showToast can cancel the pending hide before scheduling a new one.
     */
    private final Runnable hideToastTask = () -> toastView.setVisibility(INVISIBLE);
    private TextView renewToastView;
    private TextView timeView;
    private LinearLayout buttonsLayout;
    private LinearLayout giftLayout;
    private ImageView transButton;
    private VideoCallTrans transView;
    private OnVideoActionListener actionListener;
    WaveLayout waveLayout;
    ImageView headView;

    /**
     * Reference size for animateTrans, which animates between 0.6× and 1.2× of it. While it is 0,
     * both ends of the animation are 0.
     */
    int baseSize;

    private ImageView bgView;
    private OnFullClickListener fullClickListener;
    private boolean buttonsVisible;
    public boolean transVisible;
    private boolean transOn = false;
    boolean interactive = true;
    private Runnable hideButtonsTask;

    public VideoCallView5(Context context) {
        this(context, null);
    }

    public VideoCallView5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with attachToRoot true so the layout's children become children of this view. Every
     * field found here is dereferenced by the public methods, so this must run in the constructor.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_call_view5, this, true);
        timeView = findViewById(R.id.tv_video_call_time);
        transButton = findViewById(R.id.iv_video_call_trans);
        buttonsLayout = findViewById(R.id.ll_video_call_button);
        giftLayout = findViewById(R.id.ll_video_call_gift_group);
        transView = findViewById(R.id.video_call_trans);
        toastView = findViewById(R.id.tv_video_call_toast);
        renewToastView = findViewById(R.id.tv_video_call_toast_renew);
        bgView = findViewById(R.id.iv_video_call_bg);
        waveLayout = findViewById(R.id.wave_layout);
    }

    /**
     * For example, 3,725,000 ms gives 3725 s, which formats as 01, 02 and 05 for hours, minutes
     * and seconds. Formatting runs on the caller's thread and only setText is posted.
     */
    public void showCallTime(long elapsedTime) {
        int totalSeconds = (int) (elapsedTime / 1000);
        String hour = new DecimalFormat("00").format(totalSeconds / 3600);
        String minute = new DecimalFormat("00").format(totalSeconds % 3600 / 60);
        String second = new DecimalFormat("00").format(totalSeconds % 60);
        String time = getResources().getString(R.string.video_call_chat_time, hour, minute, second);
        post(() -> timeView.setText(time));
    }

    /**
     * The flag is stored at once, so isTransOn reflects it immediately. The icon swap is posted.
     */
    public void setTransOn(boolean showTrans) {
        transOn = showTrans;
        Logger.debug("VideoCallView", "updateTransStatus :" + showTrans);
        post(() -> transButton.setImageResource(showTrans ? R.mipmap.bg_video_turn_trans_on : R.mipmap.bg_video_turn_trans_off));
    }

    /**
     * Unlike the transcript updates, this is not posted, so it must be called on the UI thread.
     * INVISIBLE keeps the transcript's space in the layout.
     */
    public void setTransVisible(boolean show) {
        transVisible = show;
        int visibility = show ? VISIBLE : INVISIBLE;
        transView.setVisibility(visibility);
    }

    /**
     * The other constructors chain here, so the views are inflated exactly once per instance.
     */
    public VideoCallView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideButtonsTask = () -> setButtonsVisible(false);
        initViews(context);
    }

    public boolean isTransOn() {
        return transOn;
    }

    /**
     * Repeated toasts replace the text and restart the 2 s hide timer instead of letting an
     * earlier hide cut a later message short.
     */
    public void showToast(int messageRes) {
        post(() -> {
            toastView.setVisibility(VISIBLE);
            toastView.setText(messageRes);
            removeCallbacks(hideToastTask);
            postDelayed(hideToastTask, 2000);
        });
    }

    /**
     * Captures the background image through the drawing cache after the alpha change, blurs that
     * bitmap and sets it back as the image. This needs the view to have been laid out with
     * content.
     */
    public void blurBackground() {
        // 初始化透明度
        bgView.setAlpha(0.8f);
        bgView.setDrawingCacheEnabled(true);
        Bitmap bitmap = bgView.getDrawingCache();
        bitmap = ImageUtils.blurBitmap(getContext(), bitmap);
        bgView.setImageBitmap(bitmap);
    }

    /**
     * An outgoing call hides the accept button and maps the reject button to ACTION_CANCEL. An
     * incoming call shows accept and maps reject to ACTION_REJECT. The listener stored here also
     * serves every button bound later in onCallAccepted.
     */
    public void bindCall(UserInfo callUser, boolean callOut,
            VideoCallView5.OnVideoActionListener listener,
            String userName, String userAvatar) {
        actionListener = listener;
        // 未接通
        ((TextView) findViewById(R.id.tv_video_call_hint)).setText(callOut ? R.string.video_call_calling_out : R.string.video_call_calling_in);
        ((FrameLayout) findViewById(R.id.fl_video_call_accept)).setVisibility(callOut ? GONE : VISIBLE);
        findViewById(R.id.iv_video_call_accept).setOnClickListener(v -> notifyAction(ACTION_ACCEPT));
        findViewById(R.id.iv_video_call_reject).setOnClickListener(v -> notifyAction(callOut ? ACTION_CANCEL : ACTION_REJECT));
        setCallerInfo(userName, userAvatar);
    }

    /**
     * Drops the action when no listener is set or when ClickThrottle reports a rapid repeat click.
     */
    private void notifyAction(int action) {
        if (actionListener != null && !ClickThrottle.isRapidClick()) {
            actionListener.onAction(action);
        }
    }

    /**
     * headView is assigned here even when there is no avatar, which lets onSizeChanged proceed
     * afterwards. The avatar is loaded circle-cropped only when the URL is non-empty.
     */
    private void setCallerInfo(String callerName, String callerAvatar) {
        // 信息

        ((TextView) findViewById(R.id.tv_video_call_name)).setText(callerName);
        headView = findViewById(R.id.iv_video_call_head);
        if (!TextUtils.isEmpty(callerAvatar)) {
            int headWidth = getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);
            GlideHelper.getGlideRequests(getContext()).load(callerAvatar)
                    .transform(new CircleCrop())
                    .into(headView);
        }
    }

    /**
     * Hides the ringing screen and shows the button row and gift row, then binds each call control
     * to its ACTION_ code. The gift button is hidden when the current user's type is 2. Taps on
     * the whole view and on the transcript list both go to fullClickListener. Call this after
     * bindCall so the buttons have a listener.
     */
    public void onCallAccepted() {
        // 移除未接通布局
        findViewById(R.id.cl_video_call_before_accepted).setVisibility(GONE);
        // 显示隐藏布局
        setButtonsVisible(true);
        giftLayout.setVisibility(VISIBLE);
        ImageView giftButton = findViewById(R.id.iv_video_call_gift);
        giftButton.setOnClickListener(view -> notifyAction(ACTION_GIFT));
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            giftButton.setVisibility(GONE);
        }
        findViewById(R.id.iv_video_call_renew).setOnClickListener(view -> notifyAction(ACTION_RENEW));
        findViewById(R.id.fl_video_call_input).setOnClickListener(view -> notifyAction(ACTION_INPUT));
        findViewById(R.id.iv_video_call_camera).setOnClickListener(view -> notifyAction(ACTION_CAMERA));
        transButton.setOnClickListener(view -> notifyAction(ACTION_TRANS));
        findViewById(R.id.iv_video_call_report).setOnClickListener(view -> notifyAction(ACTION_REPORT));
        findViewById(R.id.iv_video_call_hangup).setOnClickListener(view -> notifyAction(ACTION_HANGUP));

        setOnClickListener(v -> {
            if (null != fullClickListener) {
                fullClickListener.onFullClick();
            }
        });

        transView.setOnListTapListener(v -> {
            if (null != fullClickListener) {
                fullClickListener.onFullClick();
            }
        });
        transView.setAnchorMode(true);
    }

    /**
     * The null check guards posts that run after the view is torn down.
     */
    public void showTransMessage(String message, String translate, boolean isSender) {
        post(() -> {
            if (null != transView) {
                transView.addMessage(message, translate, isSender);
            }
        });
    }

    public void showTransHint(String message, boolean isSender) {
        post(() -> {
            if (null != transView) {
                transView.addSelfMessage(message, isSender);
            }
        });
    }

    /**
     * Fires only when the whole-second value is exactly 600, 300, 180 or 60, so the caller must
     * report often enough to hit those seconds. For example, 300,900 ms gives 300 s and a "5"
     * minute warning, while 299,999 ms gives nothing. Each warning hides itself 3 s later.
     */
    public void showRemainingTime(long millis) {
        long leftSeconds = millis / 1000;
        if (leftSeconds == 600 || leftSeconds == 300 || leftSeconds == 180 || leftSeconds == 60) {
            String tips = getResources().getString(R.string.video_call_last_time, (int) (leftSeconds / 60));
            post(() -> {
                renewToastView.setVisibility(VISIBLE);
                renewToastView.setText(tips);
                postDelayed(() -> renewToastView.setVisibility(INVISIBLE), 3000);
            });
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so hiding them does not reflow the
     * layout.
     */
    public void setButtonsVisible(boolean show) {
        buttonsVisible = show;
        int visibility = show ? VISIBLE : INVISIBLE;
        buttonsLayout.setVisibility(visibility);
    }

    /**
     * For example, with baseSize 500, expanding animates 300 to 600 over 2.1 s, decelerating, and
     * collapsing runs 600 to 300 while accelerating. Each frame is handed to
     * VideoViewResizeListener, and the animator itself is also given to ToggleOnCancelListener.
     */
    public void animateTrans(boolean expand) {
        ValueAnimator animator = new ValueAnimator();
        if (expand) {
            animator.setIntValues((int) (baseSize * 0.6), (int) (baseSize * 1.2));
            animator.setDuration(2100L);
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setIntValues((int) (baseSize * 1.2), (int) (baseSize * 0.6));
            animator.setDuration(2100L);
            animator.setInterpolator(new AccelerateInterpolator());
        }
        animator.addUpdateListener(
                new VideoViewResizeListener(this)
        );
        animator.addListener(new ToggleOnCancelListener(this, animator));
        animator.start();
    }

    /**
     * Does nothing until setCallerInfo has set headView. Posting defers the measuring work until
     * after the current layout pass.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (headView == null) {
            return;
        }
        post(new MeasureVideoViewRunnable(this));
    }

    public void setOnFullClickListener(OnFullClickListener listener) {
        fullClickListener = listener;
    }

    /**
     * Receives taps on the call area and on the transcript list once the call is accepted.
     */
    public interface OnFullClickListener {
        void onFullClick();
    }

    /**
     * Receives one of the ACTION_ codes per accepted click.
     */
    public interface OnVideoActionListener {
        void onAction(int action);
    }
}
