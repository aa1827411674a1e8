/*
 * Records that the user selfId has greeted targetId, with updateTime as the moment of that
 * greeting. selfId, targetId and updateTime are public as well as having accessors, while id is
 * private.
 */
package com.melnetro.worldtalk.greendao.gen.data;

public class SayHiInfo {
    private Long id;
    public String selfId;
    public String targetId;
    /**
     * Boxed, so the no-arg constructor leaves it null and unboxing it into a long would then throw
     * a NullPointerException.
     */
    public Long updateTime;

    public SayHiInfo(Long id, String selfId, String targetId, Long updateTime) {
        this.id = id;
        this.selfId = selfId;
        this.targetId = targetId;
        this.updateTime = updateTime;
    }

    public SayHiInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSelfId() {
        return this.selfId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
