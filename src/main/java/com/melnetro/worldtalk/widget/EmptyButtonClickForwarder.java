package com.melnetro.worldtalk.widget;

import android.view.View;

/**
 * Forwards clicks on the empty-state button to an optional listener.
 */
class EmptyButtonClickForwarder implements View.OnClickListener {

    final EmptyContentView emptyView;
    final EmptyContentView.OnEmptyButtonClickListener listener;

    EmptyButtonClickForwarder(EmptyContentView emptyContentView, EmptyContentView.OnEmptyButtonClickListener onEmptyButtonClickListener) {
        this.emptyView = emptyContentView;
        this.listener = onEmptyButtonClickListener;
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed, and the click is then ignored.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
