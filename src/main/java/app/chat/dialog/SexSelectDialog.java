/*
 * Offers male, female and cancel as choices and hands the chosen option's value (SEX_MALE or
 * SEX_FEMALE) to the listener in onOption.
 */
package app.chat.dialog;

import android.content.Context;

import com.melnetro.worldtalk.huawei.R;

/**
 * Asks for the user's sex: 1 = male, 0 = female.
 */
public class SexSelectDialog extends OptionSheetDialog {

    public static final int SEX_FEMALE = 0;
    public static final int SEX_MALE = 1;

    public interface OnSexSelectListener {
        void onSexSelected(int sex);
    }

    private OnSexSelectListener listener;

    public SexSelectDialog(Context context) {
        super(context);
        addOption(R.string.sex_select_male, SEX_MALE);
        addOption(R.string.sex_select_female, SEX_FEMALE);
        addCancel();
    }

    public void setOnSexSelectListener(OnSexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onOption(int value) {
        // With no listener set, a selection is ignored.
        if (listener != null) {
            listener.onSexSelected(value);
        }
    }
}
