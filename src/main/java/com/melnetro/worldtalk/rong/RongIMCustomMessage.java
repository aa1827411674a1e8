/*
 * Defines a custom RongCloud message content that carries a type string and a free-form data
 * string, with static factories that build each kind of message and fill data with a small JSON
 * object where one is needed. In memory and in parcels, the type is held as the name of a Type
 * constant. encode maps that name through enumToIosKey to a wire key and wraps it with data in a
 * UTF-8 JSON envelope. The byte constructor reverses this through parseCustomMsg. isNotifyMsg and
 * isShowMsg classify the stored type for callers.
 */
package com.melnetro.worldtalk.rong;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melnetro.worldtalk.data.UserInfo;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import melnetro.basecode.util.Logger;

/**
 * The SDK registers and looks up this content class under this object name, so sender and receiver
 * must use the same string for a message to decode into this class.
 */
@MessageTag(value = "WorldTalk:CustomMessage", flag = 3)
@DestructionTag
public class RongIMCustomMessage extends MessageContent {

    /**
     * Wire keys written into the envelope's type field; most equal the enum name, and every one
     * must stay in step between enumToIosKey and parseCustomMsg.
     */
    public static final String MSG_TYPE_AUDIO_CALL = "AUDIO_CALL";
    public static final String MSG_TYPE_ANCHOR_VIDEO = "ANCHOR_VIDEO";
    /**
     * Field names of the JSON envelope that encode writes and the byte constructor reads back.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";
    /**
     * Wire keys for the first four types; two of them differ from the enum name, e.g. SAY_HI
     * travels as SAYHI_TYPE and GIFT as GIFT_TYPE.
     */
    private final String MSG_TYPE_SAY_HI = "SAYHI_TYPE";
    private final String MSG_TYPE_GIFT = "GIFT_TYPE";
    private final String MSG_TYPE_NEW_FRIEND = "NEW_FRIEND_TYPE";
    private final String MSG_TYPE_MATCH_SUCCESS = "MATCH_SUCCESS";
    public static final String MSG_TYPE_DELETE_FRIEND = "DELETE_FRIEND";
    public static final String MSG_TYPE_CHECK_BLACKLIST = "CHECK_BLACKLIST";
    public static final String MSG_TYPE_VIDEO_CALL = "VIDEO_CALL";
    public static final String MSG_TYPE_BE_BLOCKED = "BE_BLOCKED";
    public static final String MSG_RECEIVE_MSG_GRAP_CHAT = "MSG_RECEIVE_MSG_GRAP_CHAT";
    public static final String MSG_TYPE_RECHARGE_CHAT = "RECHARGE_CHAT";
    public static final String MSG_LOCK_MORE_FUNCTION = "LOCK_MORE_FUNCTION";
    public static final String MSG_RECEIVE_MSG_LOCK_MORE_FUNCTION = "RECEIVE_MSG_LOCK_MORE_FUNCTION";
    public static final String MSG_VIDEO_AUDIO_CHAT_CONSUME = "VIDEO_AUDIO_CHAT_CONSUME";
    public static final String MSG_TYPE_SENSITIVE_WORDS = "SENSITIVE_WORDS";
    public static final String MSG_TYPE_EMOTION_CHAT = "emotionChat";
    public static final String MSG_TYPE_ADD_FRIEND_TIPS = "addFriendTips";
    /**
     * JSON field names inside a gift message's data string, as written by obtainGiftMessage.
     */
    public static final String KEY_GIFT_CODE = "giftCode";
    public static final String KEY_GIFT_NUMBER = "giftNumber";
    public static final String KEY_GIFT_US_PRICE = "giftUsPrice";
    public static final String KEY_GIFT_DIA_NUM = "giftDiaNum";
    public static final String KEY_GIFT_DISPLAY_STATUS = "giftDisplayStatus";
    /**
     * Named values for the giftDisplayStatus field; obtainGiftMessage stores whatever int it
     * receives without checking it against these.
     */
    public static final int GIFT_DISPLAY_STATUS_VISIBLE = 1;
    public static final int GIFT_DISPLAY_STATUS_INVISIBLE = 0;
    public static final String ADD_WARNING_TIPS = "ADD_WARNING_TIPS";
    public static final String KEY_GIFT_ORDER_NO = "giftOrderNo";
    /**
     * Field names inside the data strings of the new-friend, say-hi and match-success factories.
     */
    public static final String KEY_NEW_FRIEND_REQUESTER_NAME = "requesterName";
    public static final String KEY_SAY_HI_SOURCE_TEXT = "sourceText";
    public static final String KEY_MSG_TYPE_MATCH_SUCCESS_SEND_NAME = "sendName";
    public static final String KEY_MSG_TYPE_MATCH_SUCCESS_RECEIVER_NAME = "receiverName";

