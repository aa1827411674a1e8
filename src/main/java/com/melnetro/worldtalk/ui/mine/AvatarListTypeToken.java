/*
 * Subclassing TypeToken records List<AvatarInfo> as a generic type that can still be read at
 * runtime, for example when parsing a JSON avatar list.
 */
package com.melnetro.worldtalk.ui.mine;

import com.google.common.reflect.TypeToken;
import com.melnetro.worldtalk.data.AvatarInfo;

import java.util.List;

class AvatarListTypeToken extends TypeToken<List<AvatarInfo>> {
    final PersonalInfoActivity activity;
    AvatarListTypeToken(PersonalInfoActivity activity) {
        this.activity = activity;
    }
}
