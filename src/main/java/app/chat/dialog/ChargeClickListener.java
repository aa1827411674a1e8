/*
 * Dismisses the built dialog, then reports ACTION_FREE and saves the no-prompt flag when free use
 * is allowed, otherwise ACTION_CHARGE; a free confirmation therefore skips later prompts.
 */
package app.chat.dialog;

import android.view.View;

class ChargeClickListener implements View.OnClickListener {

    final VideoTranslateDialog builder;

    ChargeClickListener(VideoTranslateDialog builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.dialog != null) {
            builder.dialog.dismiss();
        }
        if (builder.canUseFree) {
            builder.saveNoPrompt();
            builder.payListener.onPayAction(VideoTranslateDialog.ACTION_FREE);
        } else {
            builder.payListener.onPayAction(VideoTranslateDialog.ACTION_CHARGE);
        }
    }
}
