/*
 * Clickable text span that calls openWebPage with 8 on OneKeyThirdLoginActivity when tapped, the
 * same value OneKeyPolicySpan passes, and draws in chat_voice_input_bg with no underline.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

class OneKeyTermsSpan extends ClickableSpan {

    final OneKeyThirdLoginActivity activity;

    OneKeyTermsSpan(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        activity.openWebPage(8);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call sets the default link color and underline first; the next two lines
        // override both.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity, R.color.chat_voice_input_bg));
        ds.setUnderlineText(false);
    }
}
