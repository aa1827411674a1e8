// Stand-in for the Rong Cloud IM SDK (not served): reads a push payload (JSON) into a PushNotificationMessage.
package io.rong.push.core;

import android.text.TextUtils;

import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {

    /** Null for an empty or non-JSON payload. */
    public static PushNotificationMessage transformToPushMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(content);
            PushNotificationMessage message = new PushNotificationMessage();
            message.setPushTitle(text(json, "pushTitle"));
            message.setPushContent(text(json, "pushContent"));
            message.setPushData(text(json, "pushData"));
            message.setTargetId(text(json, "targetId"));
            return message;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String text(JSONObject json, String key) {
        return json.has(key) ? json.optString(key) : null;
    }
}
