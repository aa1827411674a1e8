/*
 * Clickable span for the translation service agreement. A click opens WebActivity on a URL
 * formatted from a string resource with the saved language tag, titled with the agreement name.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.translate;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.LanguageUtils;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.web.WebActivity;

class TranslationServiceSpan extends ClickableSpan {
    final MineTranslateActivity activity;

    TranslationServiceSpan(MineTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebActivity.start(activity, activity.getString(R.string.translation_service_url, LanguageUtils.getSavedLanguageTag()), activity.getString(R.string.translation_service_agreement));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Drawn in a fixed color without the default underline, the same as the renewal agreement
        // link.
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
