/*
 * Shows the 60-second resend countdown on the activity's send-code button and enables the button
 * again once the interval stream completes.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.huawei.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Long> {
    final ReplacePhoneActivity activity;

    CountdownObserver(ReplacePhoneActivity a){
        activity =a;
    }

    public void onNext(Long number) {
        // Ticks arrive as 0 through 59, so the first tick, one second in, shows 59s and the last
        // shows 0s; onSubscribe has already shown 60s.
        activity.mTextSendCode.setText(String.valueOf(59 - number) + "s");
    }

    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void onComplete() {
        activity.mTextSendCode.setText(activity.getString(R.string.register_two_verify_code_regain));
        activity.mTextSendCode.setEnabled(true);
    }

    public void onSubscribe(Disposable disposable) {
        activity.mTextSendCode.setText("60s");
    }
}
