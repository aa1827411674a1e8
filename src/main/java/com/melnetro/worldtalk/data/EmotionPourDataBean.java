package com.melnetro.worldtalk.data;

/**
 * Data of an emotion pouring message: type 1 is a purchase; time is the duration in minutes.
 */
public class EmotionPourDataBean {
    private int type;
    private int time;

    public EmotionPourDataBean(int type, int time) {
        this.type = type;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
