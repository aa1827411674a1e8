/*
 * Public-field description of one album photo: URLs, audit status, type, sort position and id, all
 * set at once by the constructor.
 */
package com.melnetro.worldtalk.data;

public class SaveUserPhotoAlbumRequestInfoContentInfo {
    public String photoUrl;
    public String headPortraitThumb;
    public String thumbnail;         //动态照片缩略图
    public int auditStatus;
    public long id = 0;
    public int photoType;
    public int photoSort;     //照片排序

    /**
     * id is a boxed Long unboxed into the long field, so passing null throws NullPointerException.
     * Every call overwrites the field's default of 0.
     */
    public SaveUserPhotoAlbumRequestInfoContentInfo(Long id, int auditStatus, String photoUrl,int photoType ,int photoSort,String thumbnail ,String headPortraitThumb) {
        this.photoUrl = photoUrl;
        this.id = id;
        this.auditStatus = auditStatus;
        this.photoType = photoType;
        this.photoSort = photoSort;
        this.thumbnail = thumbnail;
        this.headPortraitThumb = headPortraitThumb;
    }
}
