/*
 * Forwards AuthManager binding events into PopupController state and its listener. A bind success
 * passes the received value on as the token for bindPhone. Both failure and cancel remove the
 * pending 2100 ms timeout; failure then notifies and drops the listener, so the timeout cannot
 * report a second failure.
 */
package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.ui.EnterActivityUtils;

import app.auth.onekey.AuthManager;
import app.util.ActivityStack;
import app.util.AvatarUtil;
import app.util.ImManager;
import melnetro.basecode.util.Logger;

class PopupStateListener implements AuthManager.OnBindLisenter {
    final PopupController owner;

    PopupStateListener(PopupController popupController) {
        this.owner = popupController;
    }

    @Override
    public void onBindSuccess(String phone) {
        this.owner.bindPhone(phone);
    }

    @Override
    public void onOtherPhoneClick() {
        if (this.owner.listener != null) {
            this.owner.listener.onOtherPhoneClick();
        }
    }

    @Override
    public void onFailed2() {
        this.owner.handler.removeCallbacksAndMessages(null);
        if (this.owner.listener != null) {
            this.owner.listener.onFailed();
            this.owner.listener = null; //清空引用
        }
    }

    @Override
    public void onFinish() {
        // Marks the flow done so that late PhoneBindCallback replies are ignored; a top activity
        // outside com.melnetro.worldtalk with no bound phone leads to logout and re-entry.
        this.owner.finished = true;
        String name = ActivityStack.getTop().getClass().getName();
        Logger.log("curClassName", "curClassName:" + name);
        if (TextUtils.isEmpty(name) || name.contains("com.melnetro.worldtalk") || this.owner.phoneBound) {
            return;
        }
        AvatarUtil.setLoggingOut(true);
        ImManager.logout();
        EnterActivityUtils.enter(MyApp.getInstance());
    }

    @Override
    public void onCancel() {
        // Resets the flow for another attempt and keeps the listener, so that it can be told to
        // show.
        this.owner.finished = false;
        this.owner.handler.removeCallbacksAndMessages(null);
        this.owner.phoneBound = false;
        if (this.owner.listener != null) {
            this.owner.listener.onShow();
        }
    }
}
