/*
 * Holds a message text with a time and, optionally, a circle id; all three can be changed later
 * through setters.
 */
package com.melnetro.worldtalk.data;

public class NumberMofMpeopleBean {
    private String message;
    private long time;
    private String circleId;

    public NumberMofMpeopleBean(String circleId, String msg, long time) {
        this.circleId = circleId;
        this.message = msg;
        this.time = time;
    }

    /**
     * Leaves circleId null, so getCircleId returns null until setCircleId is called.
     */
    public NumberMofMpeopleBean(String msg, long time) {
        this.message = msg;
        this.time = time;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
