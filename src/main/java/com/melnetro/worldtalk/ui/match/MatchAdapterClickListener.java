/*
 * Relays clicks to the adapter's clickListener, which is looked up at each click, so a listener
 * set later is still used; while that field is null the click is dropped.
 */
package com.melnetro.worldtalk.ui.match;

import android.view.View;

class MatchAdapterClickListener implements View.OnClickListener {
    final MatchAdapter adapter;

    MatchAdapterClickListener(MatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }
    }
}
