package cc.quicklogin.sdk.store;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cc.quicklogin.sdk.model.SdkConfig;

/**
 * Turns the saved config JSON into an SdkConfig; null for empty or malformed text.
 */
public class ConfigParser {

    public static SdkConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            SdkConfig config = new SdkConfig();
            config.setSignature(object.optString("signature", null));
            return config;
        } catch (JSONException e) {
            return null;
        }
    }
}
