/*
 * Holds a comma-joined countryGroup string and an int type, plus a static helper that splits such
 * a string.
 */
package com.melnetro.worldtalk.data;

import android.text.TextUtils;

public class FootPrintInfo {

    private String countryGroup;
    private int type;

    /**
     * Returns null, not an empty array, for null or empty input; otherwise String.split gives
     * "a,b" as [a, b] and drops trailing empty pieces.
     */
    public static String[] split(String countryGroup){
        return TextUtils.isEmpty(countryGroup) ? null : countryGroup.split(",");
    }

    public String getCountryGroup() {
        return countryGroup;
    }

    public int getType() {
        return type;
    }

    public void setCountryGroup(String countryGroup) {
        this.countryGroup = countryGroup;
    }

    public void setType(int type) {
        this.type = type;
    }
}
