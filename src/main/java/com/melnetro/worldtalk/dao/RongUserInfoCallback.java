/*
 * Listener for a user-info lookup, receiving a result and a completion signal.
 */
package com.melnetro.worldtalk.dao;

import com.melnetro.worldtalk.data.RongUserInfo;

/**
 * 查询用户信息
 */
public interface RongUserInfoCallback {
    void onUserInfo(RongUserInfo userInfo);
    void onDone();
}
