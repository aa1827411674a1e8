/*
 * Forwards the birthday picker's selected time to the personal-information edit screen by boxing
 * the long into a Long and passing it, with the activity, to the static
 * NewEditPersonalInformationActivity.onBirthdayPicked handler.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.melnetro.worldtalk.widget.BirthdayPicker;

public final class PersonalInfoTimePickListener implements BirthdayPicker.OnTimePickerListener {
    private final NewEditPersonalInformationActivity activity;

    public PersonalInfoTimePickListener(NewEditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(long time) {
        NewEditPersonalInformationActivity.onBirthdayPicked(activity, Long.valueOf(time));
    }
}
