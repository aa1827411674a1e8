/*
 * Keeps per-token paging state for an exposure feed in a private SharedPreferences file: the next
 * page, the last weight and the time of the last check. Every key has the current access token
 * appended, so each token keeps its own state. getExposureStatus is the reader: it resets page to
 * 1 and weight to 0 when DateUtils.isSameDay returns false, and always stamps the current time as
 * the last date.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnetro.worldtalk.app.MyApp;

public class ExposureStore {

  private static final String KEY_PREFIX = "sp_key_chat_exposure";
  private static final String KEY_LAST_DATE = "sp_key_chat_exposure_last_date";
  private static final String KEY_NEXT_PAGE = "sp_key_chat_exposure_next_page";
  private static final String KEY_LAST_WEIGHT = "sp_key_chat_exposure_last_weight";

  private static SharedPreferences preferences;

  /**
   * Opens the preferences file lazily on first use; this is not synchronized.
   */
  private static void initPreferences() {
    if (preferences == null) {
      preferences = MyApp.getInstance().getSharedPreferences(KEY_PREFIX, Context.MODE_PRIVATE);
    }
  }

  private static SharedPreferences getPreferences() {
    initPreferences();
    return preferences;
  }

  private static void saveLastDate(long date) {
    initPreferences();
    preferences.edit().putLong(getLastDateKey(), date).apply();
  }

  private static String getLastDateKey() {
    return buildKey(KEY_LAST_DATE);
  }

  private static String getNextPageKey() {
    return buildKey(KEY_NEXT_PAGE);
  }

  private static String getLastWeightKey() {
    return buildKey(KEY_LAST_WEIGHT);
  }

  /**
   * For example, KEY_NEXT_PAGE with token "abc" becomes "sp_key_chat_exposure_next_page_abc".
   */
  private static String buildKey(String key) {
    return key + "_" + MyApp.getInstance().getAccessToken();
  }

  private static int getNextPage() {
    initPreferences();
    // Defaults to page 1 when nothing is stored for this token.
    return preferences.getInt(getNextPageKey(), 1);
  }

  public static void saveNextPage(int page) {
    initPreferences();
    preferences.edit().putInt(getNextPageKey(), page).apply();
  }

  private static Long getLastWeight() {
    initPreferences();
    // Defaults to 0; the primitive value is boxed to Long on return.
    return preferences.getLong(getLastWeightKey(), 0);
  }

  public static void saveLastWeight(long weight) {
    initPreferences();
    preferences.edit().putLong(getLastWeightKey(), weight).apply();
  }

  /**
   * Returns a two-element array {Integer nextPage, Long lastWeight}, so callers must cast the
   * entries accordingly.
   */
  public static Object[] getExposureStatus() {
    initPreferences();
    long lastDate = preferences.getLong(getLastDateKey(), -1);
    long currentDate = System.currentTimeMillis();
    // On the first call for this token, page 1 and the current time are seeded. The local lastDate
    // stays -1, so the same-day check below compares against -1.
    if (lastDate == -1) {
      saveNextPage(1);
      saveNextPage(1);
      saveLastDate(currentDate);
    }
    // The editor already holds the new last date, and the single apply below commits it together
    // with any reset.
    SharedPreferences.Editor editor = preferences.edit().putLong(getLastDateKey(), currentDate);
    int nextPage;
    long lastWeight = 0;
    // On the same day, the stored page and weight are reused. Otherwise both are reset in the same
    // editor, and the returned weight stays 0.
    if (DateUtils.isSameDay(lastDate, currentDate)) {
      nextPage = getNextPage();
      lastWeight = getLastWeight();
    } else {
      editor.putInt(getNextPageKey(), 1);
      editor.putLong(getLastWeightKey(), 0);
      nextPage = 1;
    }
    editor.apply();
    return new Object[] { nextPage, lastWeight };
  }

}
