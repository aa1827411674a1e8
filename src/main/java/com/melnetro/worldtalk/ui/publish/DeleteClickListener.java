/*
 * Debounced click handler for the preview screen's delete control. Each accepted click goes to the
 * activity's onDelete, and the butterknife base class drops rapid repeat taps.
 */
package com.melnetro.worldtalk.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {

    final PublishPreviewActivity_ViewBinding binding;
    final PublishPreviewActivity activity;

    DeleteClickListener(PublishPreviewActivity_ViewBinding binding, PublishPreviewActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onDelete();
    }
}
