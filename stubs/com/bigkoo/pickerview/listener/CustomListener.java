// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): listener.CustomListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's custom layout (setLayoutRes) once it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
