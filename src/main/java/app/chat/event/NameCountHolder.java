/*
 * Pairs a public name string with a public int count, both set at construction.
 */
package app.chat.event;

public class NameCountHolder {

    public String name;
    public int count;

    public NameCountHolder(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
