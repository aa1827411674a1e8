/*
 * Merges the latest phone text and code text into one boolean that gates the confirm button.
 */
package com.melnetro.worldtalk.ui.set.phone;

import io.reactivex.functions.BiFunction;

class InputValidator implements BiFunction<CharSequence,CharSequence,Boolean> {
    final ReplacePhoneActivity activity;

    InputValidator(ReplacePhoneActivity a){
        activity =a;
    }

    public Boolean apply(CharSequence phone, CharSequence code) throws Exception {
        // The phone is checked against the selector's current region code, but a change of region
        // alone triggers no new check until either field's text changes.
        return app.util.InputValidator.checkPhone(phone.toString(), false, activity.mSelectRegionCodeView.getRegionCode()) && app.util.InputValidator.checkVerifyCode(code.toString(), false);
    }

}
