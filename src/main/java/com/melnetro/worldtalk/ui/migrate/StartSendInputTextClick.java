package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

/**
 * onClick: start a {@link SendInputTextThread} for the address entered in ipEditText.
 */
class StartSendInputTextClick implements View.OnClickListener {

    final MigrateActivity activity;

    StartSendInputTextClick(MigrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new thread keeps whatever the FileReceiver constructor does off the UI thread.
        new SendInputTextThread(this).start();
    }
}
