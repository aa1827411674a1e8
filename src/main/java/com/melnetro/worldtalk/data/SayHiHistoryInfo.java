/*
 * Record of say-hi usage for one date: remaining and used counts for free and paid attempts, the
 * date a tips dialog was last shown, and whether the user has paid. It has only plain getters and
 * setters, and no method ties the counts to each other.
 */
package com.melnetro.worldtalk.data;

public class SayHiHistoryInfo {

    /**
     * date is a long, while showTipsDialogDate is a String, so the two cannot be compared directly
     * without conversion.
     */
    private long         date;           // 当期日期

    /**
     * Remaining and used counts are stored separately, and setting one never changes the other.
     */
    private int freeLastCount;   // 剩余免费次数

    private int freeUsedCount;   // 已使用过的免费次数

    private int payLastCount;   // 剩余付费次数

    private int payUsedCount;   // 已使用过的付费次数

    private String showTipsDialogDate;      // 最近一次显示tips对话框日期
    private boolean hasPay;  //是否付过费

    public boolean isHasPay() {
        return hasPay;
    }

    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }

    /**
     * Leaves date and every count at 0, hasPay false and showTipsDialogDate null.
     */
    public SayHiHistoryInfo(){

    }

    /**
     * Sets only date; all counts stay 0 until set, so a new record starts with no remaining free
     * or paid uses.
     */
    public SayHiHistoryInfo(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getFreeLastCount() {
        return freeLastCount;
    }

    public void setFreeLastCount(int freeLastCount) {
        this.freeLastCount = freeLastCount;
    }

    public int getFreeUsedCount() {
        return freeUsedCount;
    }

    public void setFreeUsedCount(int freeUsedCount) {
        this.freeUsedCount = freeUsedCount;
    }

    public int getPayLastCount() {
        return payLastCount;
    }

    public void setPayLastCount(int payLastCount) {
        this.payLastCount = payLastCount;
    }

    public int getPayUsedCount() {
        return payUsedCount;
    }

    public void setPayUsedCount(int payUsedCount) {
        this.payUsedCount = payUsedCount;
    }

    public String getShowTipsDialogDate() {
        return showTipsDialogDate;
    }

    public void setShowTipsDialogDate(String showTipsDialogDate) {
        this.showTipsDialogDate = showTipsDialogDate;
    }
}
