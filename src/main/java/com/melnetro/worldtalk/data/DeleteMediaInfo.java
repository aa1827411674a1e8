/*
 * Identifies one media item for deletion by dynamic id, media id and type, either given directly
 * or copied from a MediaInfo.
 */
package com.melnetro.worldtalk.data;

public class DeleteMediaInfo {

    public DeleteMediaInfo(long dynamicID, long mediaID, int type) {
        this.dynamicID = dynamicID;
        this.mediaID = mediaID;
        this.type = type;
    }

    public DeleteMediaInfo(MediaInfo mediaInfo){
        // Takes dynamicId, id and type straight from the MediaInfo's public fields.
        this(mediaInfo.dynamicId, mediaInfo.id, mediaInfo.type);
    }

    public long dynamicID;
    public long mediaID;
    public int type;
}
