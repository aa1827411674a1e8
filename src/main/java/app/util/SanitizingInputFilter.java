/*
 * Input filter that replaces inserted text with its InputUtils-cleaned form when InputUtils says
 * filtering is needed, with no length limit.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

class SanitizingInputFilter implements InputFilter {

  @Override
  public CharSequence filter(CharSequence source,
                             int start,
                             int end,
                             Spanned dest,
                             int dstart,
                             int dend) {
    String inserted = source.subSequence(start, end).toString();
    if (InputUtils.needsFilter(inserted)) {
      return InputUtils.filterText(inserted);
    }
    // null lets Android keep the original insertion, spans included.
    return null;
  }

}
