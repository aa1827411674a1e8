/*
 * Declares the phone-replacement contract: a loadable view that displays a phone number, and a
 * presenter action that takes the user.
 */
package com.melnetro.worldtalk.ui.set.phone;

import com.melnetro.worldtalk.data.LoginUser;

import app.mvp.LoadableView;

public class PhoneReplaceContracts {

    interface ReplacePhoneView extends LoadableView {
        void showPhone(String phone);
    }

    interface IReplacePhone {
        void replacePhone(LoginUser user);
    }
}
