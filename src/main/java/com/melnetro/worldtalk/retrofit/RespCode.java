package com.melnetro.worldtalk.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.melnetro.worldtalk.huawei.R;

/**
 * Maps the server's result codes to the text shown to the user. init(Context) loads the texts
 * from the string resources once; before that every code has no text of its own.
 */
public class RespCode {

    public static final int SUCCESS = 0;
    public static final int ACCOUNT_BANNED = 9;
    public static final int USER_NOT_FOUND = 11;
    public static final int TOKEN_INVALID = 99;
    public static final int PHONE_REGISTERED = 103;
    public static final int IMAGE_VERIFY_FAILED = 107;
    public static final int ACCOUNT_BOUND = 114;
    public static final int INVITE_CODE_ERROR = 118;
    public static final int INVITE_CODE_SELF = 121;
    public static final int MOMENT_DELETED = 122;
    public static final int PHONE_LIMIT = 151;

    private static final SparseArray<String> messages = new SparseArray<>();
    private static String unknownError;

    public static synchronized void init(Context context) {
        messages.clear();
        messages.put(ACCOUNT_BANNED, context.getString(R.string.resp_code_account_banned));
        messages.put(USER_NOT_FOUND, context.getString(R.string.resp_code_user_not_found));
        messages.put(TOKEN_INVALID, context.getString(R.string.resp_code_token_invalid));
        messages.put(PHONE_REGISTERED, context.getString(R.string.resp_code_phone_registered));
        messages.put(IMAGE_VERIFY_FAILED, context.getString(R.string.resp_code_image_verify_failed));
        messages.put(ACCOUNT_BOUND, context.getString(R.string.resp_code_account_bound));
        messages.put(INVITE_CODE_ERROR, context.getString(R.string.resp_code_invite_code_error));
        messages.put(INVITE_CODE_SELF, context.getString(R.string.resp_code_invite_code_self));
        messages.put(MOMENT_DELETED, context.getString(R.string.resp_code_moment_deleted));
        messages.put(PHONE_LIMIT, context.getString(R.string.resp_code_phone_limit));
        unknownError = context.getString(R.string.resp_code_unknown);
    }

    /**
     * The text for code, or a generic text naming the code when none is known.
     */
    public static synchronized String getErrorMessage(int code) {
        String message = messages.get(code);
        if (message != null) {
            return message;
        }
        return unknownError == null ? String.valueOf(code) : unknownError + " (" + code + ")";
    }

    /**
     * The text for code; for a code without a text of its own, the server's message when it has one.
     */
    public static synchronized String getErrorMessage(int code, String serverMessage) {
        String message = messages.get(code);
        if (message != null) {
            return message;
        }
        if (!TextUtils.isEmpty(serverMessage)) {
            return serverMessage;
        }
        return getErrorMessage(code);
    }
}
