/*
 * Binds the activity's toolbar from a source view, which is the window's decor view by default,
 * and clears the field on unbind.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
	private AccountSecurityActivity target;

	@UiThread
	public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AccountSecurityActivity target = this.target;
		// unbind works once; a second call throws because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
	}
}
