/*
 * Holds one public code string, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class CodeHolder {

    public String code;

    public CodeHolder(String code) {
        this.code = code;
    }

}
