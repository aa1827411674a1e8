/*
 * Saves each change of the push switch to AppSettings and recolors the activity's switch to match
 * the new state.
 */
package com.melnetro.worldtalk.ui.set;

import android.widget.CompoundButton;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.huawei.R;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final PushSettiingActivity activity;

    PushSwitchListener(PushSettiingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setPushEnabled(isChecked);
        activity.switchBtn.setBackColorRes(isChecked ? R.color.blue_nomal : R.color.publish_location_switch_bg_unable);
    }
}
