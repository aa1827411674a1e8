package app.chat.dialog;

import android.content.Context;
import android.view.View;

import com.melnetro.worldtalk.huawei.R;

/**
 * Long-press menu that staff accounts get on a profile. The only action is reporting the viewed
 * user (ACTION_REPORT).
 */
public class UserActionDialog extends OptionSheetDialog {

    public static final int ACTION_REPORT = 1;

    public interface OnActionListener {
        void onActionSelected(int action);
    }

    private OnActionListener listener;

    public UserActionDialog(Context context) {
        super(context);
        addOption(R.string.user_action_report, ACTION_REPORT);
        addCancel();
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /** Shows the menu for the screen that holds anchor. */
    public void show(View anchor) {
        show();
    }

    @Override
    void onOption(int value) {
        if (listener != null) {
            listener.onActionSelected(value);
        }
    }
}
