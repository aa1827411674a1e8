/*
 * Takes each validation result from the combined phone and code text stream and enables the
 * confirm button only while both inputs pass.
 */
package com.melnetro.worldtalk.ui.set.phone;

import io.reactivex.functions.Consumer;

class EnsureButtonEnabler implements Consumer<Boolean> {
    final ReplacePhoneActivity activity;

    EnsureButtonEnabler(ReplacePhoneActivity a){
        activity =a;
    }

    public void accept(Boolean enable) throws Exception {
        activity.mTextEnsure.setEnabled(enable);
    }

}
