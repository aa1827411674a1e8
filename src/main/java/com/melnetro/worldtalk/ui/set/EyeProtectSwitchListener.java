/*
 * Handles the eye-protect switch. It recolors the switch, shows the sub item only while the switch
 * is off, and emits the new state on eyeProtectSubject.
 */
package com.melnetro.worldtalk.ui.set;

import android.widget.CompoundButton;

import com.melnetro.worldtalk.huawei.R;

class EyeProtectSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingController controller;

	EyeProtectSwitchListener(SettingController controller) {
		this.controller = controller;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		controller.eyeProtectItem.getSwitchButton().setBackColorRes(isChecked ? R.color.blue_nomal1 : R.color.blue_nomal2);
		controller.eyeProtectSubItem.setShown(!isChecked);
		controller.eyeProtectSubject.onNext(isChecked);
	}
}
