/*
 * Holds the fields of one withdrawal entry as private fields: identifiers, country, real name,
 * account, amount, type and type name, settlement status, rejection reason, and create and end
 * times. Each field is paired with a getter and setter that store the value unchanged, with no
 * validation.
 */
package com.melnetro.worldtalk.data;

public class VideoWithdrawInfo {
    /**
     * brokerId is a long and stays 0 until set.
     */
    private long brokerId;
    private String country;
    /**
     * createTime and endTime are plain longs with no unit stated here. Both default to 0 when
     * unset, so an endTime of 0 cannot be told apart from a missing one.
     */
    private long createTime;
    private long endTime;
    private String orderNo;
    private String realName;
    private String rejectedReason;
    /**
     * settleStatus and withdrawalType are bare ints, and no constants here define their values.
     * withdrawalTypeName is stored separately and is not derived from withdrawalType.
     */
    private int settleStatus;
    private String talkId;
    private String withdrawalAccount;
    /**
     * A float keeps about seven significant decimal digits, so an amount like 12345.67 is stored
     * as the nearest float value. It may print with extra digits unless it is formatted to two
     * places.
     */
    private float withdrawalMoney;
    private int withdrawalType;
    private String withdrawalTypeName;

    public long getBrokerId() {
        return brokerId;
    }

    public String getCountry() {
        return country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getRejectedReason() {
        return rejectedReason;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getWithdrawalAccount() {
        return withdrawalAccount;
    }

    public float getWithdrawalMoney() {
        return withdrawalMoney;
    }

    public int getWithdrawalType() {
        return withdrawalType;
    }

    public String getWithdrawalTypeName() {
        return withdrawalTypeName;
    }

    public void setBrokerId(long brokerId) {
        this.brokerId = brokerId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRejectedReason(String rejectedReason) {
        this.rejectedReason = rejectedReason;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setWithdrawalAccount(String withdrawalAccount) {
        this.withdrawalAccount = withdrawalAccount;
    }

    public void setWithdrawalMoney(float withdrawalMoney) {
        this.withdrawalMoney = withdrawalMoney;
    }

    public void setWithdrawalType(int withdrawalType) {
        this.withdrawalType = withdrawalType;
    }

    public void setWithdrawalTypeName(String withdrawalTypeName) {
        this.withdrawalTypeName = withdrawalTypeName;
    }
}
