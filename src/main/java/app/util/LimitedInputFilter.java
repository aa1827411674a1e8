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
    if (dend > 14) {
      return "";
    }
    if (InputUtils.needsFilter(source.toString())) {
      return InputUtils.filterText(source.toString());
    }
    return null;
  }

}
