/*
 * Handles the server reply to the one-key phone binding request sent by PopupController.bindPhone.
 * Both outcomes are dropped once the controller is finished; otherwise the progress dialog is
 * dismissed. A non-empty phone in the reply is stored on the current user with the +86 nation
 * code, phoneBound is set so that PopupStateListener.onFinish skips its logout, and the login
 * state and user info are saved before the app is re-entered. An empty phone leaves everything
 * else unchanged.
 */
package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;
import com.melnetro.worldtalk.ui.EnterActivityUtils;

import app.net.ApiCallback;
import app.util.AvatarUtil;
import app.util.ProgressDialogHelper;
import com.alibaba.fastjson.JSONObject;

class PhoneBindCallback extends ApiCallback<JSONObject> {
    final PopupController owner;

    PhoneBindCallback(PopupController popupController) {
        this.owner = popupController;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);
        if (this.owner.finished) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
    }

    @Override
    public void onSucceed(JSONObject result) {
        super.onSucceed(result);
        if (this.owner.finished) {
            return;
        }
        ProgressDialogHelper.dismissProgress();
        String phone = result.getString("phone");
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(phone)) {
            userInfo.setPhone(phone);
            userInfo.setNationCode("+86");
            this.owner.phoneBound = true;
            AppSettings.setLoginState(1); //更新登录状态
            AvatarUtil.saveUserInfo(userInfo);
            EnterActivityUtils.enter(MyApp.getInstance());
        }
    }
}
