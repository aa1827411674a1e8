/*
 * Wraps a list of UserInfo entries under the field name users.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class UserinfoWrapInfo {
    public List<UserInfo> users;
}
