/*
 * Clickable span whose tap calls requestThirdLogin(8) on the email login activity, the same action
 * as EmailLoginLinkSpan. Drawing applies the default span style first, then the picture library's
 * colorAccent with no underline.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;

class EmailLoginPrivacySpan extends ClickableSpan {
    final EmalLoginUmengActivity activity;

    EmailLoginPrivacySpan(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        activity.requestThirdLogin(8);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        ds.setUnderlineText(false);
    }
}
