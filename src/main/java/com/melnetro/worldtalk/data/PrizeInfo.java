/*
 * Mutable holder for one prize: an int id and index, plus code, name, number and image strings.
 * Each is stored and returned unchanged through a plain getter and setter.
 */
package com.melnetro.worldtalk.data;

public class PrizeInfo {

    private int id;

    private String prizeCode;
    private String prizeName;
    /**
     * prizeNum is a String and may be null; a caller wanting a number has to parse it.
     */
    private String prizeNum;
    private String image;
    /**
     * index is kept apart from id, and this class keeps no link between the two.
     */
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(String prizeNum) {
        this.prizeNum = prizeNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
