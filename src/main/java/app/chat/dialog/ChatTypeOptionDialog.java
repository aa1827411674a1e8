package app.chat.dialog;

import android.content.Context;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.chatTypeOption.ChatTypeOptionActivity;

/**
 * Asks how to chat with someone: voice (ChatTypeOptionActivity.RESULT_LEFT), video (RESULT_MIDDLE)
 * or text (RESULT_RIGHT), the same codes as the option screen.
 */
public class ChatTypeOptionDialog extends OptionSheetDialog {

    public interface OnClickListener {
        void onTypeSelected(int type);
    }

    private final OnClickListener listener;

    public ChatTypeOptionDialog(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
        addOption(R.string.chat_type_option_video, ChatTypeOptionActivity.RESULT_MIDDLE);
        addOption(R.string.chat_type_option_voice, ChatTypeOptionActivity.RESULT_LEFT);
        addOption(R.string.chat_type_option_text, ChatTypeOptionActivity.RESULT_RIGHT);
        addCancel();
    }

    @Override
    void onOption(int value) {
        if (listener != null) {
            listener.onTypeSelected(value);
        }
    }
}
