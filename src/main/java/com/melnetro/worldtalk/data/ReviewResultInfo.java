package com.melnetro.worldtalk.data;

public class ReviewResultInfo {
    /**
     * Account state, e.g. 3, 9, 12, 31 or 99. It is replaced by callers as they see fit.
     */
    public int status;
    public BannedInfo banned;
}
