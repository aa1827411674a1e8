package com.melnetro.worldtalk.ui.migrate;

import com.melnetro.worldtalk.service.FileReceiver;

/**
 * Thread that creates a FileReceiver for the address typed into ipEditText.
 * Triggered by {@link StartSendInputTextClick}.
 */
class SendInputTextThread extends Thread {

    final StartSendInputTextClick sender;

    SendInputTextThread(StartSendInputTextClick click) {
        this.sender = click;
    }

    @Override
    public void run() {
        // The address is read when the thread runs, not when the button was clicked.
        new FileReceiver(sender.activity.ipEditText.getText().toString());
    }
}
