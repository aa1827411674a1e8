/*
 * Refresh tap on the image verification dialog: shows loading and sends checkSmsCode again,
 * passing 5 with the enclosing callback's nation code and phone.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

class EmalLoginImageVerifyRefreshListener implements ImageVerifyDialog.OnRefreshClick {
    /**
     * Holds the activity, nation code and phone that each refresh reuses.
     */
    final EmalLoginImageVerifyCallback outer;

    EmalLoginImageVerifyRefreshListener(EmalLoginImageVerifyCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        outer.activity.showLoading3();
        // The request is kept with addDisposable. EmalLoginImageVerifyRefreshCallback hides the loading shown
        // above.
        outer.activity.addDisposable(outer.activity.registerPresenter.checkSmsCode(outer.nationCode, outer.phone, 5, new EmalLoginImageVerifyRefreshCallback(EmalLoginImageVerifyRefreshListener.this)));
    }
}
