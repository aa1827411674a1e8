// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): listener.OnTimeSelectChangeListener.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
