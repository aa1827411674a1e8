/*
 * Holds the display data for one entry: two int ids, a plain message string and an Android
 * SpannableString, each behind a getter and setter.
 */
package com.melnetro.worldtalk.data;

import android.text.SpannableString;

public class VipFuncInfo {
    /**
     * iconId and titleId default to 0 until set.
     */
    private int iconId;
    private int titleId;
    private String message;
    /**
     * The setter stores the given reference, so spans later added to that same object show up here
     * too. The field stays null until setSpannableString is called.
     */
    private SpannableString mSpannableString ;

    public SpannableString getSpannableString() {
        return mSpannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        mSpannableString = spannableString;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
