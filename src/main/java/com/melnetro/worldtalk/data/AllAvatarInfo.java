/*
 * Plain data holder whose single public field holds a list of AvatarInfo entries.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class AllAvatarInfo {
    public List<AvatarInfo> photoAlbums;
}
