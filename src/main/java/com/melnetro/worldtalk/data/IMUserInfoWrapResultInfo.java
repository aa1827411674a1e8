/*
 * Holds one IMUserInfo read under the field name userIm.
 */
package com.melnetro.worldtalk.data;

public class IMUserInfoWrapResultInfo {
    public IMUserInfo userIm;
}
