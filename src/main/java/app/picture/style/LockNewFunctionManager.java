package app.picture.style;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.IMUserInfo;

import app.apollo.GlobalConfig;

/**
 * Whether the chat features behind the unlock rule (pictures, camera) are open in a chat. The
 * rule is on when the remote config's "Android_Unlock_permissions" is 1; then the features are
 * open with friends, official accounts and for VIP users.
 */
public class LockNewFunctionManager {
    private static final LockNewFunctionManager INSTANCE = new LockNewFunctionManager();

    private LockNewFunctionManager() {
    }

    public static LockNewFunctionManager getInstance() {
        return INSTANCE;
    }

    public boolean isEligibleUser(IMUserInfo other) {
        if (!GlobalConfig.hasPendingNotice) {
            return true;
        }
        if (MyApp.getInstance().getUserInfo().getVip() == 1) {
            return true;
        }
        if (other == null) {
            return false;
        }
        return other.getIsFriend() == 1 || isOfficial(other.getTalkId());
    }

    private static boolean isOfficial(String talkId) {
        if (TextUtils.isEmpty(talkId)) {
            return false;
        }
        return talkId.equals(GlobalConfig.serviceCodeA) || talkId.equals(GlobalConfig.serviceCodeB)
                || talkId.equals(GlobalConfig.serviceCodeC) || talkId.equals(GlobalConfig.serviceCodeD)
                || talkId.equals(GlobalConfig.serviceCodeE) || talkId.equals(GlobalConfig.serviceCodeF)
                || talkId.equals(GlobalConfig.serviceCodeG);
    }
}
