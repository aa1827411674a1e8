package com.melnetro.worldtalk.share;

import app.mvp.LoadableView;

/**
 * The share sheet learns whether the platform share went through.
 */
public interface ShareContract {
    interface ShareView extends LoadableView {
        void onShareSucceeded();

        void onShareFailed();
    }
}
