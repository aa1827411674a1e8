/*
 * Countdown for an ImageScanItemFragment. Each tick shows the whole seconds left. At the end it
 * shows zero, hides the card and the scalable image, shows a fixed image in the splash view, and
 * starts the tiles animation.
 */
package com.melnetro.worldtalk.ui.image.scan;

import android.view.View;

import com.melnetro.worldtalk.huawei.R;

import app.util.TickTimer;

class ScanSplashTimer extends TickTimer {
    final ImageScanItemFragment fragment;

    ScanSplashTimer(ImageScanItemFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4,500 ms left shows as 4.
        int i = (int) (millisUntilFinished / 1000);
        String time = fragment.getString(R.string.image_splash_time, i);
        fragment.mTvImageSplashTime.setText(time);
    }

    @Override
    public void onFinish() {
        String time = fragment.getString(R.string.image_splash_time, 0);
        fragment.mTvImageSplashTime.setText(time);
        fragment.mCard.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the scale view's space in the layout while the splash
        // image takes its place.
        fragment.mScaleImageView.setVisibility(View.INVISIBLE);
        fragment.mPhotoViewImageSplash.setVisibility(View.VISIBLE);
        fragment.mPhotoViewImageSplash.setImageResource(R.mipmap.unlock_destory);
        try {
            fragment.mTilesFrameLayout.startAnimation();
        } catch (OutOfMemoryError e) {
            fragment.getActivity().finish();
        }
    }
}
