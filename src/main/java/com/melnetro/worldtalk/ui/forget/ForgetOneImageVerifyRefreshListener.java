/*
 * Refresh button handler for the slide dialog: it shows loading and calls
 * registerModel.checkSmsCode with 2 as the third argument, for the stored nationCode and the
 * parent's phone.
 */
package com.melnetro.worldtalk.ui.forget;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class ForgetOneImageVerifyRefreshListener implements ImageVerifyDialog.OnRefreshClick {
    final ForgetOneImageVerifyShowCallback parent;

    ForgetOneImageVerifyRefreshListener(ForgetOneImageVerifyShowCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        parent.activity.showLoading3();
        // The Disposable is registered with the activity, and ForgetOneImageVerifyFetchCallback
        // receives the answer.
        parent.activity.addDisposable(parent.activity.registerModel.checkSmsCode(parent.activity.selectedText, parent.phone,
                2, new ForgetOneImageVerifyFetchCallback(this)));
    }
}
