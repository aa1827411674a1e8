/*
 * Drives the screen of a video call in two phases. Before the answer it shows the caller, accept
 * and reject buttons, a wave or a paging grab-chat list, and a blur-capable background; after it,
 * in-call buttons, a timer, translation text and toasts. showCallInfo sets the hint, the buttons
 * and the caller's name and portrait. setUpGrabChatRecyclerViewData swaps the wave for a
 * wrap-around horizontal list, and showInCall installs the in-call buttons and the full-screen tap
 * callback. Presses reach OnVideoActionListener.onAction as ACTION_ codes, either at once or 300
 * ms later through handler. When the current user's getUserType() is 2, accepting sets
 * anchorAccepted, the gift controls are hidden and the timer gates hang-up.
 */
package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melnetro.worldtalk.adapter.GapChatAdapter;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;
import com.melnetro.worldtalk.widget.WaterWave.view.WaveLayout;
import com.melnetro.worldtalk.widget.grapchat.ControlScrollSpeedLayoutManager;

import com.nineoldandroids.animation.ValueAnimator;

import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.util.ClickThrottle;
import app.util.ImageUtils;
import melnetro.basecode.util.Logger;

public class VideoCallView3 extends ConstraintLayout {

    public static final int ACTION_ACCEPT = 1;
    public static final int ACTION_REJECT = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_HANGUP = 4;
    public static final int ACTION_CAMERA = 5;
    public static final int ACTION_TRANS = 6;
    public static final int ACTION_RENEW = 7;
    public static final int ACTION_GIFT = 8;
    /**
     * Sent both by the input button and by the start of a drag on the grab-chat list.
     */
    public static final int ACTION_INPUT = 9;
    public static final int ACTION_REPORT = 10;

    private OnVideoActionListener listener;
    private OnFullClickListener fullClickListener;

    private LinearLayout buttonLayout;
    private LinearLayout giftGroupLayout;

    private ImageView ivHangup;

    private TextView tvTime;
    private TextView tvBlueDiamond;

    private ImageView ivTrans;

    private ImageView ivBg;

    private VideoCallTrans videoCallTrans;
    /**
     * A public mirror of the last value passed to setTransVisible; nothing else in this class
     * changes it.
     */
    public boolean transVisible;
    private TextView tvToast;
    private final Runnable hideToastTask = () -> tvToast.setVisibility(INVISIBLE);
    private TextView tvToastRenew;

    WaveLayout waveLayout;
    int waveAmplitude;
    ImageView ivHead;

    RecyclerView grabChatRecyclerView;

    private TextView tvGrabChatHint;

    /**
     * Created with no Looper argument, so it posts to the thread that builds the view; only
     * dispatchActionDelayed uses it.
     */
    Handler handler = new Handler();

    /**
     * Set to true only by the accept click for type-2 users and never cleared here. It changes
     * what the reject button does.
     */
    private boolean anchorAccepted;

    boolean showControlsAuto = true;

    public interface OnVideoActionListener {
        void onAction(int action);
    }

    public interface OnFullClickListener {
        void onFullClick();
    }

