/*
 * Holds a title with a long timestamp, both private, set together by the constructor and
 * replaceable separately through setters. The code does not fix the timestamp's unit or check its
 * range, so any long is stored as given.
 */
package app.chat.event;

public class TitleTimestampHolder {

    private String title;
    private long timestamp;

    public TitleTimestampHolder(String title, long timestamp) {
        this.title = title;
        this.timestamp = timestamp;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
