/*
 * Pairs a page index with a list of AnchorInfo; the only constructor takes both values. The list
 * is stored and returned as the same reference, so edits made through it show up here.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class AnchorRecomendInfo {
    private int pageIndex;
    private List<AnchorInfo> userInfos;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<AnchorInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<AnchorInfo> userInfos) {
        this.userInfos = userInfos;
    }

    public AnchorRecomendInfo(int pageIndex, List<AnchorInfo> userInfos) {
        this.pageIndex = pageIndex;
        this.userInfos = userInfos;
    }
}