    public VideoCallView3(Context context) {
        this(context, null);
    }
    public VideoCallView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_call_view3, this, true);
        tvTime = findViewById(R.id.tv_video_call_time);
        ivTrans = findViewById(R.id.iv_video_call_trans);
        tvBlueDiamond = findViewById(R.id.tv_video_call_blue_diamond);
        buttonLayout = findViewById(R.id.ll_video_call_button);
        giftGroupLayout = findViewById(R.id.ll_video_call_gift_group);
        videoCallTrans = findViewById(R.id.video_call_trans);
        tvToast = findViewById(R.id.tv_video_call_toast);
        tvToastRenew = findViewById(R.id.tv_video_call_toast_renew);

        ivBg = findViewById(R.id.iv_video_call_bg);
        waveLayout = findViewById(R.id.wave_layout);
        grabChatRecyclerView = findViewById(R.id.recyclerView_grab_chat);
        tvGrabChatHint = findViewById(R.id.tv_grap_chat_hint);
        // The grab-chat list and its hint stay hidden until setUpGrabChatRecyclerViewData shows
        // them.
        grabChatRecyclerView.setVisibility(GONE);
        tvGrabChatHint.setVisibility(GONE);
    }

    public void blurBackground() {
        // Lowers the alpha, takes the image view's drawing cache as the source, and replaces the
        // shown image with the blurred bitmap from ImageUtils.
        ivBg.setAlpha(0.8f);
        ivBg.setDrawingCacheEnabled(true);
        Bitmap sourceBitmap = ivBg.getDrawingCache();
        Bitmap blurBitmap = ImageUtils.blurBitmap(getContext(), sourceBitmap);
        ivBg.setImageBitmap(blurBitmap);
    }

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
        // Both listeners get this view, and the end listener also gets the animator itself. The
        // reference is not kept in a field.
        animator.addUpdateListener(new VideoCallView3AnimatorUpdateListener(this));
        animator.addListener(new VideoCallView3AnimatorListener(this, animator));
        animator.start();
    }

    public void updateTransStatus(boolean enable) {
        Logger.log("VideoCallView", "updateTransStatus :" + enable);
        // Only the icon changes here; the panel's visibility is handled separately by
        // setTransVisible.
        post(() -> ivTrans.setImageResource(enable ? com.melnetro.worldtalk.huawei.R.mipmap.bg_video_turn_trans_on: com.melnetro.worldtalk.huawei.R.mipmap.bg_video_turn_trans_off));
    }

    public void updateChatTime(long chatTime) {
        // Whole seconds split into padded hours, minutes and seconds; for example, 90500 ms gives
        // 90 s, shown as 00:01:30.
        int time = (int) (chatTime / 1000);
        String hh = new DecimalFormat("00").format(time / 3600);
        String mm = new DecimalFormat("00").format(time % 3600 / 60);
        String ss = new DecimalFormat("00").format(time % 60);
        final String s = getResources().getString(R.string.video_call_chat_time, hh, mm, ss);
        post(() -> {
            tvTime.setText(s);
            // The user type is checked on every tick. At 90 s, 90 % 60 = 30, so hang-up is
            // enabled; at 75 s, 15 < 30, so it is disabled with the alternate image.
            if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                // Hang-up is disabled during the first 30 seconds of every minute
                if (time % 60 < 30) {
                    ivHangup.setEnabled(false);
                    ivHangup.setImageResource(R.mipmap.bg_video_hang_up_);
                } else {
                    ivHangup.setEnabled(true);
                    ivHangup.setImageResource(R.mipmap.bg_video_hang_up);
                }
            }
        });
    }

    public void showCallInfo(UserInfo userInfo, boolean isCallOut, OnVideoActionListener listener, String name, String portraitUrl, boolean connectModeChange) {
        this.listener = listener;
        TextView tvHint = findViewById(R.id.tv_video_call_hint);

        // A change of connect mode shows the connecting hint instead of the direction hint.
        if (connectModeChange) {
            tvHint.setText(R.string.connecting);
        } else {
            tvHint.setText(isCallOut ? R.string.video_call_calling_out : R.string.video_call_calling_in);
        }


        FrameLayout flAccept = findViewById(R.id.fl_video_call_accept);
        flAccept.setVisibility(isCallOut ? View.GONE : View.VISIBLE);
        ImageView ivAccept = findViewById(R.id.iv_video_call_accept);
        ivAccept.setOnClickListener(v -> {
            // Recorded before dispatch, so the reject handler sees it even if the throttle drops
            // the accept action.
            if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                anchorAccepted = true;
            }
            dispatchAction(ACTION_ACCEPT);
        });
        ImageView ivReject = findViewById(R.id.iv_video_call_reject);
        ivReject.setOnClickListener(v -> {
            // After accepting, only an outgoing call can still be cancelled
            if (anchorAccepted) {
                if (isCallOut == false) {
                    return;
                }
                dispatchAction(ACTION_CANCEL);
            } else {
                dispatchAction(isCallOut ? ACTION_CANCEL : ACTION_REJECT);
            }
        });

        // The name and portrait come from the explicit arguments, not from userInfo.
        setCallerInfo(name, portraitUrl);
    }

    public void setTransVisible(boolean visible) {
        transVisible = visible;
        int transVisibility = visible ? View.VISIBLE : View.INVISIBLE;
        videoCallTrans.setVisibility(transVisibility);
    }

    private void setCallerInfo(String name, String portraitUrl) {

        TextView tvName = findViewById(R.id.tv_video_call_name);
        tvName.setText(name);
        ivHead = findViewById(R.id.iv_video_call_head);
        // A null or empty URL leaves the layout's head image in place; otherwise Glide loads it
        // cropped to a circle.
        if (!TextUtils.isEmpty(portraitUrl)) {
            int radius = getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);
            GlideHelper.getGlideRequests(getContext())
                    .load(portraitUrl)
                    .transform(new CircleCrop())
                    .into(ivHead);
        }
    }

    public void setUpGrabChatRecyclerViewData (ArrayList<IMUserInfo> imUserInfoList) {
        // Looks up the view with the Material library's container id and clears its background so
        // the list shows over what lies behind.
        View relativeLayout = findViewById(com.google.android.material.R.id.container);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        grabChatRecyclerView.setVisibility(VISIBLE);
        tvGrabChatHint.setVisibility(VISIBLE);
        // The list takes the place of the wave and of the calling hint.
        waveLayout.setVisibility(GONE);
        findViewById(R.id.tv_video_call_hint).setVisibility(GONE);

        ControlScrollSpeedLayoutManager manager = new ControlScrollSpeedLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        GapChatAdapter adapter = new GapChatAdapter(imUserInfoList);
        grabChatRecyclerView.setLayoutManager(manager);
        grabChatRecyclerView.setAdapter(adapter);

        // Snaps scrolling to whole pages, and gives findSnapView below the centred item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(grabChatRecyclerView);

        // Passes 0.65 to the layout manager's speed factor before any scrolling happens.
        manager.setSpeedFactor(0.65f);
        grabChatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Width-based page count. For example, a scroll range of 3000 and a width of 1000
                // give (3000+1000)/1000 - 1 = 3.
                int pageCount = (int) ((grabChatRecyclerView.computeHorizontalScrollRange() + grabChatRecyclerView.getWidth() - 0.0) / grabChatRecyclerView.getWidth() - 1);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(manager);
                    int pageIndex = grabChatRecyclerView.getChildAdapterPosition(snapView);
                    // Wrap-around. Resting on item 0 jumps forward pageCount widths, and resting
                    // on item pageCount-1 returns to item 0 after 100 ms, so the list appears to
                    // loop in both directions.
                    if (pageIndex == 0) {
                        grabChatRecyclerView.scrollBy(pageCount * grabChatRecyclerView.getWidth(), 0);
                    } else if (pageIndex == pageCount - 1) {
                        new Handler().postDelayed(() -> grabChatRecyclerView.scrollToPosition(0), 100);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dispatchAction(ACTION_INPUT);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });


        // Queues ACTION_HANGUP for 300 ms after setup; the listener and throttle are checked when
        // it runs, not now.
        dispatchActionDelayed(ACTION_HANGUP);

    }

    private void dispatchAction(int action) {
        if (listener == null || ClickThrottle.isRapidClick()) {
            return;
        }
        listener.onAction(action);
    }

    /**
     * A package-visible static entry into the private delayed dispatch.
     */
    static void dispatchActionDelayed(VideoCallView3 view, int action) {
        view.dispatchActionDelayed(action);
    }

    private void dispatchActionDelayed(final int action) {
        // The listener and throttle are read when the runnable fires, so a listener set within the
        // 300 ms still receives the action.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener == null || ClickThrottle.isRapidClick()) {
                    return;
                }
                listener.onAction(action);
            }
        }, 300);
    }

    public void showInCall() {
        View relativeLayout = findViewById(com.google.android.material.R.id.container);
        setVideoCallBlueDiamond(false);
        // After 1200 ms, runs ResetBackgroundRunnable with this view and the container whose
        // background setUpGrabChatRecyclerViewData cleared.
        relativeLayout.postDelayed(new ResetBackgroundRunnable(this, relativeLayout), 1200);
        findViewById(R.id.cl_video_call_before_accepted).setVisibility(GONE);
        setControlsVisible(true);

        giftGroupLayout.setVisibility(VISIBLE);

        // The gift group is first made visible, then hidden again for type-2 users; the gift icon
        // itself is hidden the same way below.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            giftGroupLayout.setVisibility(View.GONE);
        }

        grabChatRecyclerView.setVisibility(GONE);
        tvGrabChatHint.setVisibility(GONE);
        ImageView ivGift = findViewById(R.id.iv_video_call_gift);
        ivGift.setOnClickListener(v -> dispatchAction(ACTION_GIFT));
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            ivGift.setVisibility(View.GONE);
        }
        ImageView ivRenew = findViewById(R.id.iv_video_call_renew);
        ivRenew.setOnClickListener(v -> dispatchAction(ACTION_RENEW));

        FrameLayout flVideoCallInput = findViewById(R.id.fl_video_call_input);
        flVideoCallInput.setOnClickListener(view -> dispatchAction(ACTION_INPUT));

        ImageView ivCamera = findViewById(R.id.iv_video_call_camera);
        ivCamera.setOnClickListener(v -> dispatchAction(ACTION_CAMERA));

        ivTrans.setOnClickListener(v -> {
            dispatchAction(ACTION_TRANS);
        });

        ImageView ivReport = findViewById(R.id.iv_video_call_report);
        ivReport.setOnClickListener(view -> dispatchAction(ACTION_REPORT));

        // Assigned here rather than in initViews.
        ivHangup = findViewById(R.id.iv_video_call_hangup);
        ivHangup.setOnClickListener(v -> dispatchAction(ACTION_HANGUP));

        // Taps on the view and on the translation list both go to the full-click listener, if one
        // is set, instead of toggling the controls.
        setOnClickListener(v -> {
            if (fullClickListener != null) {
                fullClickListener.onFullClick();
            }
        });
        videoCallTrans.setOnListTapListener(v -> {
            if (fullClickListener != null) {
                fullClickListener.onFullClick();
            }
        });

        // Called last, after the list tap handler has been installed.
        videoCallTrans.setAnchorMode(true);
    }

    public void setTransContent(String transStr, String targetUserName, boolean fromMine) {
        post(() -> {
            if (videoCallTrans != null) {
                videoCallTrans.addMessage(transStr, targetUserName, fromMine);
            }
        });
    }

    public void setTransText(String transStr, boolean fromMine) {
        post(() -> {
            if (videoCallTrans != null) {
                // Unlike setTransContent, no target user name is passed, and the text goes to
                // addSelfMessage.
                videoCallTrans.addSelfMessage(transStr, fromMine);
            }
        });
    }

    public void showToast(int msg) {
        post(() -> {
            tvToast.setVisibility(VISIBLE);
            tvToast.setText(msg);
            // Removing the pending hide restarts the 2 s timer when toasts overlap.
            removeCallbacks(hideToastTask);
            postDelayed(hideToastTask, 2000);
        });
    }

    public void showRemainingTime(long remainingTime) {
        long second = remainingTime / 1000;
        // Fires only on the exact 10, 5, 3 and 1 minute seconds; for example, 180000 ms gives 180
        // and a toast with 3 minutes. Each match schedules its own hide 3 s later.
        if (second == 600 || second == 300 || second == 180 || second == 60) {
            String toastStr = getResources().getString(R.string.video_call_last_time, (int) (second / 60));
            post(() -> {
                tvToastRenew.setVisibility(VISIBLE);
                tvToastRenew.setText(toastStr);
                postDelayed(() -> tvToastRenew.setVisibility(INVISIBLE), 3000);
            });
        }
    }

    public void setControlsVisible(boolean visible) {
        // There is no auto-hide timer; the bar stays as set until the next call.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        buttonLayout.setVisibility(visibility);
    }

    public void setVideoCallBlueDiamond(boolean enable) {
        tvBlueDiamond.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setOnFullClickListener(OnFullClickListener listener) {
        this.fullClickListener = listener;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ivHead is assigned only in setCallerInfo, so size changes before showCallInfo are
        // ignored.
        if (ivHead == null) {
            return;
        }

        // Posted so it runs later on the UI thread, with this view passed to
        // VideoCallView3LayoutRunnable.
        post(new VideoCallView3LayoutRunnable(this));
    }
}
