/*
 * Provides a clickable span for a ContractDialog that opens the privacy agreement in WebActivity.
 * The URL comes from a string resource filled with the saved language tag, and the page uses the
 * title given at construction.
 */
package com.melnetro.worldtalk.widget.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.web.WebActivity;

import app.util.LanguageUtils;

/**
 * 功能：隐私协议
 */
class PrivacySpan extends ClickableSpan {
    final ContractDialog host;
    final String title;

    PrivacySpan(ContractDialog host, String title) {
        this.host = host;
        this.title = title;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Uses the host dialog's context, so the page opens from that dialog's screen.
        WebActivity.start(host.context,
                host.context.getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag()),
                title);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Teal link color with no underline, replacing the default link style applied by super.
        ds.setColor(Color.parseColor("#09C2AF"));
        ds.setUnderlineText(false);
    }
}
