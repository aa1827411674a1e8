/*
 * Continues InternalFloatView's send flow after the user-info request. Success passes the result
 * to cacheUserLanguages and then calls loadConversations; failure calls resetToSend.
 */
package com.melnetro.worldtalk.utils.internal;

import app.net.ApiCallback;

import com.melnetro.worldtalk.data.UserinfoWrapInfo;

class UserInfoRequestCallback extends ApiCallback<UserinfoWrapInfo> {
    final InternalFloatView floatView;

    UserInfoRequestCallback(InternalFloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public void onSucceed(UserinfoWrapInfo userinfo) {
        super.onSucceed(userinfo);
        floatView.cacheUserLanguages(userinfo);
        floatView.loadConversations();
    }

    @Override
    public void onFailed(int errno, String errstr) {
        super.onFailed(errno, errstr);
        floatView.resetToSend();
    }
}
