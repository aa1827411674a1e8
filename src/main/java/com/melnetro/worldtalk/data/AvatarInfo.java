/*
 * Mutable photo record with public fields, a converter to MediaInfo and a partial reset.
 */
package com.melnetro.worldtalk.data;

import java.util.ArrayList;
import java.util.List;

public class AvatarInfo {
    public long id = 0;
    public String photoUrl;
    public int photoType = 0;

    public String thumbnail;
    //作为fragment的position
    public int position;
    public int auditStatus = 1;
    public int width;
    public int height;

    //头像,需要编辑的头像
    public String headPortraitThumb;
    public boolean isLocalNewObj;

    public AvatarInfo(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public AvatarInfo(String photoUrl, int photoType) {
        this.photoUrl = photoUrl;
        this.photoType = photoType;
    }

    public AvatarInfo() {

    }

    /**
     * Creates one MediaInfo per entry, in input order, copying thumbnail, photoType as type,
     * width, height and photoUrl as url; a null list throws at the loop.
     */
    public static List<MediaInfo> toMediaInfo(List<AvatarInfo> avatarInfos) {
        List<MediaInfo> mediaInfoList = new ArrayList<>();
        for (AvatarInfo avatarInfo : avatarInfos) {
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.thumbnail = avatarInfo.thumbnail;
            mediaInfo.type = avatarInfo.photoType;
            mediaInfo.width = avatarInfo.width;
            mediaInfo.height = avatarInfo.height;
            mediaInfo.url = avatarInfo.photoUrl;
            mediaInfoList.add(mediaInfo);
        }
        return mediaInfoList;
    }

    /**
     * Clears photoUrl and thumbnail to empty strings, id to 0 and auditStatus to its default 1;
     * all other fields keep their values.
     */
    public void reset() {
        photoUrl = "";
        id = 0;
        thumbnail = "";
        auditStatus = 1;
    }
}
