/*
 * Turns the result of a blacklist status query into a yes/no answer for a
 * BlacklistUtils.JustBlackListLisener. Only IN_BLACK_LIST reports true, and a failed query reports
 * false.
 */
package app.util;

import io.rong.imlib.RongIMClient;

class BlacklistQueryCallback extends RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> {

    final BlacklistUtils.JustBlackListLisener listener;

    BlacklistQueryCallback(BlacklistUtils.JustBlackListLisener justBlackListLisener) {
        listener = justBlackListLisener;
    }

    @Override
    public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
        // Any other status, null included, counts as not blocked.
        boolean yes = RongIMClient.BlacklistStatus.IN_BLACK_LIST == blacklistStatus;
        if (null != listener) {
            listener.onResult(yes);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        // A failed query cannot tell blocked from not blocked, so the listener is told false
        // rather than being left waiting.
        if (null != listener) {
            listener.onResult(false);
        }
    }
}
