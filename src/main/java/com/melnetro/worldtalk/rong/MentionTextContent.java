/*
 * Reads and writes text that may be wrapped in a JSON object with content and mention keys,
 * falling back to the raw text otherwise.
 */
package com.melnetro.worldtalk.rong;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MentionTextContent {
    private static final String MENTION_KEY = "mention";
    private static final String CONTENT_KEY = "content";

    private String content;
    private List<MentionedUser> mentionedUsers;

    /**
     * Null or empty input leaves content null; invalid JSON, or JSON lacking a content key, stores
     * the raw text; mention is not read.
     */
    public MentionTextContent(String jsonValue){
        if(!TextUtils.isEmpty(jsonValue)){
            try {
                JSONObject jso = new JSONObject(jsonValue);
                content = jso.getString(CONTENT_KEY);
            } catch (JSONException e) {
                content = jsonValue;
            }
        }
    }

    /**
     * With a mention, ("hi", "u1") gives {"content":"hi","mention":"u1"}; an encoding error
     * returns content unchanged.
     */
    public static String encodeWithMention(String content, String mention){
        if(TextUtils.isEmpty(mention)){
            return content;
        }else{
            final JSONObject obj = new JSONObject();
            try {
                return obj.putOpt(CONTENT_KEY, content).putOpt(MENTION_KEY, mention).toString();
            } catch (JSONException e) {
                return content;
            }
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Uses the same fallback as the constructor but has no empty check, so "" fails to parse and
     * is returned as is.
     */
    public static String parseContent(String jsonStr) {
        String content = "";
        try {
            JSONObject jso = new JSONObject(jsonStr);
            content = jso.getString(CONTENT_KEY);
        } catch (Exception e) {
            content = jsonStr;
        }
        return content;
    }
}
