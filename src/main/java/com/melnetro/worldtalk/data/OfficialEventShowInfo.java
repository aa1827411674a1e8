/*
 * Keeps the last recorded show count and the last show time, plain values that read 0 until set.
 */
package com.melnetro.worldtalk.data;

public class OfficialEventShowInfo {
    private int lastShowCount;// 上次记录的显示次数
    /**
     * A long whose unit this class does not fix.
     */
    private long lastShowTime;

    public int getLastShowCount() {
        return lastShowCount;
    }

    public void setLastShowCount(int lastShowCount) {
        this.lastShowCount = lastShowCount;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }
}
