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
    // Replaces inserted text with its filtered form when needed. Returning null accepts it as
    // typed.
    if (InputUtils.needsFilter(source.toString())) {
      return InputUtils.filterText(source.toString());
    }
    return null;
  }

}
