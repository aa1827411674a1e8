/*
 * A matching overlay that shows the current user's avatar over a background, with a rotating
 * scanner image. It stays gone until startScan fades it in and starts the spin. stopScanAfterDelay
 * ends it one second later by hiding the view and clearing the flag that isScanning reports.
 */
package com.melnetro.worldtalk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.image.GlideHelper;

import app.util.ActivityStack;

public class MatchScannerView extends ConstraintLayout {


    private Context context;
    private ImageView bgImage;
    private ImageView scannerImage;
    private ImageView avatarImage;
    private boolean scanning;

    public MatchScannerView(Context context) {
        this(context, null);
    }

    public MatchScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // In the layout editor nothing is inflated, and the image fields stay null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_match_scanner_view, this);
        avatarImage = findViewById(R.id.iv_match_scanner_avatar);
        scannerImage = findViewById(R.id.iv_match_scanner);
        bgImage = findViewById(R.id.iv_match_scanner_bg);
        setVisibility(GONE);
        loadAvatar(this.context);
    }

    private void loadAvatar(Context context) {
        int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.margin_small_s);
        // The avatar URL is read once, at construction, from the app's current user info.
        String avatarUrl = MyApp.getInstance().getUserInfo().getHeadPortraitWithSize();
        GlideHelper.getGlideRequests(context).load(avatarUrl).transition(DrawableTransitionOptions.withCrossFade()).into(avatarImage);
    }

    private void startScanAnimation() {
        // The pivot at 0.5,0.5 of the image's own size spins it around its centre. 9999 repeats of
        // 3000 ms come to roughly 8.3 hours of rotation.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(9999);
        rotateAnimation.setDuration(3000L);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(800L);
        // With shareInterpolator false, the rotation keeps its linear interpolator while the 800
        // ms fade runs alongside it.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotateAnimation);
        scannerImage.startAnimation(animationSet);
        // The same alpha animation instance fades in the background and the avatar together.
        bgImage.startAnimation(alphaAnimation);
        avatarImage.startAnimation(alphaAnimation);
    }

    private void stopScanAnimation() {
        // Only the scanner animation is cleared; the background and avatar are hidden along with
        // the whole view.
        scannerImage.clearAnimation();
        setVisibility(GONE);
        scanning = false;
    }

    public void stopScanAfterDelay() {
        postDelayed(() -> {
            Activity activity = ActivityStack.getActivityFromView(MatchScannerView.this);
            // The posted runnable can outlive the screen, so the stop is skipped once the hosting
            // activity is missing or destroyed.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            stopScanAnimation();
        }, 1000);

    }


    public void startScan() {
        // The flag is set before the view shows and stays true until the delayed stop runs.
        scanning = true;
        startScanAnimation();
        setVisibility(VISIBLE);
    }

    public boolean isScanning() {
        return scanning;
    }


}
