/*
 * Captures List<PersonalInformationExtraFlagInfo> as a Gson TypeToken, so EditInterestingActivity
 * can deserialize the selected list from its launch extra.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;

import java.util.List;

class SelectedFlagTypeToken extends TypeToken<List<PersonalInformationExtraFlagInfo>> {
    final EditInterestingActivity activity;

    SelectedFlagTypeToken(EditInterestingActivity activity) {
        super();
        this.activity = activity;
    }
}
