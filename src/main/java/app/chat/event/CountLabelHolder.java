/*
 * Holds a count and a label in package-private fields, so code outside the package must use the
 * getters and setters.
 */
package app.chat.event;

public class CountLabelHolder {

    int count;
    String label;

    public CountLabelHolder(int count, String label) {
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
