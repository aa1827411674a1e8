/*
 * Debounced click handler on the woman layout, set by SelectSexActivity_ViewBinding. It passes the
 * clicked view to SelectSexActivity.onCheck, which selects woman by the view's id.
 */
package com.melnetro.worldtalk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WomanLayoutClickListener extends DebouncingOnClickListener {
    final SelectSexActivity_ViewBinding binding;
    final SelectSexActivity activity;

    WomanLayoutClickListener(SelectSexActivity_ViewBinding bind, SelectSexActivity selectSexActivity) {
        binding = bind;
        activity = selectSexActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onCheck(view);
    }
}
