/*
 * Holds a width and height plus a start and end time, all private and reached through accessors.
 * The two-argument constructor leaves both times at 0, so getStartTime and getEndTime return 0
 * until their setters run, while the four-argument constructor fills all four fields. Nothing
 * checks that the start comes before the end or that the sizes are positive.
 */
package app.chat.event;

public class SizeRangeHolder {

    private int width;
    private int height;
    private long startTime;
    private long endTime;

    public SizeRangeHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public SizeRangeHolder(int width, int height, long startTime, long endTime) {
        this.width = width;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
