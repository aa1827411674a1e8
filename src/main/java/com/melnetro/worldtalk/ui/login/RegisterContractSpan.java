/*
 * Clickable span for the user agreement link. A tap opens WebActivity on the user contract URL,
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

class RegisterContractSpan extends ClickableSpan {
    final OneKeyThirdLoginActivity activity;
    final String title;

    RegisterContractSpan(OneKeyThirdLoginActivity activity, String title){
        this.activity=activity;
        this.title=title;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The saved language tag is passed as the resource's format argument, so the page follows
        // the app's chosen language.
        String url = activity.getString(R.string.register_contract_user_url, LanguageUtils.getSavedLanguageTag());
        WebActivity.start(activity, url, title);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super.updateDrawState sets the default link color and underline first, and the next two
        // lines then override both.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
