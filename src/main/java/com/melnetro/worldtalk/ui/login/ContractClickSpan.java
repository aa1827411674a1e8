/*
 * Clickable text span that opens a contract page in WebActivity when tapped, and draws itself in
 * the accent color with no underline.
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

class ContractClickSpan extends ClickableSpan {

    final LoginUmengActivity activity;
    final String url;

    ContractClickSpan(LoginUmengActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Passes the register_contract_private_url string, formatted with the saved language tag,
        // together with the url held by this span.
        WebActivity.start(activity, activity.getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag()), url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link styling first, so the two lines after it
        // override the color and remove the underline.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity, R.color.colorAccent2));
        ds.setUnderlineText(false);
    }
}
