/*
 * Clickable span on the email login screen that opens the privacy contract. A tap starts
 * WebActivity with the register_contract_private_url string, formatted with the saved language
 * tag, and the url given at construction. Drawing keeps the default span style from super, then
 * sets a fixed hex colour and removes the underline.
 */
package com.melnetro.worldtalk.ui.login;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.web.WebActivity;

import app.util.LanguageUtils;

class EmailLoginPrivacyPolicySpan extends ClickableSpan {
    final EmalLoginUmengActivity activity;
    final String url;

    EmailLoginPrivacyPolicySpan(EmalLoginUmengActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebActivity.start(activity, activity.getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag()), url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
