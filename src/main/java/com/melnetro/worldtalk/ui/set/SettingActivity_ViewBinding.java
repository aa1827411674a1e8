/*
 * Binds SettingActivity's toolbar and list. It sends clicks on the tv_logout view through a
 * debounced LogoutClickAction to the activity's onClick.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class SettingActivity_ViewBinding implements Unbinder {
	private SettingActivity target;

	private View logoutView;

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
		target.mRcv = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.rcv, "field 'mRcv'", RecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, com.melnetro.worldtalk.huawei.R.id.tv_logout, "method 'onClick'");
		// Kept so that unbind can remove the click listener set here.
		logoutView = view;
		view.setOnClickListener(new LogoutClickAction(this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mRcv = null;

		// Clearing the listener drops the action that holds references to this binding and to the
		// activity.
		logoutView.setOnClickListener(null);
		logoutView = null;
	}
}
