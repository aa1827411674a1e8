/*
 * Refresh action of the graphic code dialog. It repeats checkPhoneRegistered with the activity's
 * region code and the same phone, and GraphicCodeCallback puts the new picture into the dialog.
 */
package com.melnetro.worldtalk.ui.login;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class GraphicCodeRefreshListener implements VerifyCodeDialog.OnRefreshClick {
    final GraphicCodeLoginCallback outer;

    GraphicCodeRefreshListener(GraphicCodeLoginCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        outer.activity.registerPresenter.checkPhoneRegistered(String.valueOf(outer.activity.region.getCode()), outer.phone,
                new GraphicCodeCallback(GraphicCodeRefreshListener.this));
    }
}
