/*
 * Pairs a date string with an int total price, behind plain getters and setters.
 */
package com.melnetro.worldtalk.data;

public class LuckDateInfo {
    private String date;
    private int totalPrice;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
