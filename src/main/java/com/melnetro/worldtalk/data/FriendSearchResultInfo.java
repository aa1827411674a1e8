/*
 * Wraps the UserInfo list returned by a friend search, under users.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class FriendSearchResultInfo {
    public List<UserInfo> users;
}
