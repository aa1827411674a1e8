/*
 * Holds one page of VisitorUserInfo entries plus the next page number.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class VisitorUserInfoWrapInfo {
    public List<VisitorUserInfo> visitants;
    public int nextPage;
}
