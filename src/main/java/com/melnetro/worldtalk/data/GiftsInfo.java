/*
 * Holds one prize entry as three strings: an index, a prize code and a prize name, each with a
 * plain getter and setter.
 */
package com.melnetro.worldtalk.data;

public class GiftsInfo {

    /**
     * Kept as a String, so a caller that needs a numeric position must parse it.
     */
    private String index;
    private String prizeCode;
    private String prizeName;

    public String getIndex() {
        return index;
    }

    public String getPrizeCode() {
        return prizeCode;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setPrizeCode(String prizeCode) {
        this.prizeCode = prizeCode;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
}
