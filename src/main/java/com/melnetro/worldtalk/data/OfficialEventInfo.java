/*
 * Holds one configured event: its name, time window, image, language, display settings and how
 * often it may appear. It is a plain holder with a getter and setter for each of its ten fields
 * and no checks. beginTime may therefore follow endTime, or minCount exceed maxCount, unless
 * whatever fills it prevents that.
 */
package com.melnetro.worldtalk.data;

public class OfficialEventInfo {
    private String activityName;// 活动名称
    private long beginTime;
    private long endTime;
    private int frequency;
    private String imageUrl;
    private String language;
    /**
     * showType and type are free strings; nothing here limits them to a fixed set of values.
     */
    private String showType;
    /**
     * Both counts read 0 when unset, as do frequency, beginTime and endTime.
     */
    private int maxCount;// 同频率出现最大次数
    private int minCount;// 同频率出现最小次数
    private String type;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
