/*
 * Debounced click handler on the man layout, set by SelectSexActivity_ViewBinding. It passes the
 * clicked view to SelectSexActivity.onCheck, which picks the sex by view id.
 */
package com.melnetro.worldtalk.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManLayoutClickListener extends DebouncingOnClickListener {
    final SelectSexActivity_ViewBinding binding;
    final SelectSexActivity activity;

    ManLayoutClickListener(SelectSexActivity_ViewBinding bind, SelectSexActivity selectSexActivity) {
        binding = bind;
        activity = selectSexActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onCheck(view);
    }
}
