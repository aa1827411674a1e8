/*
 * Location callback for the publish screen. It writes the located address into the location field
 * and keeps the switch, the saved setting and the activity's flag in step whenever location is
 * turned on or off.
 */
package com.melnetro.worldtalk.ui.publish;

import android.location.Address;

import com.melnetro.worldtalk.app.AppSettings;

import e.A.a.location.LocationTool;

import melnetro.basecode.util.Logger;

/**
 * 位置开关变化
 */
class PublishLocationListener implements LocationTool.OnLocationToolListener {

    final PublishActivity activity;

    PublishLocationListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(Address address) {
        Logger.d(PublishActivity.TAG, "Location finished...");
        // Marks the location as loaded before showing its text.
        activity.locationLoaded = true;
        activity.tvLocation.setText(LocationTool.getAddressText(address));
    }

    @Override
    public void onLocationEnabled(boolean show) {
        Logger.d(PublishActivity.TAG, "Location enabled...");
        // All three are set from one value, so the switch, the stored setting and the activity's
        // flag cannot drift apart.
        activity.mSwitchButton.setChecked(show);
        AppSettings.setLocationEnabled(show);
        activity.locationEnabled = show;
    }
}
