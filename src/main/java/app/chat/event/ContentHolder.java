/*
 * Holds one public content string, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class ContentHolder {

    public String content;

    public ContentHolder(String content) {
        this.content = content;
    }

}
