/*
 * Holds an ended video order in public fields only: its number, status, type, talk time, prices,
 * diamonds and a killApp flag.
 */
package com.melnetro.worldtalk.data;

public class EndVideoOrderInfo {

    public boolean killApp;
    public int blueDia;
    public int giftDia;
    public String orderNo;
    public float usPrice;
    public float usGift;
    public int orderStatus;
    public long talkTime;
    public int type;
}
