/*
 * Declares the view callback used after a successful submit and the presenter's submit call.
 */
package com.melnetro.worldtalk.ui.set.feedback;

import app.mvp.LoadableView;

public interface FeedbackContract {
    interface FeedbackView extends LoadableView {
        void onSendSuccess();
    }

    interface IFeedback {
        void submitFeedback(String content, String emil, int type);
    }
}
