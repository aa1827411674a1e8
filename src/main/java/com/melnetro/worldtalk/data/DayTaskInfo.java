/*
 * Holds one day's entry of a task schedule: a day number, an id, a status, a task code and type, a
 * talkId, and two TaskInfo lists, one for tasks and one for rewards. Each field is read and
 * written through a plain getter and setter with no checks, so a field that is never set stays 0
 * or null.
 */
package com.melnetro.worldtalk.data;

import java.util.ArrayList;

public class DayTaskInfo {

    private int dayNum;
    private long id;
    private ArrayList<TaskInfo> rewards;
    private int status;
    private String talkId;
    private String taskCode;
    private int taskType;
    private ArrayList<TaskInfo> tasks;

    public int getDayNum() {
        return dayNum;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object; it
     * stays null until setRewards is called.
     */
    public ArrayList<TaskInfo> getRewards() {
        return rewards;
    }

    public int getStatus() {
        return status;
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

    public ArrayList<TaskInfo> getTasks() {
        return tasks;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRewards(ArrayList<TaskInfo> rewards) {
        this.rewards = rewards;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setTasks(ArrayList<TaskInfo> tasks) {
        this.tasks = tasks;
    }
}
