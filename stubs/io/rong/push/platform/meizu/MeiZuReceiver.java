// Stand-in for the Rong Cloud IM SDK (not served): Rong's Meizu push receiver; hands the Meizu token to PushManager.
package io.rong.push.platform.meizu;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import io.rong.push.PushManager;
import io.rong.push.PushType;

public class MeiZuReceiver extends MzPushMessageReceiver {

    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        if (status != null) {
            PushManager.getInstance().onReceiveToken(context, PushType.MEIZU, status.getPushId());
        }
    }
}
