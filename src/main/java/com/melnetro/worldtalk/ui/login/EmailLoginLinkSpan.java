/*
 * Clickable text span for the email login screen. A tap calls requestThirdLogin with 8 on the
 * activity, and the text is drawn in the picture library's colorAccent with no underline.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.R;

class EmailLoginLinkSpan extends ClickableSpan {
    final EmalLoginUmengActivity activity;

    EmailLoginLinkSpan(EmalLoginUmengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        activity.requestThirdLogin(8);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        ds.setUnderlineText(false);
    }
}
