/*
 * Completes a user fetch for MatchSucceedActivity. A non-null response replaces the activity's
 * userInfo, and when enabled is true the chat opens even if the response was null. Failures reach
 * the base ApiCallback handling only when enabled; otherwise they pass silently.
 */
package com.melnetro.worldtalk.ui.match;

import app.net.ApiCallback;

import com.melnetro.worldtalk.data.UserInfoWrapResultInfo;

class MatchSucceedCallback extends ApiCallback<UserInfoWrapResultInfo> {
    final MatchSucceedActivity activity;
    final boolean enabled;

    MatchSucceedCallback(MatchSucceedActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onSucceed(UserInfoWrapResultInfo bean) {
        super.onSucceed(bean);
        if (bean != null) {
            activity.userInfo = bean.user;
        }

        if (enabled) {
            activity.openChat();
        }
    }

    @Override
    public void onFailed(int errCode, String desc) {
        if (enabled) {
            super.onFailed(errCode, desc);
        }
    }
}
