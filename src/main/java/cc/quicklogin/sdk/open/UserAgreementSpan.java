/*
 * Makes the user-agreement link clickable. A tap goes to the configured user-agreement listener
 * when one is set; otherwise a non-empty user-agreement URL opens in a WebDialog. The link is
 * drawn in the agreement color without an underline.
 */
package cc.quicklogin.sdk.open;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import cc.quicklogin.sdk.support.WebDialog;
import common.auth.base.utils.ColorUtils;

class UserAgreementSpan extends ClickableSpan {

    final LoginAuthActivity activity;
    final AuthUiConfig config;

    UserAgreementSpan(LoginAuthActivity activity, AuthUiConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        if (config.getUserAgreementListener() != null) {
            // The listener takes precedence over the dialog and receives the URL unchecked, even
            // when it is null or empty.
            config.getUserAgreementListener().onLinkClick(v, config.getUserAgreementUrl());
        } else if (!TextUtils.isEmpty(config.getUserAgreementUrl())) {
            new WebDialog(activity, config.getUserAgreementUrl(), config.getDialogTitleColor(),
                    config.getTitleBarColor(), config.getBackIcon(), config.getDialogTextSize()).show();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Draws in the same agreement color as the other agreement links, with the underline
        // turned off.
        ds.setColor(ColorUtils.resolveColor(activity, config.getAgreementColor()));
        ds.setUnderlineText(false);
    }
}
