/*
 * Holds a country record as a Parcelable. The five fields are written as string, int, string, int,
 * string, and the Parcel constructor reads them back in that same order. A new field must be added
 * at the same position on both sides. A mismatch shifts every later value into the wrong field and
 * can make readString or readInt return wrong data.
 */
package com.melnetro.worldtalk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country or region: display name, dial code, ISO code (locale), flag drawable and the
 * default language. Passed between screens as a Parcelable extra ("region").
 */
public class Region implements Parcelable {

    private String name;
    /**
     * Dial code is kept as an int, so leading zeros cannot be kept and 0 means unset.
     */
    private int code;
    private String locale;
    /**
     * Holds a drawable resource id; 0 when unset.
     */
    private int flag;
    private String language;

    /**
     * Leaves the strings null and the ints 0 until the setters run.
     */
    public Region() {
    }

    public Region(String name, int code, String locale, int flag, String language) {
        this.name = name;
        this.code = code;
        this.locale = locale;
        this.flag = flag;
        this.language = language;
    }

    /**
     * Reads in the order writeToParcel writes: name, code, locale, flag, language.
     */
    protected Region(Parcel in) {
        name = in.readString();
        code = in.readInt();
        locale = in.readString();
        flag = in.readInt();
        language = in.readString();
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in);
        }

        @Override
        public Region[] newArray(int size) {
            // Returns an array of nulls of the given size, filled later by the Parcelable
            // machinery.
            return new Region[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(code);
        dest.writeString(locale);
        dest.writeInt(flag);
        dest.writeString(language);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
