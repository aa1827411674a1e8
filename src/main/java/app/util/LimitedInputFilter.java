/*
 * Input filter that refuses edits whose range ends past position 14 of the existing text, and
 * otherwise cleans inserted text through InputUtils when needed.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

class LimitedInputFilter implements InputFilter {

  @Override
  public CharSequence filter(CharSequence source,
                             int start,
                             int end,
                             Spanned dest,
                             int dstart,
                             int dend) {
    // dend is the end of the replaced range in the current text. For example, typing at the end of
    // 15 existing characters has dend 15, so the edit is refused.
    if (dend > 14) {
      return "";
    }
    String inserted = source.subSequence(start, end).toString();
    if (InputUtils.needsFilter(inserted)) {
      return InputUtils.filterText(inserted);
    }
    // null keeps the insertion as typed.
    return null;
  }

}
