/*
 * Holds one reward record tied to a task: when it was created, the reward's code, type and number,
 * and the talkId, task code and task type it belongs to. Each private field has a plain getter and
 * setter; nothing is checked or computed, so unset strings read null and unset numbers read 0.
 */
package com.melnetro.worldtalk.data;

public class GiftBagTaskRewardRecordInfo {

    /**
     * A primitive long, so a missing time reads 0 rather than null.
     */
    private long createTime;
    private String rewardCode;
    private int rewardNumber;
    private int rewardType;
    private String talkId;
    private String taskCode;
    private int taskType;


    public long getCreateTime() {
        return createTime;
    }

    public String getRewardCode() {
        return rewardCode;
    }

    public int getRewardNumber() {
        return rewardNumber;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRewardCode(String rewardCode) {
        this.rewardCode = rewardCode;
    }

    public void setRewardNumber(int rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
