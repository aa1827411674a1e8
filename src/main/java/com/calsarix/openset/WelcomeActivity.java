/*
 * Runs the splash screen. It requests a splash ad into a frame and sets a 3-second fallback that
 * closes the screen. WelcomeAdListener cancels that fallback when the ad starts, and finishes the
 * screen on ad end, skip or error. Leaving the screen and coming back also finishes it. Closing
 * skips the exit animation.
 */
package com.calsarix.openset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.worldtalk.huawei.R;

public class WelcomeActivity extends FragmentActivity {
	private FrameLayout adContainer;
	/**
	 * Set by onPause and read by onResume. It is false on the first resume, so the screen stays
	 * open until it is paused once.
	 */
	private boolean finishOnResume = false;
	private boolean paused = false;
	Handler handler = new Handler();

	@Override
	public void finish() {
		super.finish();
		// Passing 0 for both animations closes the screen with no transition. This applies to
		// every finish path, including the timer and ad callbacks.
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppTheme_TranslucentStatus_Splash);
		setContentView(R.layout.activity_welcome);
		adContainer = findViewById(R.id.fl);
		// The fallback is posted before the ad load starts, so a slow or silent load still closes
		// the screen after 3000 ms.
		handler.postDelayed(new WelcomeFinishRunnable(this), 3000);
		KsAdManager.getInstance().loadSplashAd(this, adContainer, new WelcomeAdListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// A null token removes every pending task. WelcomeFinishRunnable therefore cannot call
			// finish after the activity is destroyed.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		// paused was just set true, so finishOnResume always becomes true here.
		if (paused) {
			finishOnResume = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (finishOnResume) {
			// For example, if an ad click opens another screen and the user returns, this resume
			// closes the splash screen.
			finish();
		}
	}

	/**
	 * Launches with an explicit class intent from the caller's activity; no extras are passed.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, WelcomeActivity.class);
		activity.startActivity(intent);
	}
}
