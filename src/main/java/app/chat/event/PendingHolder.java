/*
 * Holds one public pending flag, set by the constructor and writable directly afterward.
 */
package app.chat.event;

public class PendingHolder {

	public boolean pending;

	public PendingHolder(boolean pending) {
		this.pending = pending;
	}

}
