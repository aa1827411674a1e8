/*
 * Clickable span for the privacy policy link. A tap opens WebActivity on the privacy contract URL,
 * titled with the given title, and the link text is drawn in a fixed color without an underline.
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

/**
 * 点击隐私条款的回调方法
 */
class PrivacyPolicySpan extends ClickableSpan {


    final OneKeyThirdLoginActivity activity;
    final String title;

    PrivacyPolicySpan(OneKeyThirdLoginActivity activity, String title) {
        this.activity=activity;
        this.title=title;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The URL resource takes the saved language tag as a format argument, so each language
        // resolves to its own page.
        String url = activity.getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag());
        WebActivity.start(activity, url, title);
    }
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call applies the default link color and underline, and the next two lines then
        // replace both.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
