package com.melnetro.worldtalk.data;

import java.util.List;

/**
 * Result of query_user_info: the user together with the album and a page of moments.
 */
public class UserinfoThreeToOneWrapInfo {
    public UserInfo user;
    public List<AvatarInfo> photoAlbums;
    public List<MomentInfo> dynamicStates;
}
