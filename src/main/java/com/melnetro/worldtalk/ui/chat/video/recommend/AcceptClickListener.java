/*
 * Forwards a click on the accept button to the activity's shared onClick handler, after
 * ButterKnife's debouncing base class decides to deliver it.
 */
package com.melnetro.worldtalk.ui.chat.video.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AcceptClickListener extends DebouncingOnClickListener {
    final AnchorRecommendActivity_ViewBinding binding;
    final AnchorRecommendActivity activity;

    AcceptClickListener(AnchorRecommendActivity_ViewBinding binding, AnchorRecommendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Accept and reject both go through the same onClick, which tells them apart by view id.
        activity.onClick(view);
    }
}
