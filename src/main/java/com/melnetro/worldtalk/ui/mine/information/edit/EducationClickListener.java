/*
 * Forwards a click on the education row of NewEditPersonalInformationActivity to its
 * selectEducation(). The ButterKnife DebouncingOnClickListener base calls doClick and drops rapid
 * repeat clicks.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EducationClickListener extends DebouncingOnClickListener {
    final NewEditPersonalInformationActivity_ViewBinding binding;
    final NewEditPersonalInformationActivity activity;

    EducationClickListener(NewEditPersonalInformationActivity_ViewBinding binding, NewEditPersonalInformationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectEducation();
    }
}
