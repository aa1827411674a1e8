/*
 * Listens to one feed-ad load for a type 6 row and removes a row from the ConversationAdapter when
 * the ad reports shown or an error.
 */
package com.melnetro.worldtalk.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.calsarix.openset.KsAdManager;

class InsertIncomingCallback implements KsAdManager.OnADInfoListener {
    final ConversationAdapter adapter;
    final FrameLayout layout;

    InsertIncomingCallback(ConversationAdapter adapter, FrameLayout layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    /**
     * Prefers the position of the ad view's parent and falls back to the frame. Out-of-range
     * positions remove nothing, and any exception is swallowed.
     */
    @Override
    public void onAdShown(View view) {
        int index;
        if (view != null && view.getParent() != null) {
            index = adapter.layoutManager.getPosition((View) view.getParent());
        } else {
            index = adapter.layoutManager.getPosition(layout);
        }
        try {
            if (adapter.self.getData().size() > index && index >= 0) {
                adapter.remove(index);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onAdClick(View view) {

    }

    @Override
    public void error(int index) {
        try {
            if (adapter.self.getData().size() > index && index >= 0) {
                adapter.remove(index);
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
