/*
 * Maps a date to one entry of a twelve-item string array resource, which is loaded lazily into a
 * static field and reloaded after clearCache. The Long overload converts epoch milliseconds to a
 * Calendar and delegates.
 */
package app.util;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 用户的星座
 */
public class ConstellationUtils {
    private static String[] constellationNames;

    public static final int[] CUTOFF_DAYS = { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 };

    public static String getConstellation(Calendar cal) {
        if (constellationNames == null) {
            constellationNames = MyApp.getInstance().getResources().getStringArray(R.array.constellation_arrays);
        }
        //月份(0-11)直接作为星座数组的下标
        int month = cal.get(Calendar.MONTH);

        // Days before the month's cutoff belong to the previous entry. For 10 January, index 0 and
        // 10 < 20 give -1, which wraps to 11; 25 March stays at index 2.
        if (cal.get(Calendar.DAY_OF_MONTH) < CUTOFF_DAYS[month]) {
            month -= 1;
        }

        if (month >= 0) {
            return constellationNames[month];
        } else {
            return constellationNames[11];
        }
    }

    public static String getConstellation(Long birthday) {
        // Null or 0 returns an empty string without touching the names array.
        if (birthday != null && birthday != 0) {
            //出生年月日转化为Date
            Date date = new Date(birthday);

            //获取Calendar实例
            Calendar cad = Calendar.getInstance();

            //设置时间
            cad.setTime(date);

            return getConstellation(cad);
        } else {
            return "";
        }
    }

    public static void clearCache() {
        ConstellationUtils.constellationNames = null;
    }
}
