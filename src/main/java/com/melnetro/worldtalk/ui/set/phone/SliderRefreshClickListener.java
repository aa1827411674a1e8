/*
 * Refresh handler for the slider dialog: it shows the loading indicator and repeats checkSmsCode
 * with the nation code and phone kept by SliderSendCallback, and SliderImageCallback swaps the
 * puzzle in place.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class SliderRefreshClickListener implements ImageVerifyDialog.OnRefreshClick {
    final SliderSendCallback callback;

    SliderRefreshClickListener(SliderSendCallback rc){
        this.callback = rc;
    }

    @Override
    public void onRefresh() {
        callback.activity.showLoading3();
        RegisterModel codeSender = callback.activity.codeSender;
        callback.activity.addDisposable(codeSender.checkSmsCode(callback.nationCode,callback.phone,1,new SliderImageCallback(this)));
    }
}
