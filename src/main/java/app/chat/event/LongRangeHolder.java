/*
 * Holds two longs, but the constructor takes highValue first, so new LongRangeHolder(10, 2) gives
 * highValue 10 and lowValue 2.
 */
package app.chat.event;

public class LongRangeHolder {

    public long lowValue;
    public long highValue;

    public LongRangeHolder(long highValue, long lowValue) {
        this.lowValue = lowValue;
        this.highValue = highValue;
    }
}
