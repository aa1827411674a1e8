// Stand-in for the Rong Cloud IM SDK (not served): one client on which a user is online.
package io.rong.imlib.model;

public class UserOnlineStatusInfo {
}
