/*
 * Carries the extra data attached to a chat message and converts it to and from JSON with the
 * app's shared Gson instance.
 */
package com.melnetro.worldtalk.data;

import android.text.TextUtils;

import com.melnetro.worldtalk.app.MyApp;

public class MsgExtra {

    public String translation;// 翻译内容
    public boolean isRechargeChatMsg;// 是否为充值聊天内容

    /**
     * No constructor sets leftFreeMsgCount, so it is 0 unless assigned directly or read from JSON.
     */
    public int leftFreeMsgCount;
    public boolean isHasPay;

    public MsgExtra(String translation, boolean isRechargeChatMsg) {
        this.translation = translation;
        this.isRechargeChatMsg = isRechargeChatMsg;
    }

    public MsgExtra(boolean isRechargeChatMsg) {
        this.isRechargeChatMsg = isRechargeChatMsg;
    }

    public MsgExtra(String translation, boolean isRechargeChatMsg, boolean isHasPay) {
        this.translation = translation;
        this.isRechargeChatMsg = isRechargeChatMsg;
        this.isHasPay = isHasPay;
    }

    public MsgExtra(boolean isRechargeChatMsg, boolean isHasPay) {
        this.isRechargeChatMsg = isRechargeChatMsg;
        this.isHasPay = isHasPay;
    }

    public MsgExtra() {
    }

    public boolean hasTranslation() {
        return !TextUtils.isEmpty(translation);
    }

    public String toJson() {
        return MyApp.getInstance().getGson().toJson(this);
    }

    /**
     * Gson yields null for null or empty input, so that case returns a fresh MsgExtra with
     * defaults. Malformed JSON throws a JsonSyntaxException, which is not caught here.
     */
    public static MsgExtra praseMsgExtra(String extra) {
        MsgExtra msgExtra = MyApp.getInstance().getGson().fromJson(extra, MsgExtra.class);
        if (msgExtra == null) {
            msgExtra = new MsgExtra();
        }
        return msgExtra;
    }

}
