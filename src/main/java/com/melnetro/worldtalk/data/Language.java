/*
 * Holds a language code and name as a Parcelable. writeToParcel writes code, then name. The Parcel
 * constructor reads them back in that same order. The two sides must stay in step, or a received
 * Language has its code and name swapped.
 */
package com.melnetro.worldtalk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language choice: code such as "en" and its display name. Passed between screens as a
 * Parcelable extra ("language").
 */
public class Language implements Parcelable {

    private String code;
    private String name;

    /**
     * Leaves code and name null until the setters run.
     */
    public Language() {
    }

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Reads in the exact order writeToParcel writes, so reordering only one side swaps the values.
     */
    protected Language(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors, only two strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
