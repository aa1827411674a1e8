package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.widget.verify.ImageVerifyDialog;

/**
 * Refresh button of the puzzle dialog. It requests a new puzzle for the same phone and nationCode.
 */
class ImageVerifyRefreshListener2 implements ImageVerifyDialog.OnRefreshClick {
    final ImageVerifyLoginCallback2 outer;

    ImageVerifyRefreshListener2(ImageVerifyLoginCallback2 outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        outer.activity.showLoading3();
        // The request is kept with addDisposable. ImageVerifyCallback3 hides the loading shown
        // above.
        outer.activity.addDisposable(outer.activity.registerPresenter.checkSmsCode(outer.phone, outer.nationCode, 5, new ImageVerifyCallback3(ImageVerifyRefreshListener2.this)));
    }
}
