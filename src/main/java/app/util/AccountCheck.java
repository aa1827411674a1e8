package app.util;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

import app.apollo.GlobalConfig;

/**
 * Review accounts: the talk ids the remote config lists under "android_audit_id" see a reduced
 * app (no withdrawal and similar entries).
 */
public class AccountCheck {

    public static boolean isTargetAccount() {
        String ids = GlobalConfig.blockedTalkIds;
        String talkId = MyApp.getInstance().getAccessToken();
        if (TextUtils.isEmpty(ids) || TextUtils.isEmpty(talkId)) {
            return false;
        }
        for (String id : ids.split(",")) {
            if (talkId.equals(id.trim())) {
                return true;
            }
        }
        return false;
    }
}