    /**
     * Parcelable requires this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RongIMCustomMessage> CREATOR = new RongIMCustomMessageCreator();
    /**
     * Name of a Type constant such as "SAY_HI", never the wire key; null until a factory or
     * decoder sets it.
     */
    private String type;
    /**
     * Payload: JSON object text for the say-hi, gift, new-friend and match factories, plain text
     * for the chat-consume factory, and null for the type-only factories.
     */
    private String data;

    /**
     * Maps a Type name to the wire key, comparing with TextUtils.equals, so a null type matches
     * nothing. Any name without a branch, including INVALID and CALL_AUDIO_DIALING, yields the
     * empty string, which the byte constructor treats as no type. Example: "RECHARGE_CHAT_TIPS"
     * becomes "RECHARGE_CHAT".
     */
    private String enumToIosKey(String type) {
        if (TextUtils.equals(type, Type.SAY_HI.toString())) {
            return MSG_TYPE_SAY_HI;
        } else if (TextUtils.equals(type, Type.GIFT.toString())) {
            return MSG_TYPE_GIFT;
        } else if (TextUtils.equals(type, Type.NEW_FRIEND.toString())) {
            return MSG_TYPE_NEW_FRIEND;
        } else if (TextUtils.equals(type, Type.MATCH_SUCCESS.toString())) {
            return MSG_TYPE_MATCH_SUCCESS;
        } else if (TextUtils.equals(type, Type.DELETE_FRIEND.toString())) {
            return MSG_TYPE_DELETE_FRIEND;
        } else if (TextUtils.equals(type, Type.VIDEO_CALL.toString())) {
            return MSG_TYPE_VIDEO_CALL;
        } else if (TextUtils.equals(type, Type.AUDIO_CALL.toString())) {
            return MSG_TYPE_AUDIO_CALL;
        } else if (TextUtils.equals(type, Type.BE_BLOCKED.toString())) {
            return MSG_TYPE_BE_BLOCKED;
        } else if (TextUtils.equals(type, Type.RECHARGE_CHAT_TIPS.toString())) {
            return MSG_TYPE_RECHARGE_CHAT;
        } else if (TextUtils.equals(type, Type.LOCK_MORE_FUNCTION.toString())) {
            return MSG_LOCK_MORE_FUNCTION;
        } else if (TextUtils.equals(type, Type.VIDEO_AUDIO_CHAT_CONSUME.toString())) {
            return MSG_VIDEO_AUDIO_CHAT_CONSUME;
        } else if (TextUtils.equals(type, Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString())) {
            return MSG_RECEIVE_MSG_LOCK_MORE_FUNCTION;
        } else if (TextUtils.equals(type, Type.SENSITIVE_WORDS.toString())) {
            return MSG_TYPE_SENSITIVE_WORDS;
        } else if (TextUtils.equals(type, Type.ANCHOR_VIDEO.toString())) {
            return MSG_TYPE_ANCHOR_VIDEO;
        } else if (TextUtils.equals(type, Type.EMOTION_CHAT.toString())) {
            return MSG_TYPE_EMOTION_CHAT;
        } else if (TextUtils.equals(type, Type.ADD_FRIEND_TIPS.toString())) {
            return MSG_TYPE_ADD_FRIEND_TIPS;
        } else if (TextUtils.equals(type, Type.CALL_DIALING.toString())) {
            return "CALL_DIALING";
        } else if (TextUtils.equals(type, Type.CALL_ACCEPT.toString())) {
            return "CALL_ACCEPT";
        } else if (TextUtils.equals(type, Type.CALL_REJECT.toString())) {
            return "CALL_REJECT";
        } else if (TextUtils.equals(type, Type.CALL_CANCEL.toString())) {
            return "CALL_CANCEL";
        } else if (TextUtils.equals(type, Type.CALL_FAIL.toString())) {
            return "CALL_FAIL";
        } else if (TextUtils.equals(type, Type.CALL_HANGUP.toString())) {
            return "CALL_HANGUP";
        } else if (TextUtils.equals(type, Type.CALL_TIMEOUT.toString())) {
            return "CALL_TIMEOUT";
        } else if (TextUtils.equals(type, Type.CALL_BUSY.toString())) {
            return "CALL_BUSY";
        } else if (TextUtils.equals(type, Type.ADD_WARNING_TIPS.toString())) {
            return ADD_WARNING_TIPS;
        }
        return "";
    }

