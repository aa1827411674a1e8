/*
 * Holds a withdrawal request body, with eight fields set once by the constructor in parameter
 * order.
 */
package com.melnetro.worldtalk.data.params;

/**
 * Request body of a withdrawal.
 */
public class WitdraParams {
    public String realName;
    public int withdrawalType;
    public String withdrawalAccount;
    public String money;
    public String talkId;
    public String country;
    public String brokerId;
    public String userRemark;

    /**
     * Seven of the eight arguments are strings, including money, so swapping two of them compiles
     * yet sends wrong values. No field is checked here: null, empty or badly formed strings pass
     * through as given.
     */
    public WitdraParams(String realName, int withdrawalType, String withdrawalAccount, String money,
                        String talkId, String country, String brokerId, String userRemark) {
        this.realName = realName;
        this.withdrawalType = withdrawalType;
        this.withdrawalAccount = withdrawalAccount;
        this.money = money;
        this.talkId = talkId;
        this.country = country;
        this.brokerId = brokerId;
        this.userRemark = userRemark;
    }
}
