/*
 * Clickable span on the LoginUmengActivity screen that opens the user contract. A tap starts
 * WebActivity with register_contract_user_url, formatted with the saved language tag, and the url
 * given at construction. Drawing keeps the default span style from super, then sets the app's
 * colorAccent2 and removes the underline.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.web.WebActivity;

import app.util.LanguageUtils;

class LoginUserContractSpan extends ClickableSpan {
    final LoginUmengActivity activity;
    final String url;

    LoginUserContractSpan(LoginUmengActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebActivity.start(activity, activity.getString(R.string.register_contract_user_url, LanguageUtils.getSavedLanguageTag()), url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity, R.color.colorAccent2));
        ds.setUnderlineText(false);
    }
}
