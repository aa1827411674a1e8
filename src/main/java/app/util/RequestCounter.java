/*
 * Holds a single nested interface for objects that report an item count.
 */
package app.util;

public class RequestCounter {

	public interface RequestItemCountActual {
		public int getCount();
	}
}
