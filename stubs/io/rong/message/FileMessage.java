// Stand-in for the Rong Cloud IM SDK (not served): a file message (name, size, type, local file, uploaded URL).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;

    private FileMessage(Uri localUrl) {
        setLocalPath(localUrl);
        if (localUrl != null && localUrl.getPath() != null) {
            File file = new File(localUrl.getPath());
            setName(file.getName());
            size = file.length();
            int dot = file.getName().lastIndexOf('.');
            type = dot >= 0 ? file.getName().substring(dot + 1) : "";
        }
    }

    public FileMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            readMedia(json);
            size = json.optLong("size");
            type = json.has("type") ? json.optString("type") : null;
        } catch (JSONException e) {
            size = 0;
        }
    }

    protected FileMessage(Parcel in) {
        setName(ParcelUtils.readFromParcel(in));
        setLocalPath(toUri(ParcelUtils.readFromParcel(in)));
        setMediaUrl(toUri(ParcelUtils.readFromParcel(in)));
        size = in.readLong();
        type = ParcelUtils.readFromParcel(in);
        setExtra(ParcelUtils.readFromParcel(in));
    }

    public static FileMessage obtain(Uri localUrl) {
        return new FileMessage(localUrl);
    }

    /**
     * Only a setter exists in this stub. The SDK's FileMessage also offers getFileUrl, getSize and
     * getType, and its encode puts the uploaded address under "fileUrl" rather than the
     * "remoteUrl" key that writeMedia writes here.
     */
    public void setFileUrl(Uri fileUrl) {
        setMediaUrl(fileUrl);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("size", size);
            json.putOpt("type", type);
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
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getLocalPath() == null ? null : getLocalPath().toString());
        ParcelUtils.writeToParcel(dest, getMediaUrl() == null ? null : getMediaUrl().toString());
        dest.writeLong(size);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel source) {
            return new FileMessage(source);
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
