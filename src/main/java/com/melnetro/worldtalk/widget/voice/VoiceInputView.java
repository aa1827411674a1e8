/*
 * Hold-to-record voice panel: touches on its record view drive a 60-second linear animator whose
 * progress fills the record view's arc. Pressing reports STATE_START; releasing on the view or
 * letting the animator run out reports STATE_SEND; sliding off the sides or bottom, or releasing
 * above the top edge, reports STATE_CANCEL. All paths end in endRecording, which resets hint, icon
 * and arc and, through the recording flag, notifies once per recording.
 */
package com.melnetro.worldtalk.widget.voice;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 接收VoiceRecordView所传入的Touch事件
 * 管理动画与录制
 * 管理显示文字变化
 */
public class VoiceInputView extends FrameLayout implements View.OnTouchListener {

    private static final String TAG = "VoiceInputView";

    public static final int STATE_START = 1;
    public static final int STATE_CANCEL = 2;
    public static final int STATE_SEND = 3;
    private static final long MAX_DURATION_MS = 60 * 1000;

    VoiceRecordView recordView;

    private int downX;
    private int downY;

    /**
     * True between the START notification and the single terminal one; it absorbs duplicate
     * reports from overlapping callbacks.
     */
    private boolean recording;

    private Rect bounds;

    private OnVoiceInputListener inputListener;

    private TextView hintView;
    private ImageView cancelIcon;

    private ValueAnimator animator;

    public VoiceInputView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_voice_input, this);

        recordView = findViewById(R.id.voice_record_view);
        cancelIcon = findViewById(R.id.iv_layout_voice_input_cancel);
        hintView = findViewById(R.id.tv_layout_voice_input_hint);
        recordView.setOnTouchListener(this);
    }

    private void startRecording() {
        // A running animator from an earlier press is cancelled first, which through
        // InputAnimatorListener ends that recording as sent before the new one starts.
        if(animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0f, 1.0f);

        // 用于记录动画的执行
        animator.addUpdateListener(new DegreeUpdateListener(this));
        // 用于委托动画的结果
        animator.addListener(new InputAnimatorListener(this));
        // 将动画插值调转函数改成匀速
        animator.setInterpolator(new LinearInterpolator());
        // 动画时长60秒 到达最后自动发送
        animator.setDuration(MAX_DURATION_MS).start();

        onRecordingStarted();
    }

    private void cancelRecording() {
        if(animator != null && (animator.isStarted() || animator.isRunning())) {
            // Reported before end(), whose end callback sends and so finds recording cleared.
            endRecording(STATE_CANCEL);
            animator.end();
        } else {
            // With no animator in flight this still resets the UI and reports cancel if a
            // recording is open.
            endRecording(STATE_CANCEL);
        }
    }

    private void sendRecording() {
        // 如果正在动画 取消
        if (animator != null && (animator.isStarted() || animator.isRunning())) {
            // Cancelling fires the cancel listener, which ends the recording with STATE_SEND, so
            // the send is reported through the animator rather than directly.
            animator.cancel();
        } else {
            endRecording(STATE_SEND);
        }
    }

    private boolean isAboveView(final int x, final int y) {
        // Only y matters: a negative y means the finger is above the record view's top edge, the
        // zone where the cancel icon shows.
        return y < 0;
    }

    private boolean isOutside(final int x, final int y) {
        // Coordinates are relative to the record view; for a 200 by 200 view, (250, 100) or (100,
        // 210) count as outside.
        return x < 0 || x > recordView.getWidth() || y < 0 || y > recordView.getHeight();
    }

    private void onRecordingStarted() {
        hintView.setText(R.string.chat_input_voice_cancel_send);
        if(!recording) {
            recording = true;
            if(inputListener != null)
                inputListener.onStateChanged(STATE_START);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean above = isAboveView(x, y);
                cancelIcon.setVisibility(above ? View.VISIBLE : View.INVISIBLE);
                // The zone above is excluded so the user can slide up toward cancel without ending
                // at once; leaving by the sides or bottom cancels immediately.
                if(!above && isOutside(x, y)) {
                    cancelRecording();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released above the view (the cancel icon showing) cancels; released on it sends.
                if(isAboveView(x, y)) {
                    cancelRecording();
                } else {
                    sendRecording();
                }
                break;
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener.
        return true;
    }

    final void endRecording(int state) {
        cancelIcon.setVisibility(View.INVISIBLE);
        hintView.setText(R.string.chat_input_voice_press);
        recordView.setDegrees(0);

        // The UI reset happens on every call, the notification only on the first call after a
        // start.
        if(recording) {
            recording = false;

            if(inputListener != null)
                inputListener.onStateChanged(state);
        }
    }

    public void setOnVoiceInputListener(OnVoiceInputListener listener) {
        this.inputListener = listener;
    }

    /**
     * 数据回传的接口
     */
    public interface OnVoiceInputListener {
        void onStateChanged(int state);
    }

}
