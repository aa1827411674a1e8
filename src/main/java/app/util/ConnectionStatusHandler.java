/*
 * Reacts to IM connection-status changes. Success and account blocking are posted as EventBus
 * events, and a kick by another client goes to ImManager.onForceOffline with code 8050. Token
 * expiry clears the login state and then posts code 8051 with a localized message, and a lost
 * connection posts code 8050 with an empty message. Every handled status except CONNECTED also
 * sets EmotionListTask.enabled to true. Other statuses are only logged.
 */
package app.util;

import android.content.Context;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import app.chat.event.ImConnectSuccessEvent;
import app.chat.event.ImUserBlockedEvent;
import app.chat.event.CountLabelHolder;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import com.melnetro.worldtalk.ui.enotion.EmotionListTask;

import melnetro.basecode.util.Logger;

class ConnectionStatusHandler implements RongIMClient.ConnectionStatusListener {
    final ImManager manager;
    final Context context;

    ConnectionStatusHandler(ImManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onChanged(final RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        Logger.log( "连接状态   " + status);
        switch (status) {
            //连接成功
            case CONNECTED:
                EventBus.getDefault().post(new ImConnectSuccessEvent());
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                manager.onForceOffline(8050, "", context);
                EmotionListTask.enabled = true;
                break;

            case CONN_USER_BLOCKED: {
                //被封号
                EventBus.getDefault().post(new ImUserBlockedEvent());
                EmotionListTask.enabled = true;
                break;
            }
            //TOKEN过期
            case TOKEN_INCORRECT: {
                // The login state is cleared before the event is posted, so handlers that run
                // during the post already see the user as logged out.
                LoginHelper.setLoginState(false);
                EventBus.getDefault().post(new CountLabelHolder(8051, MyApp.getInstance().getString(R.string.login_im_sig_expired)));
                EmotionListTask.enabled = true;
                break;
            }
            case UNCONNECTED: {
                //连接异常
                EventBus.getDefault().post(new CountLabelHolder(8050, ""));
                EmotionListTask.enabled = true;
                break;
            }


        }
    }

}
