/*
 * Mutable holder for one entry's index, prob, prizeCode, prizeName and number. Each value goes
 * through a plain getter and setter with no checks, so nulls and any int, negative ones included,
 * are stored as given.
 */
package com.melnetro.worldtalk.data;

public class PanSingleInfo {

    private int index;
    private int prob;
    private String prizeCode;
    private String prizeName;
    /**
     * number is a String, not an int, so a caller that needs arithmetic has to parse it.
     */
    private String number;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getProb() {
        return prob;
    }

    public void setProb(int prob) {
        this.prob = prob;
    }

    public String getPrizeCode() {
        return prizeCode;
    }

    public void setPrizeCode(String prizeCode) {
        this.prizeCode = prizeCode;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }


}
