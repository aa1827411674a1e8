/*
 * Pairs the bind screen's view callbacks with the presenter operations that drive them. The
 * presenter sends the network requests, and the results come back through View methods such as
 * showConfirmDialog, showPhoneExists and onBindSuccess.
 */
package com.melnetro.worldtalk.ui.bind;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public interface BindContract {
    interface View extends BaseView {
        void showConfirmDialog(String nationCode, String phone, String email);

        void showPhoneExists(String email);

        void showBindResult(String nationCode, String phone, String email);

        void onBindSuccess();

        void showGraphicVerify(String nationCode, String phone);
    }

    /**
     * The view is given to the presenter at construction, so each presenter reports to that one
     * view.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        abstract void submitBind(String nationCode, String phone, String email);

        abstract void sendCode(String email, String code);

        abstract void bindEmail(String username, String nationCode, String controller, String email, String password);

        abstract void bindAccount(String phone, String email, String nationCode);

    }
}
