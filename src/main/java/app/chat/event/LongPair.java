/*
 * Holds two public longs in the order the constructor receives them.
 */
package app.chat.event;

public class LongPair {

    public long firstValue;

    public long secondValue;

    public LongPair(long firstValue, long secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
