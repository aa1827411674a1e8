/*
 * Makes the agreement link in the login page's text clickable and styles it. Depending on dialog
 * mode, a tap opens the activity's agreement URL in a WebDialog, hands it to the configured
 * agreement listener, or both. The link is drawn in the configured agreement color without an
 * underline.
 */
package cc.quicklogin.sdk.open;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import cc.quicklogin.sdk.support.WebDialog;
import common.auth.base.utils.ColorUtils;

class AgreementSpan extends ClickableSpan {
    final LoginAuthActivity activity;
    final AuthUiConfig config;

    AgreementSpan(LoginAuthActivity activity, AuthUiConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        // In dialog mode a set listener replaces the WebDialog entirely and gets the URL even when
        // it is empty. Without a listener, the dialog shows if there is a URL and nothing further
        // runs.
        if (config.isDialogMode()) {
            if (config.getAgreementListener() == null) {
                if (TextUtils.isEmpty(activity.agreementUrl)) {
                    return;
                }
                new WebDialog(activity, activity.agreementUrl, config.getDialogTitleColor(),
                        config.getTitleBarColor(), config.getBackIcon(), config.getDialogTextSize()).show();
                if (config.getAgreementListener() == null) {
                    return;
                }
            }
        } else {
            // Outside dialog mode an empty URL ends the tap before the listener is reached. So
            // here the listener only runs after the dialog has been shown.
            if (TextUtils.isEmpty(activity.agreementUrl)) {
                return;
            }
            new WebDialog(activity, activity.agreementUrl, config.getDialogTitleColor(),
                    config.getTitleBarColor(), config.getBackIcon(), config.getDialogTextSize()).show();
            if (config.getAgreementListener() == null) {
                return;
            }
        }

        config.getAgreementListener().onLinkClick(v, activity.agreementUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ColorUtils.resolveColor(activity, config.getAgreementColor()));
        ds.setUnderlineText(false);
    }
}
