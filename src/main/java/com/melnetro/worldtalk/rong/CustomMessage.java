/*
 * Defines a RongCloud message type that holds one text string, infoString, sent under the JSON key
 * content. encode and the byte-array constructor convert it to and from UTF-8 JSON, together with
 * the base class's user and mention info. writeToParcel and the Parcel constructor move only the
 * string.
 */
package com.melnetro.worldtalk.rong;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.fastjson.JSON;

/**
 * MessageTag.NONE means messages of this type are neither stored locally nor counted as unread.
 * The value string must match on sender and receiver.
 */
@MessageTag(value = "WorldTalk:CustomNoticeMessage", flag = MessageTag.NONE)
@DestructionTag
public class CustomMessage extends MessageContent {

    private static final String TAG = "--CustomMessage";
    private String infoString;

    /**
     * Null bytes leave infoString null. Unlike user and mentionedInfo, content is read without a
     * presence check, so a payload without it sets infoString to null.
     */
    public CustomMessage(byte[] data) {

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
            infoString = JSON.parseObject(jsonStr).getString("content");

        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Must read fields in the order writeToParcel writes them, and only infoString is carried.
     */
    public CustomMessage(Parcel in) {

        //这里可继续增加你消息的属性
        infoString = ParcelUtils.readFromParcel(in);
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

            // putOpt drops a null infoString, so the decoding constructor reads null back for it.
            jsonObj.putOpt("content", infoString);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        // Returned only if UTF-8 encoding is unavailable.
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

        ParcelUtils.writeToParcel(dest, infoString);//该类为工具类，对消息中属性进行序列化
    }


    /**
     * Required by Parcelable, it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<CustomMessage> CREATOR = new Creator<CustomMessage>() {

        public CustomMessage createFromParcel(Parcel source) {
            return new CustomMessage(source);
        }

        public CustomMessage[] newArray(int size) {
            return new CustomMessage[size];
        }
    };


    public String getInfoString() {
        return infoString;
    }

    public void setInfoString(String info) {
        this.infoString = info;
    }
}
