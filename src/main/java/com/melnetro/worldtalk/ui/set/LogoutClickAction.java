/*
 * Debounced click handler, so quick repeat taps are dropped. It passes the clicked view to
 * SettingActivity.onClick.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickAction extends DebouncingOnClickListener {
	final SettingActivity_ViewBinding binding;
	final SettingActivity activity;

	LogoutClickAction(SettingActivity_ViewBinding binding, SettingActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View p) {
		activity.onClick(p);
	}
}
