/*
 * Closes the income preview screen: every tap handed to this listener finishes the activity it was
 * built with.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.preview;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final IncomePreviewActivity activity;
    BackClickListener(IncomePreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
