package app.util;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.BannerInfo;
import com.melnetro.worldtalk.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the banners that apply to the current user now: inside their time window, meant for the
 * app (system type 0 or 1), for the user's country, sex and age.
 */
public class BannerValidator {

    /**
     * The applicable banners in their given order; never null.
     */
    public static List<BannerInfo> validate(List<BannerInfo> banners) {
        List<BannerInfo> result = new ArrayList<>();
        if (banners == null) {
            return result;
        }
        UserInfo user = MyApp.getInstance().getUserInfo();
        long now = ServerTimeUtils.getServerTime();
        for (BannerInfo banner : banners) {
            if (banner != null && isAvailable(banner, user, now)) {
                result.add(banner);
            }
        }
        return result;
    }

    public static List<BannerInfo> filterAvailable(List<BannerInfo> banners) {
        return validate(banners);
    }

    static boolean isAvailable(BannerInfo banner, UserInfo user, long now) {
        if (banner.beginTime != null && banner.beginTime > 0 && now < banner.beginTime) {
            return false;
        }
        if (banner.endTime != null && banner.endTime > 0 && now > banner.endTime) {
            return false;
        }
        if (banner.systemType != 0 && banner.systemType != 1) {
            return false;
        }
        String country = user == null ? null : user.getCountry();
        if (!matchesCountry(banner.countrys, country)) {
            return false;
        }
        if (banner.sex != 0 && user != null && user.getSex() != 0 && banner.sex != user.getSex()) {
            return false;
        }
        return matchesAge(banner.ageRange, user == null ? null : user.getBirthday());
    }

    /**
     * Empty means every country; "NOCN" every country but China; otherwise a comma list of codes.
     */
    private static boolean matchesCountry(String countrys, String country) {
        if (TextUtils.isEmpty(countrys)) {
            return true;
        }
        if (BannerInfo.COUNTRY_NO_CN.equalsIgnoreCase(countrys.trim())) {
            return !"CN".equalsIgnoreCase(country);
        }
        if (TextUtils.isEmpty(country)) {
            return false;
        }
        for (String code : countrys.split(",")) {
            if (code.trim().equalsIgnoreCase(country)) {
                return true;
            }
        }
        return false;
    }

    /**
     * "0" (or empty) means every age; "min-max" (the last two numbers of the value) limits it.
     * An unknown birthday passes.
     */
    private static boolean matchesAge(String ageRange, Long birthday) {
        if (TextUtils.isEmpty(ageRange) || "0".equals(ageRange.trim()) || birthday == null) {
            return true;
        }
        String[] parts = ageRange.split("-");
        if (parts.length < 2) {
            return true;
        }
        try {
            int min = Integer.parseInt(parts[parts.length - 2].trim());
            int max = Integer.parseInt(parts[parts.length - 1].trim());
            int age = Integer.parseInt(DateUtils.yearsSince(birthday));
            return age >= min && (max <= 0 || age <= max);
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
