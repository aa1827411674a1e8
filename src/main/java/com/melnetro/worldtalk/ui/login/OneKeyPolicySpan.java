/*
 * Clickable text span that calls openWebPage with 8 on OneKeyThirdLoginActivity when tapped, and
 * draws in the chat_voice_input_bg color with no underline.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnetro.worldtalk.huawei.R;

class OneKeyPolicySpan extends ClickableSpan {

    final OneKeyThirdLoginActivity activity;

    OneKeyPolicySpan(OneKeyThirdLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        activity.openWebPage(8);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // There is no super call here, so only the color and the underline flag are set on the
        // paint by this method.
        ds.setColor(ContextCompat.getColor(activity, R.color.chat_voice_input_bg));
        ds.setUnderlineText(false);
    }
}
