/*
 * Forwards a user identifier and caught exceptions to the Bugly crash reporter, guarded by a
 * constant switch.
 */
package app.util;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyHelper {

  /**
   * When this is false, every call in this class does nothing.
   */
  public static final boolean ENABLED = true;

  /**
   * The caller's access token is the value registered as the crash-report user id.
   */
  public static void setUserId(String accessToken) {
    if (ENABLED) {
      CrashReport.setUserId(accessToken);
    }
  }

  public static void reportException(Throwable t) {
    if (ENABLED) {
      CrashReport.postCatchedException(t);
    }
  }

}
