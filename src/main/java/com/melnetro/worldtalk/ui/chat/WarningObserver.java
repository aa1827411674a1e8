/*
 * Observes a Maybe lookup of Rong warning info for the chat activity. A success sets
 * hasPendingVerify; completion without a value shows or hides the error layout according to that
 * flag.
 */
package com.melnetro.worldtalk.ui.chat;

import android.view.View;

import com.melnetro.worldtalk.data.RongWarningInfo;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import melnetro.basecode.util.Logger;

class WarningObserver implements MaybeObserver<RongWarningInfo> {
    final ChatActivity activity;

    WarningObserver(ChatActivity activity) {
        this.activity = activity;
    }

    public void onSubscribe(@NonNull Disposable d) {
        Logger.log("-------------->>>onSubscribe");
    }

    public void onSuccess(@NonNull RongWarningInfo t) {
        Logger.log("-------------->>>onSuccess");
        activity.hasPendingVerify = true;
    }

    public void onComplete() {
        Logger.log("-------------->>>onComplete");
        // onComplete runs only when no value was emitted, so the flag comes from earlier state.
        // While it is false, the error layout is shown and a new RetryClickListener is set on the
        // close image each time.
        if (!activity.hasPendingVerify) {
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.closeImage.setOnClickListener(new RetryClickListener(this));
        }else{
            activity.errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are only logged, and the error layout stays as it was.
     */
    public void onError(@NonNull Throwable e) {
        Logger.log("-------------->>>onError");
    }
}
