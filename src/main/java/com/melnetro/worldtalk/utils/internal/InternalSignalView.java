/*
 * Draws a signal icon over a hidden ring and plays a one-shot pulse of the ring whenever the view
 * turns from not visible to visible. setVisibility detects that transition around the super call.
 * playPulse then runs a 600 ms set that scales the ring from 0.6 to 1.6 while fading it from
 * opaque to clear. Detaching from the window cancels any pulse still running.
 */
package com.melnetro.worldtalk.utils.internal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnetro.worldtalk.huawei.R;

/**
 * Signal mark beside the send button of the chat input. Each time it comes back after a send
 * (ChatInputViewHelper.showSendingState) a ring pulses out of it once.
 */
public class InternalSignalView extends FrameLayout {

    /** The pulsing ring; only visible while the pulse runs (SignalVisibilityListener). */
    View animationView;
    private ImageView iconView;
    private AnimatorSet pulse;

    public InternalSignalView(Context context) {
        this(context, null);
    }

    public InternalSignalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalSignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ring is added before the icon, so it is drawn beneath it; both children fill the
        // view and are centred.
        animationView = new View(context);
        animationView.setBackgroundResource(R.drawable.internal_signal_ring);
        animationView.setVisibility(View.GONE);
        addView(animationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.internal_signal_icon);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public void setVisibility(int visibility) {
        // The old visibility is read before super changes it, so setting VISIBLE on a view that is
        // already visible does not replay the pulse.
        boolean appearing = visibility == View.VISIBLE && getVisibility() != View.VISIBLE;
        super.setVisibility(visibility);
        if (appearing) {
            playPulse();
        }
    }

    private void playPulse() {
        if (pulse != null) {
            // A pulse still running is cancelled first, so two animator sets never drive the ring
            // at the same time.
            pulse.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(animationView, View.SCALE_X, 0.6f, 1.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(animationView, View.SCALE_Y, 0.6f, 1.6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(animationView, View.ALPHA, 1f, 0f);
        pulse = new AnimatorSet();
        pulse.playTogether(scaleX, scaleY, alpha);
        pulse.setDuration(600);
        pulse.addListener(new SignalVisibilityListener(this));
        pulse.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends a running pulse when the view leaves the window, so the animation does not keep
        // running on a detached view.
        if (pulse != null) {
            pulse.cancel();
        }
        super.onDetachedFromWindow();
    }
}
