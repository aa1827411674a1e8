/*
 * Defines a RongCloud message type that carries one image reference: an id, a remote URL, a type
 * code, a width, a height and an extra string. It has two wire forms. encode and the byte-array
 * constructor convert to and from a UTF-8 JSON object, which also holds the base class's sender
 * and mention info. writeToParcel and the Parcel constructor move only the six fields, in a fixed
 * order. The obtain factories build an outgoing message from an EmotionInfo record.
 */
package com.melnetro.worldtalk.rong;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.melnetro.worldtalk.greendao.gen.data.EmotionInfo;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.fastjson.JSON;

/**
 * The tag value is the object name that identifies this type on the wire, so sender and receiver
 * must register the same string. The flags make messages of this type stored on the device and
 * counted as unread.
 */
@MessageTag(value = "WorldTalk:CustomEmotionMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
@DestructionTag
public class CustomEmotionMessage extends MessageContent {

    private static final String TAG = "--CustomEmotionMessage";
    /**
     * String form of the record id that obtain copies from EmotionInfo.
     */
    private String imageID;
    private String remoteUrl;
    private int type;
    private int width;
    private int height;
    private String extra;

    /**
     * Decodes the JSON that encode produces. Null bytes or a failed decode leave every field at
     * its default, null or 0. user and mentionedInfo go through the base class parsers. Each other
     * key is read only when present, from a fresh fastjson parse of the full string, so absent
     * keys keep their defaults.
     */
    public CustomEmotionMessage(byte[] data) {

        if (data == null) {
            Log.e(TAG, "data is null ");
            return;
        }

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        Log.e(TAG, "data is :" + jsonStr);

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("user"))
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            if (jsonObj.has("mentionedInfo"))
                setMentionedInfo(this.parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            if (jsonObj.has("imageID"))
                imageID = JSON.parseObject(jsonStr).getString("imageID");
            if (jsonObj.has("type"))
                type = JSON.parseObject(jsonStr).getIntValue("type");
            if (jsonObj.has("remoteUrl"))
                remoteUrl = JSON.parseObject(jsonStr).getString("remoteUrl");
            if (jsonObj.has("width"))
                width = JSON.parseObject(jsonStr).getIntValue("width");
            if (jsonObj.has("height"))
                height = JSON.parseObject(jsonStr).getIntValue("height");
            if (jsonObj.has("extra"))
            extra = JSON.parseObject(jsonStr).getString("extra");

        } catch (JSONException e) {
            // Reading stops at the failing key, but fields set before it keep their values and the
            // object stays usable.
            Log.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Reads the six fields in exactly the order writeToParcel writes them. Changing one order
     * without the other shifts every later field. User and mention info are not carried in the
     * parcel.
     */
    public CustomEmotionMessage(Parcel in) {

        type = ParcelUtils.readIntFromParcel(in);
        imageID = ParcelUtils.readFromParcel(in);
        remoteUrl = ParcelUtils.readFromParcel(in);
        width = ParcelUtils.readIntFromParcel(in);
        height = ParcelUtils.readIntFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }


    /**
     * 序列化 对象的实现
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            if (getJsonMentionInfo() != null)
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            // putOpt drops a null value, so a null imageID, remoteUrl or extra is left out of the
            // JSON. The int fields are always written, as 0 when unset.
            jsonObj.putOpt("imageID", imageID);
            jsonObj.putOpt("type", type);
            jsonObj.putOpt("remoteUrl", remoteUrl);
            jsonObj.putOpt("width", width);
            jsonObj.putOpt("height", height);
            jsonObj.putOpt("extra", extra);

        } catch (JSONException e) {
            // On failure the partly filled object is still encoded below.
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Reached only when UTF-8 encoding is unavailable.
        return null;

    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, imageID);
        ParcelUtils.writeToParcel(dest, remoteUrl);
        ParcelUtils.writeToParcel(dest, width);
        ParcelUtils.writeToParcel(dest, height);
        ParcelUtils.writeToParcel(dest, extra);
    }


    /**
     * Android finds this static field by name to rebuild instances from a Parcel, and it delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomEmotionMessage> CREATOR = new Parcelable.Creator<CustomEmotionMessage>() {

        public CustomEmotionMessage createFromParcel(Parcel source) {
            return new CustomEmotionMessage(source);
        }

        public CustomEmotionMessage[] newArray(int size) {
            return new CustomEmotionMessage[size];
        }
    };

    public static CustomEmotionMessage obtain(EmotionInfo info, String extra) {
        // These placeholder bytes parse as a JSON object whose only key is data. No field branch
        // in the constructor fires, so every field starts at its default until the setters below
        // fill it.
        CustomEmotionMessage message = new CustomEmotionMessage("{data:123}".getBytes());
        message.setRemoteUrl(info.getEmojiUrl());
        message.setType(info.getType());
        // Concatenating with an empty string turns the id into the string form that imageID holds.
        message.setImageID(info.getId() + "");
        message.setHeight(info.getHeight());
        message.setWidth(info.getWidth());
        message.setExtra(extra);
        return message;
    }

    /**
     * Same as the two-argument obtain except that extra stays null, so encode leaves the extra key
     * out.
     */
    public static CustomEmotionMessage obtain(EmotionInfo info) {
        CustomEmotionMessage message = new CustomEmotionMessage("{data:123}".getBytes());
        message.setRemoteUrl(info.getEmojiUrl());
        message.setType(info.getType());
        message.setImageID(info.getId() + "");
        message.setHeight(info.getHeight());
        message.setWidth(info.getWidth());
        return message;
    }

    /**
     * Overrides the base class accessor so extra lives in this class's field, which both encode
     * and writeToParcel carry.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    public int getHeight() {
        return height;
    }

    public String getImageID() {
        return imageID;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
