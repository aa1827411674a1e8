/*
 * Pairs the presenter action that submits appeal text with the view callback for a successful
 * submission.
 */
package com.melnetro.worldtalk.ui.login.ban;

import app.mvp.LoadableView;

public interface AppealContract {

    interface IAppeal {
        void submitAppeal(String content);
    }

    interface AppealView extends LoadableView {
        void showSubmitSucceed();
    }
}
