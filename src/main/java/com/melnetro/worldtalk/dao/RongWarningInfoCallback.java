/*
 * Listener for a warning-info lookup, receiving a result and a completion signal.
 */
package com.melnetro.worldtalk.dao;

import com.melnetro.worldtalk.data.RongWarningInfo;

/**
 * 查询警告信息
 */
public interface RongWarningInfoCallback {
    void onWarningInfo(RongWarningInfo warningInfo);
    void onDone();
}
