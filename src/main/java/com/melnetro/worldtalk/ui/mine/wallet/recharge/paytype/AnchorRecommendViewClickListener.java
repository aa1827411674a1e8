/*
 * Forwards view clicks on the recommendation screen straight to the activity's onClick, after
 * DebouncingOnClickListener has dropped taps that come in quick succession.
 */
package com.melnetro.worldtalk.ui.mine.wallet.recharge.paytype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnchorRecommendViewClickListener extends DebouncingOnClickListener {
    final AfterRechargeAnchorRecommendActivity_ViewBinding binding;
    final AfterRechargeAnchorRecommendActivity activity;

    AnchorRecommendViewClickListener(AfterRechargeAnchorRecommendActivity_ViewBinding binding, AfterRechargeAnchorRecommendActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Receives the tapped view itself, so the activity can tell which control was clicked.
        activity.onClick(view);
    }
}
