/*
 * Mutable holder for task progress: three int day counters (curDayNum, taskDayNum, dayNum), a
 * taskType, a list of DayTaskInfo and a list of TaskInfo, all behind plain getters and setters.
 */
package com.melnetro.worldtalk.data;

import java.util.ArrayList;

public class AllTaskInfo {
    private int curDayNum;
    /**
     * The getter returns this same list, not a copy, so callers that modify it change the state
     * held here; it stays null until setGiftTask is called.
     */
    private ArrayList<DayTaskInfo> giftTask;
    private ArrayList<TaskInfo> obtain;
    private int taskDayNum;
    private int taskType;
    private int dayNum;

    public int getCurDayNum() {
        return this.curDayNum;
    }

    public ArrayList<DayTaskInfo> getGiftTask() {
        return this.giftTask;
    }

    public ArrayList<TaskInfo> getObtain() {
        return this.obtain;
    }

    public int getTaskDayNum() {
        return this.taskDayNum;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public void setCurDayNum(int curDayNum) {
        this.curDayNum = curDayNum;
    }

    public void setGiftTask(ArrayList<DayTaskInfo> giftTask) {
        this.giftTask = giftTask;
    }

    public void setObtain(ArrayList<TaskInfo> obtain) {
        this.obtain = obtain;
    }

    public void setTaskDayNum(int taskDayNum) {
        this.taskDayNum = taskDayNum;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }
}
