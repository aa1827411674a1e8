/*
 * After a successful language update call, refreshes the settings list's language row from the
 * chosen language and saves the current user info to app settings. Failures only go to the base
 * callback.
 */
package com.melnetro.worldtalk.ui.set;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.Language;

import app.net.ApiCallback;
import melnetro.basecode.util.Logger;

class LanguageSubscriber extends ApiCallback<Void> {

    final SettingActivity activity;
    final Language language;

    LanguageSubscriber(SettingActivity activity, Language language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public void onSucceed(Void result) {
        Logger.log("------------>>>" + MyApp.getInstance().getUserInfo().getLanguage());
        activity.settingController.updateLanguageItem(language);
        // Saves whatever user info MyApp holds at this moment; this class does not change it.
        AppSettings.saveUserInfo(MyApp.getInstance().getUserInfo());
    }

    @Override
    public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
    }
}
