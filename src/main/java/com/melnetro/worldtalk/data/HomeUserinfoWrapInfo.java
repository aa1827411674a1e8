package com.melnetro.worldtalk.data;

import java.util.List;

public class HomeUserinfoWrapInfo {
    public List<HomeUserInfo> users;
    public int nextPage;

    /**
     * Paging cursor for the next request of the same tab; 0 when the server sends none.
     */
    public long nextStatisticalWeight;
    public int nextPayType;
    public long nextAnchorStatisticalWeight;
}
