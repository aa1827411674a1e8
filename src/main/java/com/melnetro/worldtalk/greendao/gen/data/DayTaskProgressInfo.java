/*
 * Holds one stored row of lucky-task progress as plain fields with getters and setters and no
 * logic of its own. The full constructor takes every field in declaration order, and the no-arg
 * constructor leaves each one at its default (null or 0).
 */
package com.melnetro.worldtalk.greendao.gen.data;

/**
 * Local progress of one task of the current lucky-task day. curTaskKey names the day (date, user,
 * task type and day number), so a new day gets new rows.
 */
public class DayTaskProgressInfo {

    /**
     * A boxed Long, so unlike the int fields it can be null, as it is after the no-arg
     * constructor.
     */
    private Long id;
    private String curTaskKey;
    /**
     * talkId, taskType and dayNum hold on their own the user, task type and day number that the
     * class comment says curTaskKey also combines.
     */
    private String talkId;
    private String taskCode;
    private int dayNum;
    private int taskType;
    /**
     * A row made by the no-arg constructor has status 0, which is neither of the two values listed
     * here.
     */
    private int status;             // 1 进行中，2 已领取
    private int type;               // 任务类型
    private int number;             // 需要完成的次数
    /**
     * Stored exactly as set; nothing here keeps it at or below number or stops it from going
     * negative.
     */
    private int alreadyDoneNum;     // 已完成的次数
    private String awardstr;        // 奖励说明

    public DayTaskProgressInfo(Long id, String curTaskKey, String talkId, String taskCode, int dayNum,
                               int taskType, int status, int type, int number, int alreadyDoneNum,
                               String awardstr) {
        this.id = id;
        this.curTaskKey = curTaskKey;
        this.talkId = talkId;
        this.taskCode = taskCode;
        this.dayNum = dayNum;
        this.taskType = taskType;
        this.status = status;
        this.type = type;
        this.number = number;
        this.alreadyDoneNum = alreadyDoneNum;
        this.awardstr = awardstr;
    }

    public DayTaskProgressInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCurTaskKey() {
        return this.curTaskKey;
    }

    public void setCurTaskKey(String curTaskKey) {
        this.curTaskKey = curTaskKey;
    }

    public String getTalkId() {
        return this.talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getTaskCode() {
        return this.taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public int getDayNum() {
        return this.dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getAlreadyDoneNum() {
        return this.alreadyDoneNum;
    }

    public void setAlreadyDoneNum(int alreadyDoneNum) {
        this.alreadyDoneNum = alreadyDoneNum;
    }

    public String getAwardstr() {
        return this.awardstr;
    }

    public void setAwardstr(String awardstr) {
        this.awardstr = awardstr;
    }
}
