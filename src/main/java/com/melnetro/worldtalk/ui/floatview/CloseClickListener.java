/*
 * Click handler that FloatWindowManager installs on its floating view: it shows a short toast and
 * then removes the view from the window manager.
 */
package com.melnetro.worldtalk.ui.floatview;

import android.view.View;
import android.widget.Toast;

class CloseClickListener implements View.OnClickListener {
        final FloatWindowManager manager;

        CloseClickListener(FloatWindowManager mg){
            manager=mg;
        }
        @Override
        public void onClick(View v) {
            Toast.makeText(manager.context, "1", Toast.LENGTH_SHORT).show();
            manager.windowManager.removeView(manager.floatView);
        }
    }
