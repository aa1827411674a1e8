/*
 * Captures the generic type List<PersonalInformationExtraFlagInfo> through Guava's TypeToken
 * subclassing, so a JSON array of extra flags can be parsed into that list. It keeps a reference
 * to the creating EditPersonalInformationActivity.
 */
package com.melnetro.worldtalk.ui.mine.information.edit;

import com.google.common.reflect.TypeToken;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;

import java.util.List;

/**
 * 解析JsonArray字段
 */
class PersonalInformationExtraFlagListToken extends TypeToken<List<PersonalInformationExtraFlagInfo>> {
    final EditPersonalInformationActivity activity;

    PersonalInformationExtraFlagListToken(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }
}
