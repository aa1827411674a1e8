/*
 * Holds one row of the publish grid. The constructor used decides both the row's view type and
 * what getData returns: an ImageInfo, a VideoInfo, or null for the add slot.
 */
package com.melnetro.worldtalk.adapter.publish;

import com.melnetro.worldtalk.data.ImageInfo;
import com.melnetro.worldtalk.data.VideoInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublishItem implements MultiItemEntity {
    /**
     * These values double as adapter view types and must match the layouts registered in
     * PublishAdapter.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private int itemType = TYPE_ADD;
    private Object data = null;


    public Object getData() {
        return data;
    }

    public PublishItem(ImageInfo data) {
        itemType = TYPE_IMAGE;
        this.data = data;
    }

    public PublishItem(VideoInfo videoInfo) {
        itemType = TYPE_VIDEO;
        data = videoInfo;
    }

    /**
     * Creates the add slot: type stays TYPE_ADD and data stays null.
     */
    public PublishItem() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
