/*
 * Describes one home tab by an int name id plus country and alliance strings. The only constructor
 * sets all three, and setters can change them afterward.
 */
package com.melnetro.worldtalk.data;

public class HomeTabInfo {

    /**
     * An int, not text; the tab's visible name is not stored in this object.
     */
    private int nameStrId;
    private String country;
    private String alliance;

    public HomeTabInfo(int nameStrId, String country, String alliance) {
        this.nameStrId = nameStrId;
        this.country = country;
        this.alliance = alliance;
    }

    public String getAlliance() {
        return alliance;
    }

    public String getCountry() {
        return country;
    }

    public int getNameStrId() {
        return nameStrId;
    }

    public void setAlliance(String alliance) {
        this.alliance = alliance;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNameStrId(int nameStrId) {
        this.nameStrId = nameStrId;
    }
}
