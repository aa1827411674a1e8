/*
 * Finds the toolbar and the push switch in a source view and assigns them to the activity's
 * fields. unbind sets those fields to null.
 */
package com.melnetro.worldtalk.ui.set;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.R;
import com.melnetro.worldtalk.widget.ToolbarView;

public class PushSettiingActivity_ViewBinding implements Unbinder {
	private PushSettiingActivity target;

	@UiThread
	public PushSettiingActivity_ViewBinding(PushSettiingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PushSettiingActivity_ViewBinding(PushSettiingActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has another type, and
		// names the field in its message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolbarView.class);
		target.switchBtn = Utils.findRequiredViewAsType(source, com.melnetro.worldtalk.huawei.R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PushSettiingActivity target = this.target;
		// A second unbind throws, since target is cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.switchBtn = null;
	}
}
