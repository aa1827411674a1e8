// Stand-in for the Rong Cloud IM SDK (not served): read-receipt state of a sent message (read receipts are not used here).
package io.rong.imlib.model;

public class ReadReceiptInfo {
}
