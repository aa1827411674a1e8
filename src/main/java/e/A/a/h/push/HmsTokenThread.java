/*
 * Asks the HMS instance-id service for a push token off the calling thread and passes any
 * non-empty token to the Rong push manager as a Huawei token. A thrown exception is only logged,
 * so no token is reported.
 */
package e.A.a.h.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;

import io.rong.push.PushManager;
import io.rong.push.PushType;

class HmsTokenThread extends Thread {
    final Context context;

    HmsTokenThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String token = HmsInstanceId.getInstance(context).getToken("YOUR_HMS_APP_ID", "HCM");
            Log.i(OfflinePushUtil.TAG, "get token:" + token);
            if (!TextUtils.isEmpty(token)) {
                PushManager.getInstance().onReceiveToken(context, PushType.HUAWEI,token);
            }
        } catch (Exception e) {
            Log.e(OfflinePushUtil.TAG, "get token failed, " + e);
        }
    }
}
