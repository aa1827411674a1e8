/*
 * Reacts to the anchor row's switch by recoloring it for the new state and emitting that state on
 * the controller's anchorSwitchSubject.
 */
package com.melnetro.worldtalk.ui.set;

import android.widget.CompoundButton;

import com.melnetro.worldtalk.huawei.R;

class AnchorSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingController controller;

	AnchorSwitchListener(SettingController controller) {
		this.controller = controller;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		controller.anchorSwitchItem.getSwitchButton().setBackColorRes(isChecked ? R.color.blue_nomal1 : R.color.blue_nomal2);
		controller.anchorSwitchSubject.onNext(isChecked);
	}
}
