/*
 * Refresh handler of the graphic-code dialog. It asks for a new image using the activity's current
 * region code and the phone held by the GetCodeCallback.
 */
package com.melnetro.worldtalk.ui.bind;

import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class GraphicCodeRefreshListener implements VerifyCodeDialog.OnRefreshClick {
    final GetCodeCallback outer;

    GraphicCodeRefreshListener(GetCodeCallback getCodeCallback) {
        outer = getCodeCallback;
    }

    @Override
    public void onRefresh() {
        outer.activity.registerApi.checkPhoneRegistered(String.valueOf(outer.activity.region.getCode()), outer.phone, new GraphicCodeRefreshCallback(this));
    }
}
