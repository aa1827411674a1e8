/*
 * Lets the picker use its custom layout as it is: customLayout binds nothing, so that layout gets
 * no extra views or listeners.
 */
package com.melnetro.worldtalk.widget.popup;

import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

class EmptyTimePickerViewListener implements CustomListener {
    final TimePickerPopupWindow owner;

    EmptyTimePickerViewListener(TimePickerPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void customLayout(View v) {

    }
}
