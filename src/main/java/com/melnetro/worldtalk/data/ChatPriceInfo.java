/*
 * Holds one chat price entry: code, int price, duration and sort value. Each is exposed through a
 * getter and setter that store values unchecked. Unset ints stay 0 and the code stays null.
 */
package com.melnetro.worldtalk.data;

public class ChatPriceInfo {
    private String code;
    private int price;
    private int duration;
    private int sort;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
