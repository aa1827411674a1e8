/*
 * Refresh handler for the graphic code dialog: it calls checkPhoneRegistered again with the nation
 * code and phone kept by the PhoneCodeCallback that built the dialog, and GraphicRefreshCallback
 * applies the result.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.ui.register.RegisterModel;
import com.melnetro.worldtalk.widget.verify.VerifyCodeDialog;

class GraphicRefreshClickListener implements VerifyCodeDialog.OnRefreshClick {
    final PhoneCodeCallback callback;

    GraphicRefreshClickListener(PhoneCodeCallback cc){
        this.callback = cc;
    }

    @Override
    public void onRefresh() {
        RegisterModel codeSender = callback.activity.codeSender;
        codeSender.checkPhoneRegistered(callback.nationCode,callback.phone,new GraphicRefreshCallback(this));
    }
}
