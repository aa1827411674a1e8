package com.melnetro.worldtalk.widget.popup;

import android.view.View;

import e.d.a.d.a_2;

/**
 * Receives the view of the custom picker layout and does nothing with it.
 */
class EmptyTimePickerViewListener implements a_2 {
    final TimePickerPopupWindow owner;

    EmptyTimePickerViewListener(TimePickerPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void a(View v) {

    }
}
