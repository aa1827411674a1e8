/*
 * Shows the double-click tip over NewCircleDetailActivity: it inflates the cover layout into the
 * given container, lets the cross view remove it, and saves a preference flag keyed by the current
 * access token.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.util.PrefsUtil;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

class NewCircleDetailCoverTip implements Runnable {

    final NewCircleDetailActivity activity;
    final FrameLayout container;

    NewCircleDetailCoverTip(NewCircleDetailActivity act, FrameLayout container) {
        this.activity = act;
        this.container = container;
    }

    @Override
    public void run() {
        View cover = LayoutInflater.from(activity).inflate(R.layout.layout_cover_circle_double_click, null);
        // NewCoverTouchListener consumes every touch, so views behind the cover receive no events.
        cover.setOnTouchListener(new NewCoverTouchListener(this));
        View cross = cover.findViewById(R.id.cross);

        cross.setOnClickListener(v -> container.removeView(cover));
        container.addView(cover);
        // The flag is stored as soon as the cover is added, not when the user closes it.
        PrefsUtil.put(activity, "key_doubble_circle_tips" + MyApp.getInstance().getAccessToken(), true);
    }
}
