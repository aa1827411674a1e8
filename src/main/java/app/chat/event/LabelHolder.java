/*
 * Holds a label string in a package-private field, so code outside the package reads and changes
 * it only through getLabel and setLabel.
 */
package app.chat.event;

public class LabelHolder {

    String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
