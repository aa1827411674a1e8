/*
 * Holds a private title string, set at construction and read or replaced only through getTitle and
 * setTitle.
 */
package app.chat.event;

public class TitleHolder {

    private String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
