/*
 * Fills OptionSheetDialog with a camera row, an album row and a cancel row. The base sheet
 * dismisses itself before calling onOption, which passes the value on only if a listener is set.
 * The cancel row never reaches the listener.
 */
package app.chat.dialog;

import android.content.Context;

import com.melnetro.worldtalk.huawei.R;

/**
 * Asks how to set the avatar: 1 = take a photo, 2 = pick from the album.
 */
public class AvatarDialog extends OptionSheetDialog {

    public static final int OPTION_CAMERA = 1;
    public static final int OPTION_ALBUM = 2;

    public interface OnOptionSelectListener {
        void onOptionSelected(int option);
    }

    private OnOptionSelectListener listener;

    public AvatarDialog(Context context) {
        super(context);
        addOption(R.string.publish_dialog_camera, OPTION_CAMERA);
        addOption(R.string.publish_dialog_album, OPTION_ALBUM);
        addCancel();
    }

    public void setOnOptionSelectListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onOption(int value) {
        if (listener != null) {
            listener.onOptionSelected(value);
        }
    }
}
