/*
 * Holds id, name, portrait URI string and extra for a user. It checks whether they are filled and
 * converts them into the Rong IM UserInfo model.
 */
package com.melnetro.worldtalk.data;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoWrapInfo {

    public String id;
    public String name;
    public String portraitUri;
    public String extra;

    public RongUserInfoWrapInfo(String id, String name, String portraitUri, String extra) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
        this.extra = extra;
    }

    /**
     * Useful means extra, name and portraitUri are all non-empty; id is not checked.
     */
    public boolean isUseful() {
        return !TextUtils.isEmpty(extra) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(portraitUri);
    }

    public UserInfo toUserInfo() {
        // A null or empty portraitUri is replaced by an empty string, so Uri.parse never receives
        // null.
        final UserInfo userInfo = new UserInfo(id, name, Uri.parse(TextUtils.isEmpty(portraitUri) ? "" : portraitUri));
        userInfo.setExtra(extra);
        return userInfo;
    }

}
