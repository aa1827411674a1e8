package com.melnetro.worldtalk.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: a PopupWindow built from a context, which subclasses fill with their
 * own content view.
 */
public class AppCompatPopupWindow extends PopupWindow {

    public AppCompatPopupWindow(Context context) {
        super(context);
    }
}
