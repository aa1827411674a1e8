/*
 * Forwards a click on the language row of NewEditPersonalInformationActivity to its
 * selectLanguage(). The ButterKnife DebouncingOnClickListener base calls doClick and drops rapid
 * repeat clicks.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanguageClickListener extends DebouncingOnClickListener {
    final NewEditPersonalInformationActivity_ViewBinding binding;
    final NewEditPersonalInformationActivity activity;

    LanguageClickListener(NewEditPersonalInformationActivity_ViewBinding binding, NewEditPersonalInformationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectLanguage();
    }
}