    /**
     * Starts with null type and data; the factories and setters fill them in.
     */
    public RongIMCustomMessage() {
    }

    /**
     * 打招呼
     */
    public static RongIMCustomMessage obtainSayHiMessage(UserInfo userInfo, String sayHiText, String genderText) {
        // userInfo must be non-null because its getters are called directly. A null value passed
        // to put removes that key instead of storing null. genderText is stored under the
        // translation key.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.SAY_HI.toString());
        JSONObject jsonObject = new JSONObject();
        String data = "";
        try {
            jsonObject.put("language", userInfo.getLanguage());
            jsonObject.put("country", userInfo.getCountry());
            jsonObject.put("name", userInfo.getName());
            jsonObject.put("birthday", userInfo.getBirthday());
            jsonObject.put("sourceText", sayHiText);
            jsonObject.put("translation", genderText);
            // If any put throws, data keeps its empty-string start value and the message is still
            // returned with type SAY_HI.
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setData(data);
        return message;
    }

    /**
     * 打招呼
     */
    public static RongIMCustomMessage obtainSayHiMessage(String sourceText) {
        // Lighter say-hi variant whose data holds only one field, e.g. {"sourceText":"Hi"}.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.SAY_HI.toString());
        JSONObject jsonObject = new JSONObject();
        String data = "";
        try {
            jsonObject.put(KEY_SAY_HI_SOURCE_TEXT, sourceText);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setData(data);
        return message;
    }

    /**
     * 礼物
     */
    public static RongIMCustomMessage obtainGiftMessage(int giftNum, String giftId, float price, int dia, int displayStatus, String giftOrderNo) {
        // put widens the float price to double, so 0.99f is written as 0.9900000095367432. put
        // rejects NaN and infinite prices with JSONException, in which case data stays the empty
        // string.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.GIFT.toString());
        JSONObject jsonObject = new JSONObject();
        String data = "";
        try {
            jsonObject.put(KEY_GIFT_CODE, giftId);
            jsonObject.put(KEY_GIFT_NUMBER, giftNum);
            jsonObject.put(KEY_GIFT_US_PRICE, price);
            jsonObject.put(KEY_GIFT_DIA_NUM, dia);
            jsonObject.put(KEY_GIFT_DISPLAY_STATUS, displayStatus);
            jsonObject.put(KEY_GIFT_ORDER_NO, giftOrderNo);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setData(data);
        return message;
    }

    /**
     * 新朋友通知
     */
    public static RongIMCustomMessage obtainNewFriendMessage(String requesterName) {
        // A null requesterName makes put drop the key, so data becomes the empty object {}.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.NEW_FRIEND.toString());
        JSONObject jsonObject = new JSONObject();
        String data = "";
        try {
            jsonObject.put(KEY_NEW_FRIEND_REQUESTER_NAME, requesterName);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setData(data);
        return message;
    }

    /**
     * 匹配成功
     */
    public static RongIMCustomMessage obtainMatchSuccessMessage(String sendUserName, String receiverUserName) {
        // Keys keep insertion order, e.g. {"sendName":"A","receiverName":"B"}.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.MATCH_SUCCESS.toString());
        JSONObject jsonObject = new JSONObject();
        String data = "";
        try {
            jsonObject.put(KEY_MSG_TYPE_MATCH_SUCCESS_SEND_NAME, sendUserName);
            jsonObject.put(KEY_MSG_TYPE_MATCH_SUCCESS_RECEIVER_NAME, receiverUserName);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setData(data);
        return message;
    }

    /**
     * Type-only factories like this leave data null, and encode then omits the data key from the
     * envelope.
     */
    public static RongIMCustomMessage obtainVideoCallMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.VIDEO_CALL.toString());
        return message;
    }

    public static RongIMCustomMessage obtainAudioCallMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.AUDIO_CALL.toString());
        return message;
    }

    //对方拉黑我
    public static RongIMCustomMessage obtainBlockedMessage() {
        // The receiver learns of the block from the BE_BLOCKED wire key alone, since no data is
        // attached.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.BE_BLOCKED.toString());
        return message;
    }

    //用户聊天点击充值tip
    public static RongIMCustomMessage obtainRechargeChatTipsMessage() {
        // The wire key for this type is RECHARGE_CHAT, not the enum name.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.RECHARGE_CHAT_TIPS.toString());
        return message;
    }

    //用户点击更多功能锁tip
    public static RongIMCustomMessage obtainLockMoreFunctionTipsMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.LOCK_MORE_FUNCTION.toString());
        return message;
    }

    //语音或视频聊天消耗
    public static RongIMCustomMessage obtainVideoAudioChatConsume(String text) {
        // Unlike the other data-carrying factories, text is stored as given rather than wrapped in
        // a JSON object.
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setData(text);
        message.setType(Type.VIDEO_AUDIO_CHAT_CONSUME.toString());
        return message;
    }

    //收到消息时的更多功能锁
    public static RongIMCustomMessage obtainReceiveMsgLockMoreFunTipsMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString());
        return message;
    }

    /**
     * Sets type ADD_FRIEND_TIPS, which travels on the wire as addFriendTips.
     */
    public static RongIMCustomMessage obtainRechargeTipsMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.ADD_FRIEND_TIPS.toString());
        return message;
    }

    /**
     * ADD_WARNING_TIPS uses the same text as its enum name for its wire key.
     */
    public static RongIMCustomMessage obtainWarningMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.ADD_WARNING_TIPS.toString());
        return message;
    }

    public static RongIMCustomMessage obtainAnchorVideoMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.ANCHOR_VIDEO.toString());
        return message;
    }

    /**
     * Sets EMOTION_CHAT, sent on the wire as the camel-case key emotionChat.
     */
    public static RongIMCustomMessage obtainEmotionCallMessage() {
        RongIMCustomMessage message = new RongIMCustomMessage();
        message.setType(Type.EMOTION_CHAT.toString());
        return message;
    }


    /**
     * Builds the envelope {"type":wireKey,"data":dataString}. Data is nested as a string value, so
     * a JSON payload gets escaped inside it, e.g.
     * {"type":"SAYHI_TYPE","data":"{\"sourceText\":\"Hi\"}"}. Java requires every platform to
     * support UTF-8, so the encoding catch does not run in practice.
     */
    @Override
    public byte[] encode() {
        Logger.log("RongIMCustomMessage     encode   ");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(KEY_TYPE, enumToIosKey(getType()));
            jsonObj.put(KEY_DATA, getData());
        } catch (JSONException e) {
            Logger.logWithTag("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    /**
     * True for seven types. type must be the exact name of a Type constant: Enum.valueOf throws
     * IllegalArgumentException for any other string and NullPointerException for null, so call
     * this only after type is set.
     */
    public boolean isNotifyMsg() {
        return Type.valueOf(type) == Type.SAY_HI || Type.valueOf(type) == Type.GIFT
                || Type.valueOf(type) == Type.NEW_FRIEND || Type.valueOf(type) == Type.MATCH_SUCCESS
                || Type.valueOf(type) == Type.VIDEO_CALL || Type.valueOf(type) == Type.AUDIO_CALL
                || Type.valueOf(type) == Type.ANCHOR_VIDEO;
    }

    /**
     * Covers the isNotifyMsg types plus the call-state types except CALL_CANCEL, so CALL_HANGUP is
     * shown but not notified. The same precondition on type applies.
     */
    public boolean isShowMsg() {
        return Type.valueOf(type) == Type.SAY_HI
                || Type.valueOf(type) == Type.GIFT
                || Type.valueOf(type) == Type.NEW_FRIEND
                || Type.valueOf(type) == Type.MATCH_SUCCESS
                || Type.valueOf(type) == Type.VIDEO_CALL
                || Type.valueOf(type) == Type.AUDIO_CALL
                || Type.valueOf(type) == Type.CALL_DIALING
                || Type.valueOf(type) == Type.CALL_AUDIO_DIALING
                || Type.valueOf(type) == Type.CALL_ACCEPT
                || Type.valueOf(type) == Type.CALL_REJECT
                || Type.valueOf(type) == Type.CALL_FAIL
                || Type.valueOf(type) == Type.CALL_HANGUP
                || Type.valueOf(type) == Type.CALL_TIMEOUT
                || Type.valueOf(type) == Type.CALL_BUSY
                || Type.valueOf(type) == Type.ANCHOR_VIDEO;

    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Accepts any string without checking it against Type; encode and the two classifier methods
     * interpret it later.
     */
    public void setType(String type) {
        Logger.log("-------------->>>>>setType = " + type);
        this.type = type;
    }

    /**
     * The parcel holds only strings and no file descriptors, hence 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the enum name, not the wire key, so a parcel round trip skips the key mapping.
        // The Parcel constructor must read the fields in this same order.
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, data);
    }

    /**
     * Reads type, then data, mirroring the write order in writeToParcel.
     */
    public RongIMCustomMessage(Parcel in) {
        type = ParcelUtils.readFromParcel(in);
        data = ParcelUtils.readFromParcel(in);
    }

    /**
     * Rebuilds a message from the bytes produced by encode. Malformed JSON throws a JSONException
     * that is swallowed here, leaving both fields null. A key that parseCustomMsg does not know
     * still sets data but leaves type null.
     */
    public RongIMCustomMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            String type = jsonObj.optString(KEY_TYPE);
            Logger.log("RongIMCustomMessage.java_159 " + type + "--------->>>jsonObj :" + jsonObj);
            // An empty or missing type key returns before data is read. For example,
            // {"type":"","data":"x"} yields null type and null data, as does an envelope from a
            // type that enumToIosKey could not map.
            if (TextUtils.isEmpty(type))
                return;
            // Data is set before the type lookup, so it survives even when the key is unknown. A
            // data key that encode dropped for null data reads back here as the empty string.
            setData(jsonObj.optString(KEY_DATA));
            parseCustomMsg(type);
        } catch (JSONException e) {
        }
    }

    /**
     * Only exact, case-sensitive matches set the type. An unmatched key leaves type as it was,
     * which is null when called from the byte constructor. The branches test distinct strings, so
     * their order does not matter. Every non-empty key sent by enumToIosKey has a branch here.
     */
    private void parseCustomMsg(String key) {
        // The constant is the receiver of equals, so a null key matches nothing. For example,
        // "RECHARGE_CHAT" sets RECHARGE_CHAT_TIPS and "emotionChat" sets EMOTION_CHAT.
        Logger.log("------->>>msgType:" + key);
        if (MSG_TYPE_SAY_HI.equals(key)) {
            setType(Type.SAY_HI.toString());
        } else if (MSG_TYPE_GIFT.equals(key)) {
            setType(Type.GIFT.toString());
        } else if (MSG_TYPE_NEW_FRIEND.equals(key)) {
            setType(Type.NEW_FRIEND.toString());
        } else if (MSG_TYPE_MATCH_SUCCESS.equals(key)) {
            setType(Type.MATCH_SUCCESS.toString());
        } else if (MSG_TYPE_DELETE_FRIEND.equals(key)) {
            setType(Type.DELETE_FRIEND.toString());
        } else if (MSG_TYPE_VIDEO_CALL.equals(key)) {
            setType(Type.VIDEO_CALL.toString());
        } else if (MSG_TYPE_AUDIO_CALL.equals(key)) {
            setType(Type.AUDIO_CALL.toString());
        } else if (MSG_TYPE_BE_BLOCKED.equals(key)) {
            setType(Type.BE_BLOCKED.toString());
        } else if (MSG_TYPE_RECHARGE_CHAT.equals(key)) {
            setType(Type.RECHARGE_CHAT_TIPS.toString());
        } else if (MSG_RECEIVE_MSG_LOCK_MORE_FUNCTION.equals(key)) {
            setType(Type.RECEIVE_MSG_LOCK_MORE_FUNCTION.toString());
        } else if (MSG_LOCK_MORE_FUNCTION.equals(key)) {
            setType(Type.LOCK_MORE_FUNCTION.toString());
        } else if (MSG_VIDEO_AUDIO_CHAT_CONSUME.equals(key)) {
            setType(Type.VIDEO_AUDIO_CHAT_CONSUME.toString());
        } else if (MSG_TYPE_SENSITIVE_WORDS.equals(key)) {
            setType(Type.SENSITIVE_WORDS.toString());
        } else if (MSG_TYPE_ANCHOR_VIDEO.equals(key)) {
            setType(Type.ANCHOR_VIDEO.toString());
        } else if (MSG_TYPE_EMOTION_CHAT.equals(key)) {
            setType(Type.EMOTION_CHAT.toString());
        } else if ("CALL_DIALING".equals(key)) {
            setType(Type.CALL_DIALING.toString());
        } else if ("CALL_ACCEPT".equals(key)) {
            setType(Type.CALL_ACCEPT.toString());
        } else if ("CALL_REJECT".equals(key)) {
            setType(Type.CALL_REJECT.toString());
        } else if ("CALL_CANCEL".equals(key)) {
            setType(Type.CALL_CANCEL.toString());
        } else if ("CALL_FAIL".equals(key)) {
            setType(Type.CALL_FAIL.toString());
        } else if ("CALL_HANGUP".equals(key)) {
            setType(Type.CALL_HANGUP.toString());
        } else if ("CALL_TIMEOUT".equals(key)) {
            setType(Type.CALL_TIMEOUT.toString());
        } else if ("CALL_BUSY".equals(key)) {
            setType(Type.CALL_BUSY.toString());
        } else if (MSG_TYPE_ADD_FRIEND_TIPS.equals(key)) {
            setType(Type.ADD_FRIEND_TIPS.toString());
        } else if (ADD_WARNING_TIPS.equals(key)) {
            setType(Type.ADD_WARNING_TIPS.toString());
        }

    }

    /**
     * The constant names are the strings stored in type and written to parcels. Renaming a
     * constant makes valueOf throw for any stored value that still uses the old name, so
     * enumToIosKey and parseCustomMsg must be updated together with it.
     */
    public enum Type {
        INVALID,
        SAY_HI,
        GIFT,
        NEW_FRIEND,
        MATCH_SUCCESS,
        DELETE_FRIEND,
        VIDEO_CALL,
        CALL_DIALING,
        CALL_AUDIO_DIALING,
        CALL_ACCEPT,
        CALL_REJECT,
        CALL_CANCEL,
        CALL_FAIL,
        CALL_HANGUP,
        CALL_TIMEOUT,
        CALL_BUSY,
        AUDIO_CALL,
        ANCHOR_VIDEO,

        //拉黑
        BE_BLOCKED,
        SENSITIVE_WORDS,
        EMOTION_CHAT,
        ADD_FRIEND_TIPS,

        //用户聊天时充值
        RECHARGE_CHAT_TIPS,

        //用户点击更多功能锁
        LOCK_MORE_FUNCTION,

        //收到消息时的更多功能锁
        RECEIVE_MSG_LOCK_MORE_FUNCTION,

        //语音或视频聊天消耗
        VIDEO_AUDIO_CHAT_CONSUME,

        //加警告
        ADD_WARNING_TIPS
    }
}
