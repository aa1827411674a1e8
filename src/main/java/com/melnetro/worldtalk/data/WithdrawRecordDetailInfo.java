/*
 * Holds one withdrawal record for the detail view: times, names, accounts, amounts, order number,
 * method and failure reason. All values except withDrawType are strings and are set once by the
 * constructor. Only withDrawType decides which account field applies.
 */
package com.melnetro.worldtalk.data;

public class WithdrawRecordDetailInfo {
    public String createTime;
    public String realName;
    public String bankCard;
    public String aliPayCount;
    public String withdrawCount;
    public String withdrawMoney;
    public String orderNum;
    /**
     * 0 for a bank card, any other value for Alipay.
     */
    public int withDrawType;
    public String failReason;

    /**
     * Takes nine positional arguments, eight of them strings, so swapped bankCard and aliPayCount
     * arguments still compile and show the wrong account.
     */
    public WithdrawRecordDetailInfo(String createTime, String realName, String bankCard, String aliPayCount,
                                    String withdrawCount, String withdrawMoney, String orderNum,
                                    int withDrawType, String failReason) {
        this.createTime = createTime;
        this.realName = realName;
        this.bankCard = bankCard;
        this.aliPayCount = aliPayCount;
        this.withdrawCount = withdrawCount;
        this.withdrawMoney = withdrawMoney;
        this.orderNum = orderNum;
        this.withDrawType = withDrawType;
        this.failReason = failReason;
    }
}
