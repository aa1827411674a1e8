/*
 * Mutable record with two talk ids (blackTalkId and talkId), a name, a headPortrait, an int type
 * and a boxed creation time, each behind a plain getter and setter with no checks.
 */
package com.melnetro.worldtalk.data;

public class BlackListInfo {

    private String blackTalkId;
    private String name;
    private String talkId;
    private String headPortrait;
    private int type;
    /**
     * Boxed Long, so the time reads as null until set; the snake_case name is also used by its
     * getter and setter.
     */
    private Long create_time;

    public String getBlackTalkId() {
        return blackTalkId;
    }

    public void setBlackTalkId(String blackTalkId) {
        this.blackTalkId = blackTalkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }
}
