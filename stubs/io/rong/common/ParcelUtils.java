// Stand-in for the Rong Cloud IM SDK (not served): writes and reads nullable message fields to a Parcel.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    private static final int PRESENT = 1;
    private static final int ABSENT = 0;

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(ABSENT);
        } else {
            out.writeInt(PRESENT);
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(ABSENT);
        } else {
            out.writeInt(PRESENT);
            out.writeInt(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readInt() : 0;
    }
}
