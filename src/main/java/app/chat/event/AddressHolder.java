/*
 * Holds one public address string, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class AddressHolder {

    public String address;

    public AddressHolder(String address) {
        this.address = address;
    }
}
