// Stand-in for the Rong Cloud IM SDK (not served): customer-service settings of a conversation (none here).
package io.rong.imlib.cs;

public class CustomServiceConfig {
}
