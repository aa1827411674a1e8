/*
 * Receives the answer to a blacklist-status query, stores it in the activity's blacklisted flag
 * and passes the flag to the option controller so the menu row text matches; errors change
 * nothing.
 */
package com.melnetro.worldtalk.ui.chat.option;

import io.rong.imlib.RongIMClient;

class BlacklistStatusCallback extends RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> {

    final ChatOptionActivity activity;

    BlacklistStatusCallback(ChatOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
        activity.blacklisted = blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST;
        activity.optionController.setBlacklisted(activity.blacklisted);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }
}
