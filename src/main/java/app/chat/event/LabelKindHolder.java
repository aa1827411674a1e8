/*
 * Holds a label and an integer kind, with TYPE_ONE and TYPE_TWO declared as the kind values.
 * Neither the constructor nor setKind checks the int against those constants, so callers must pass
 * one of them themselves.
 */
package app.chat.event;

public class LabelKindHolder {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    private String label;
    private int kind;

    public LabelKindHolder(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    public String getLabel() {
        return label;
    }

    public int getKind() {
        return kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
