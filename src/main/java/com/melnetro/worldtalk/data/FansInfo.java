/*
 * Holds one user entry: profile values (name, sex, country, head portrait, birthday), two talkIds,
 * an id, a creation time and several int status values. Every field is private with a plain getter
 * and setter, so nothing is validated or computed here.
 */
package com.melnetro.worldtalk.data;

public class FansInfo {

    /**
     * A boxed Long, so it can be null when never set, unlike the primitive fields, which default
     * to 0; unboxing getBirthday() into a long throws NullPointerException in that case.
     */
    private Long birthday;
    /**
     * Kept beside talkId as a separate string; nothing here links or compares the two.
     */
    private String concernTalkId;
    private String country;
    /**
     * Boxed for the same reason as birthday: it may be null.
     */
    private Long createTime;
    private int emptyStatus;
    private String headPortrait;
    private long id;
    /**
     * Stored as an int, not a boolean, so it holds whatever value the setter receives; nothing
     * here limits it.
     */
    private int isConcern;
    private String name;
    private int sex;
    private String talkId;
    private int viewStatus;

    public Long getBirthday() {
        return birthday;
    }

    public String getConcernTalkId() {
        return concernTalkId;
    }

    public String getCountry() {
        return country;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getEmptyStatus() {
        return emptyStatus;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public long getId() {
        return id;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getTalkId() {
        return talkId;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setConcernTalkId(String concernTalkId) {
        this.concernTalkId = concernTalkId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEmptyStatus(int emptyStatus) {
        this.emptyStatus = emptyStatus;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }
}
