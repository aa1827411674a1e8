package com.melnetro.worldtalk.ui.publish;

import android.view.View;

import butterknife.a.c_2;

/**
 * Click handler that forwards to the activity's onBack(). The binding is stored but not read in
 * this class.
 */
class BackClickListener extends c_2 {

    final PublishPreviewActivity_ViewBinding binding;
    final PublishPreviewActivity activity;

    BackClickListener(PublishPreviewActivity_ViewBinding binding, PublishPreviewActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        activity.onBack();
    }
}
