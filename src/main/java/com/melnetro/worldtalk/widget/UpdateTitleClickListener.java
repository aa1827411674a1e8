/*
 * Click handler that asks the UpdateTitle to show the update described by the VersionInfo
 * reference captured at construction.
 */
package com.melnetro.worldtalk.widget;

import android.view.View;

import com.melnetro.worldtalk.data.VersionInfo;

class UpdateTitleClickListener implements View.OnClickListener {

    final UpdateTitle title;

    final VersionInfo info;

    UpdateTitleClickListener(UpdateTitle title, VersionInfo info) {
        this.title = title;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        title.showUpdate(info);
    }
}
