/*
 * Displays the double-click tip over CircleDetailActivity by inflating the cover layout into the
 * given container, letting its cross view remove it, and saving a preference flag keyed by the
 * current access token.
 */
package com.melnetro.worldtalk.ui.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.util.PrefsUtil;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

class CircleDetailCoverTip implements Runnable {

    final CircleDetailActivity activity;
    final FrameLayout container;

    CircleDetailCoverTip(CircleDetailActivity act, FrameLayout container) {
        this.activity = act;
        this.container = container;
    }

    @Override
    public void run() {
        View cover = LayoutInflater.from(activity).inflate(R.layout.layout_cover_circle_double_click, null);
        // CoverTouchListener returns true for every event, so touches on the cover don't reach
        // views behind it.
        cover.setOnTouchListener(new CoverTouchListener(this));
        View cross = cover.findViewById(R.id.cross);

        cross.setOnClickListener(v -> container.removeView(cover));
        container.addView(cover);
        // The flag is stored when the cover is added, not when the user closes it.
        PrefsUtil.put(activity, "key_doubble_circle_tips" + MyApp.getInstance().getAccessToken(), true);
    }
}
