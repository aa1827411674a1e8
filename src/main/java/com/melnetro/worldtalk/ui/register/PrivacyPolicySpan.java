/*
 * Clickable span for the privacy policy link in registration text. A tap asks the owning
 * RegisterOneActivity to open a web page under the given title, with the URL taken from a string
 * resource filled with the saved language tag.
 */
package com.melnetro.worldtalk.ui.register;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melnetro.worldtalk.huawei.R;

import app.util.LanguageUtils;

class PrivacyPolicySpan extends ClickableSpan {
    final RegisterOneActivity activity;
    final String pageTitle;
    PrivacyPolicySpan(RegisterOneActivity activity, String pageTitle) {
        this.activity = activity;
        this.pageTitle = pageTitle;
    }
    @Override
    public void onClick(@androidx.annotation.NonNull View widget) {
        activity.openWebPage(activity.getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag()), pageTitle);
    }

    @Override
    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#09C2AF"));
        // Runs after the base span styling, so the link is marked only by its fixed color and not
        // by an underline.
        ds.setUnderlineText(false);
    }
}
