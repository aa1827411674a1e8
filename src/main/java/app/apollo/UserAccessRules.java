package app.apollo;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.UserInfo;

/**
 * Per-user rules read from the remote config (GlobalConfig): say-hi quotas by sex, the automatic
 * avatar moment, and the regions that get the recommend list.
 */
public class UserAccessRules {

    private static boolean isMale(UserInfo userInfo) {
        return userInfo != null && userInfo.getSex() == 1;
    }

    private static int valueOf(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Paid say-hi messages a day ("say_hi_max_num_man" / "_woman").
     */
    public static int getChatQuota() {
        return valueOf(isMale(MyApp.getInstance().getUserInfo()) ? GlobalConfig.maleQuota : GlobalConfig.femaleQuota);
    }

    /**
     * Free say-hi messages a day ("say_hi_default_num_man" / "_woman").
     */
    public static int getDefaultQuota() {
        return valueOf(isMale(MyApp.getInstance().getUserInfo()) ? GlobalConfig.maleDefaultQuota : GlobalConfig.femaleDefaultQuota);
    }

    /**
     * Whether the config switches the automatic moment on for this user's group: mainland or
     * overseas, man or woman ("mainland_man", "overseas_woman", ...). "1" means on.
     */
    public static boolean isFreeChatEligible(UserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }
        boolean china = UserInfo.isChinese(userInfo.getCountry());
        String value;
        if (isMale(userInfo)) {
            value = china ? GlobalConfig.freeMaleChina : GlobalConfig.freeMaleOverseas;
        } else {
            value = china ? GlobalConfig.freeFemaleChina : GlobalConfig.freeFemaleOverseas;
        }
        return "1".equals(value == null ? null : value.trim());
    }

    /**
     * The user's country is one of those the config lists under "android_black_ip" (comma
     * separated).
     */
    public static boolean isRegionRestricted() {
        String regions = GlobalConfig.allowedRegions;
        String country = MyApp.getInstance().getUserInfo().getCountry();
        if (TextUtils.isEmpty(regions) || TextUtils.isEmpty(country)) {
            return false;
        }
        for (String region : regions.split(",")) {
            if (country.equalsIgnoreCase(region.trim())) {
                return true;
            }
        }
        return false;
    }
}
