/*
 * Extends UserInfo with extra per-visitor state: a search edge id, a red-point show count, an
 * unread flag, its own id string and an unlock flag.
 */
package com.melnetro.worldtalk.data;

public class VisitorUserInfo extends UserInfo {
    /**
     * These four fields are public, so they can change without going through the setters, and id
     * has no accessor at all. isUnLock alone is private and is reached only through isUnLock and
     * setUnLock.
     */
    public long searchEdgeId;
    public int lastRedPointShowCount;
    public boolean unread;
    public String id;
    private boolean isUnLock;

    public int getLastRedPointShowCount() {
        return lastRedPointShowCount;
    }

    public long getSearchEdgeId() {
        return searchEdgeId;
    }

    public boolean isUnLock() {
        return isUnLock;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setLastRedPointShowCount(int lastRedPointShowCount) {
        this.lastRedPointShowCount = lastRedPointShowCount;
    }

    public void setSearchEdgeId(long searchEdgeId) {
        this.searchEdgeId = searchEdgeId;
    }

    public void setUnLock(boolean unLock) {
        isUnLock = unLock;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
