package com.melnetro.worldtalk.data;

/**
 * A daily task or a reward of the lucky task. type and number describe it, e.g. type 1 with
 * number 3; code names a medal reward such as "10001".
 */
public class TaskInfo {
    private int type;
    private int number;
    private String code;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
