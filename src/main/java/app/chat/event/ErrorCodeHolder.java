/*
 * Carries one RongIMClient error code, stored as given without a null check.
 */
package app.chat.event;

import io.rong.imlib.RongIMClient;

public class ErrorCodeHolder {

    public RongIMClient.ErrorCode errorCode;

    public ErrorCodeHolder(RongIMClient.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
