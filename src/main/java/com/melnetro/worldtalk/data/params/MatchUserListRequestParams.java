/*
 * Holds the request body of the match user list, with seven fields set once by the constructor in
 * parameter order.
 */
package com.melnetro.worldtalk.data.params;

/**
 * Request body of the match user list (query_search_edges).
 */
public class MatchUserListRequestParams {
    public int pageSize;
    public int pageNum;
    public String talkId;
    public long lastId;
    public long lastTime;
    public int sex;
    public String country;

    /**
     * pageSize and pageNum are both ints, as are lastId and lastTime longs, so a swapped pair
     * compiles silently and pages wrongly.
     */
    public MatchUserListRequestParams(int pageSize, int pageNum, String talkId, long lastId,
                                      long lastTime, int sex, String country) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.talkId = talkId;
        this.lastId = lastId;
        this.lastTime = lastTime;
        this.sex = sex;
        this.country = country;
    }
}
