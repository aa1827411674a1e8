/*
 * Holds a boxed Long value, which may be null, unlike a primitive field.
 */
package app.chat.event;

public class LongValueHolder {

    public Long value;

    public LongValueHolder(Long value) {
        this.value = value;
    }
}
