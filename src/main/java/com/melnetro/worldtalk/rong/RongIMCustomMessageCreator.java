package com.melnetro.worldtalk.rong;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RongIMCustomMessage instances from a Parcel. newArray returns an array whose slots are
 * all null.
 */
class RongIMCustomMessageCreator implements Parcelable.Creator<RongIMCustomMessage> {

    @Override
    public RongIMCustomMessage createFromParcel(Parcel source) {
        return new RongIMCustomMessage(source);
    }

    @Override
    public RongIMCustomMessage[] newArray(int size) {
        return new RongIMCustomMessage[size];
    }
}
