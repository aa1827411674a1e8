/*
 * Holds taskDayNum, taskType and a list of TaskInfo rewards, each behind a plain getter and
 * setter.
 */
package com.melnetro.worldtalk.data;

import java.util.ArrayList;

public class ReceiveTaskInfo {

    private int taskDayNum;

    private int taskType;

    private ArrayList<TaskInfo> rewardList;

    public int getTaskDayNum() {
        return taskDayNum;
    }

    public void setTaskDayNum(int taskDayNum) {
        this.taskDayNum = taskDayNum;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null until set.
     */
    public ArrayList<TaskInfo> getRewardList() {
        return rewardList;
    }

    public void setRewardList(ArrayList<TaskInfo> rewardList) {
        this.rewardList = rewardList;
    }
}
