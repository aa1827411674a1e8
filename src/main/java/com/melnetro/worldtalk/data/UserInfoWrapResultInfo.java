/*
 * Holds one UserInfo object read under the field name user.
 */
package com.melnetro.worldtalk.data;

public class UserInfoWrapResultInfo {
    public UserInfo user;
}
