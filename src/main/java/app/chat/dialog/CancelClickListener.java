/*
 * Dismisses the translation dialog if one was built, then reports ACTION_CANCEL; payListener must
 * be set, or the call throws.
 */
package app.chat.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final VideoTranslateDialog builder;

    CancelClickListener(VideoTranslateDialog builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.dialog != null) {
            builder.dialog.dismiss();
        }
        builder.payListener.onPayAction(VideoTranslateDialog.ACTION_CANCEL);
    }
}
