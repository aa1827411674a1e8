/*
 * Captures the generic type List<PersonalInformationExtraFlagInfo> so Gson can rebuild a typed
 * list from JSON. Guava's TypeToken reads the type argument from the subclass declaration, so a
 * named subclass is needed to carry the generic type.
 */
package com.melnetro.worldtalk.ui.mine.information;

import com.google.common.reflect.TypeToken;
import com.melnetro.worldtalk.data.PersonalInformationExtraFlagInfo;

import java.util.List;

class PersonalInformationExtraFlagListToken extends TypeToken<List<PersonalInformationExtraFlagInfo>> {

    final PersonalInformationFragment fragment;

    PersonalInformationExtraFlagListToken(PersonalInformationFragment fragment) {
        super();
        // The fragment is only stored; getType depends on the class declaration alone.
        this.fragment = fragment;
    }
}
