/*
 * Reformats an EditText through InputUtils.format on every change and moves the cursor to match.
 * The cursor arithmetic treats every fifth position as a separator slot.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import melnetro.basecode.util.Logger;

class SpacingTextWatcher implements TextWatcher {

  final EditText editText;

  SpacingTextWatcher(EditText field) {
    editText = field;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The watcher detaches itself so the setText below does not re-enter this method, and
    // re-attaches at the end.
    editText.removeTextChangedListener(this);
    int cursorPos = editText.getSelectionStart();
    Logger.log(InputUtils.TAG, "Selection:" + cursorPos);

    String formatted = InputUtils.format(s.toString());

    // When adding, a cursor on a multiple of 5 moves one further, so 5 becomes 6. When deleting at
    // cursor 5, the cursor goes to 4 and the text is formatted again. At cursor 4, where (4+1) % 5
    // == 0, the character at index 3 is removed and the cursor becomes 3.
    if (count > 0 && before == 0 && cursorPos % 5 == 0 && cursorPos > 0) {
      //ADDING
      cursorPos += 1;
    } else if (count == 0 && before > 0 && cursorPos > 0) {
      //DELETING
      if (cursorPos % 5 == 0) {
        cursorPos = cursorPos - 1;
        formatted = InputUtils.format(formatted);
      } else if ((cursorPos + 1) % 5 == 0) {
        String left = formatted.substring(0, cursorPos - 1);
        String right = formatted.substring(cursorPos);
        cursorPos = cursorPos - 1;
        formatted = InputUtils.format(left + right);
      }
    }

    editText.setText(formatted);
    editText.setSelection(cursorPos);
    editText.addTextChangedListener(this);
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

}
