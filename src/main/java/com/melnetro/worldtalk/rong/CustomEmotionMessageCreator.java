/*
 * Rebuilds CustomEmotionMessage objects from a Parcel for Android's Parcelable machinery.
 */
package com.melnetro.worldtalk.rong;

import android.os.Parcel;
import android.os.Parcelable;

class CustomEmotionMessageCreator implements Parcelable.Creator<CustomEmotionMessage> {

        @Override
        public CustomEmotionMessage createFromParcel(Parcel source) {
            // Reading is left to the Parcel constructor, which must read fields in the order they
            // were written.
            return new CustomEmotionMessage(source);
        }

        @Override
        public CustomEmotionMessage[] newArray(int size) {
            // Every slot starts out null.
            return new CustomEmotionMessage[size];
        }
    }
