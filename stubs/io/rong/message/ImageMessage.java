// Stand-in for the Rong Cloud IM SDK (not served): a picture message (thumbnail, local file, uploaded URL).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean isFull;

    private ImageMessage(Uri thumUri, Uri localUri, boolean isFull) {
        this.thumUri = thumUri;
        this.isFull = isFull;
        setLocalPath(localUri);
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMedia(json);
            thumUri = toUri(json.optString("thumUri"));
            isFull = json.optBoolean("isFull");
        } catch (JSONException e) {
            thumUri = null;
        }
    }

    protected ImageMessage(Parcel in) {
        thumUri = toUri(ParcelUtils.readFromParcel(in));
        setLocalPath(toUri(ParcelUtils.readFromParcel(in)));
        setMediaUrl(toUri(ParcelUtils.readFromParcel(in)));
        isFull = ParcelUtils.readIntFromParcel(in) == 1;
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        return new ImageMessage(thumUri, localUri, isFull);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Only the thumbnail's URI string goes out here, under "thumUri", and writeMedia puts
            // the uploaded address under "remoteUrl". The SDK's ImageMessage sends the thumbnail
            // image itself as Base64 under "content" and the uploaded address under "imageUri".
            if (thumUri != null) {
                json.put("thumUri", thumUri.toString());
            }
            json.put("isFull", isFull);
            writeMedia(json);
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri == null ? null : thumUri.toString());
        ParcelUtils.writeToParcel(dest, getLocalPath() == null ? null : getLocalPath().toString());
        ParcelUtils.writeToParcel(dest, getMediaUrl() == null ? null : getMediaUrl().toString());
        ParcelUtils.writeToParcel(dest, isFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
