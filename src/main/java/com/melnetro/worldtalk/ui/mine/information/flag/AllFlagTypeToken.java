/*
 * Subclassing TypeToken captures the generic List<PersonalInformationExtraFlagInfo> type, so Gson
 * can deserialize the full candidate list that EditInterestingActivity receives as JSON.
 */
package com.melnetro.worldtalk.ui.mine.information.flag;

import com.google.gson.reflect.TypeToken;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;

import java.util.List;

class AllFlagTypeToken extends TypeToken<List<PersonalInformationExtraFlagInfo>> {
    final EditInterestingActivity activity;

    AllFlagTypeToken(EditInterestingActivity activity) {
        super();
        this.activity = activity;
    }
}
