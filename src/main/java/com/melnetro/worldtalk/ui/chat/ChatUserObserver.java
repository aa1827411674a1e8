/*
 * Observes a Maybe lookup of stored Rong user info for the chat activity and drives its empty view
 * and hasSentMessage flag. Under the Maybe contract, exactly one of onSuccess, onComplete or
 * onError ends the stream.
 */
package com.melnetro.worldtalk.ui.chat;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.RongUserInfo;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import melnetro.basecode.util.Logger;

class ChatUserObserver implements MaybeObserver<RongUserInfo> {
    final ChatActivity activity;

    ChatUserObserver(ChatActivity activity) {
        this.activity = activity;
    }

    public void onSubscribe(@NonNull Disposable d) {
        Logger.log("-------------->>>onSubscribe");
    }

    public void onSuccess(@NonNull RongUserInfo t) {
        Logger.log("-------------->>>onSuccess");
        activity.hasSentMessage = true;
        activity.setEmptyViewVisible(true);
    }

    /**
     * This runs only when no record was emitted, so hasSentMessage comes from earlier state. If it
     * is set, the empty view is shown and the user info is inserted using the access token and the
     * peer's talk id; otherwise the view is hidden.
     */
    public void onComplete() {
        Logger.log("-------------->>>onComplete");
        if (activity.hasSentMessage) {
            activity.setEmptyViewVisible(true);
            activity.insertRongUserInfo(MyApp.getInstance().getAccessToken(), activity.userInfo.getTalkId());
        } else {
            activity.setEmptyViewVisible(false);
        }
    }

    /**
     * Errors are only logged, and the empty view keeps its current state.
     */
    public void onError(@NonNull Throwable e) {
        Logger.log("-------------->>>onError");
    }
}
