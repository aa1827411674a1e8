/*
 * Holds a list of invited UserInfo entries and their total count.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class InviteUserWrapInfo {
    public List<UserInfo> users;
    public int total;
}
