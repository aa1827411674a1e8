// Stand-in for the Rong Cloud IM SDK (not served): base of contents that carry a file (local path + uploaded URL).
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Reads the shared media fields and user/mention/extra from decoded JSON. */
    protected void readMedia(JSONObject json) {
        readCommon(json);
        localPath = toUri(json.optString("localPath"));
        mediaUrl = toUri(json.optString("remoteUrl"));
        name = json.has("name") ? json.optString("name") : null;
    }

    /** Writes the shared media fields and user/mention/extra into JSON. */
    protected void writeMedia(JSONObject json) throws JSONException {
        if (localPath != null) {
            json.put("localPath", localPath.toString());
        }
        if (mediaUrl != null) {
            json.put("remoteUrl", mediaUrl.toString());
        }
        json.putOpt("name", name);
        writeCommon(json);
    }

    static Uri toUri(String text) {
        return TextUtils.isEmpty(text) ? null : Uri.parse(text);
    }
}
