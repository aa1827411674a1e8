/*
 * Parcelable holder for countdown state, selected ids, screen type, name, a number and a
 * correlation id. It travels between Android components through a Parcel. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order, and CREATOR is how the
 * platform calls that constructor.
 */
package com.melnetro.worldtalk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveAutomaticInfo implements Parcelable{
    /**
     * count and startCount are kept as Strings, so any countdown arithmetic parses them first.
     */
    private String count;       //倒数计时

    /**
     * All selected ids are held in one String, and this class does not split it.
     */
    private String targetIds;   //选中的主播ids

    private String startCount;  //点击开始挂聊 按钮的倒数

    private String type;        //当前界面类型

    private String name;        //活动名称

    /**
     * number is the only int field, and its position in the parcel lies between name and
     * correlationId.
     */
    private int number;

    private String correlationId;  //替换消息id

    /**
     * Android looks up a public static field named CREATOR to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<SaveAutomaticInfo> CREATOR = new Creator<SaveAutomaticInfo>() {
        @Override
        public SaveAutomaticInfo createFromParcel(Parcel in) {
            return new SaveAutomaticInfo(in);
        }

        @Override
        public SaveAutomaticInfo[] newArray(int size) {
            return new SaveAutomaticInfo[size];
        }
    };

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(String targetIds) {
        this.targetIds = targetIds;
    }

    public String getStartCount() {
        return startCount;
    }

    public void setStartCount(String startCount) {
        this.startCount = startCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    /**
     * Reads five strings, one int, then one string, in exactly the order writeToParcel wrote them.
     * A new field must go into both methods at the same position, or later values land in the
     * wrong fields.
     */
    protected SaveAutomaticInfo(Parcel in) {
        count = in.readString();
        targetIds = in.readString();
        startCount = in.readString();
        type = in.readString();
        name = in.readString();
        number = in.readInt();
        correlationId = in.readString();
    }

    /**
     * Null strings are written with a null marker, and readString returns them as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(targetIds);
        dest.writeString(startCount);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeInt(number);
        dest.writeString(correlationId);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
