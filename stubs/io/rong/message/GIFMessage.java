// Stand-in for the Rong Cloud IM SDK (not served): an animated GIF message (local file, uploaded URL, size).
package io.rong.message;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GIFMessage extends MediaMessageContent {
    private int width;
    private int height;
    /**
     * This value is encoded and parcelled, but this stub has no getter for it. The SDK's
     * GIFMessage exposes it through getGifDataSize.
     */
    private long gifDataSize;

    private GIFMessage(Uri localUri) {
        setLocalPath(localUri);
        if (localUri != null && localUri.getPath() != null) {
            File file = new File(localUri.getPath());
            gifDataSize = file.length();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            width = Math.max(options.outWidth, 0);
            height = Math.max(options.outHeight, 0);
        }
    }

    public GIFMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMedia(json);
            width = json.optInt("width");
            height = json.optInt("height");
            gifDataSize = json.optLong("gifDataSize");
        } catch (JSONException e) {
            width = 0;
        }
    }

    protected GIFMessage(Parcel in) {
        setLocalPath(toUri(ParcelUtils.readFromParcel(in)));
        setMediaUrl(toUri(ParcelUtils.readFromParcel(in)));
        width = ParcelUtils.readIntFromParcel(in);
        height = ParcelUtils.readIntFromParcel(in);
        gifDataSize = in.readLong();
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public static GIFMessage obtain(Uri localUri) {
        return new GIFMessage(localUri);
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
            json.put("gifDataSize", gifDataSize);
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
        ParcelUtils.writeToParcel(dest, getLocalPath() == null ? null : getLocalPath().toString());
        ParcelUtils.writeToParcel(dest, getMediaUrl() == null ? null : getMediaUrl().toString());
        ParcelUtils.writeToParcel(dest, width);
        ParcelUtils.writeToParcel(dest, height);
        dest.writeLong(gifDataSize);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel source) {
            return new GIFMessage(source);
        }

        @Override
        public GIFMessage[] newArray(int size) {
            return new GIFMessage[size];
        }
    };
}
