/*
 * Event that carries an image id, a talk id and a dynamic id.
 */
package com.melnetro.worldtalk.data;

public class ShowUnlockImageEvent {
    public Long imageID;
    public String talkID;
    public Long dynamicId;

    public ShowUnlockImageEvent(Long imageID, String talkID, Long dynamicId) {
        this.imageID = imageID;
        this.talkID = talkID;
        this.dynamicId = dynamicId;
    }

    /**
     * Boxes the ImageInfo ids with Long.valueOf; imageInfo must be non-null.
     */
    public ShowUnlockImageEvent(ImageInfo imageInfo){
        this(Long.valueOf(imageInfo.getId()), imageInfo.getTalkId(), Long.valueOf(imageInfo.getDynamicId()));
    }
}
