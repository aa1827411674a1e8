/*
 * Result callback for Boolean results that discards both success and error, for calls whose
 * outcome is not needed.
 */
package app.util;

import io.rong.imlib.RongIMClient;

class IgnoringBooleanCallback extends RongIMClient.ResultCallback<Boolean> {
    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }

    @Override
    public void onSuccess(Boolean b) {
    }
}
