/*
 * Request body: the owner's talkId and the album entries to save.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class SaveUserPhotoAlbumRequestInfo {
    public String talkId;
    public List<SaveUserPhotoAlbumRequestInfoContentInfo> photoAlbums;
}
