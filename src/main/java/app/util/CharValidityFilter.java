/*
 * Input filter that rejects a whole inserted chunk if any one of its characters fails the
 * InputUtils validity check.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

class CharValidityFilter implements InputFilter {

  @Override
  public CharSequence filter(CharSequence source,
                             int start,
                             int end,
                             Spanned dest,
                             int dstart,
                             int dend) {
    // Returning "" drops the entire insertion, not just the bad character, while null tells
    // Android to accept the source unchanged.
    for (int i = start; i < end; i++) {
      if (!InputUtils.isValidChar(source.charAt(i))) {
        return "";
      }
    }
    return null;
  }

}
