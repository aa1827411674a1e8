/*
 * Receives LocationTool results for NewEditPersonalInformationActivity. A resolved address is
 * written as text into the activity's address field. When location is reported as disabled, the
 * system location settings screen is opened for a result.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.content.Intent;
import android.location.Address;
import android.provider.Settings;
import android.text.TextUtils;

import e.A.a.location.LocationTool;

class NewEditLocationListener implements LocationTool.OnLocationToolListener {
    final NewEditPersonalInformationActivity activity;

    NewEditLocationListener(NewEditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(Address address) {
        String addressString = LocationTool.getAddressText(address);
        // An empty address text leaves whatever is already in the field unchanged.
        if (!TextUtils.isEmpty(addressString)) {
            activity.mEdtAddress.setText(addressString);
        }
    }

    @Override
    public void onLocationEnabled(boolean enabled) {
        if (!enabled) {
            // 如果未开启定位选项，则打开系统设置让用户开启
            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // 1004 is the request code the activity's onActivityResult receives when the user
            // returns from settings.
            activity.startActivityForResult(locationIntent, 1004);
        }
    }
}
