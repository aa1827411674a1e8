/*
 * Debounced click handler for the preview screen's back control. Each accepted click goes to the
 * activity's onBack, and the butterknife base class drops rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final PublishPreviewActivity_ViewBinding binding;
    final PublishPreviewActivity activity;

    BackClickListener(PublishPreviewActivity_ViewBinding binding, PublishPreviewActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onBack();
    }
}
