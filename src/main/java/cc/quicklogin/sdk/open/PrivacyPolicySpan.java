/*
 * Makes the privacy-policy link clickable. A tap goes to the configured privacy-policy listener
 * when one is set; otherwise a non-empty policy URL opens in a WebDialog. The link is drawn in the
 * agreement color without an underline.
 */
package cc.quicklogin.sdk.open;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import cc.quicklogin.sdk.support.WebDialog;
import common.auth.base.utils.ColorUtils;

class PrivacyPolicySpan extends ClickableSpan {
    final LoginAuthActivity activity;
    final AuthUiConfig config;

    PrivacyPolicySpan(LoginAuthActivity activity, AuthUiConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        if (config.getPrivacyPolicyListener() != null) {
            // A set listener gets the URL even when it is null or empty, and then no dialog is
            // shown at all.
            config.getPrivacyPolicyListener().onLinkClick(v, config.getPrivacyPolicyUrl());
        } else if (!TextUtils.isEmpty(config.getPrivacyPolicyUrl())) {
            new WebDialog(activity, config.getPrivacyPolicyUrl(), config.getDialogTitleColor(),
                    config.getTitleBarColor(), config.getBackIcon(), config.getDialogTextSize()).show();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Uses the agreement color, the same color the agreement and user-agreement spans use.
        ds.setColor(ColorUtils.resolveColor(activity, config.getAgreementColor()));
        ds.setUnderlineText(false);
    }
}
