/*
 * Offers camera, album and cancel as choices in an option sheet and passes the value of the chosen
 * one (SELECT_CAMERA or SELECT_ALBUM) to a single listener through onOption. The tag is only
 * stored and read back. The listener may be set before or after display.
 */
package app.chat.dialog;

import android.content.Context;

import com.melnetro.worldtalk.huawei.R;

/**
 * Asks where new media comes from: 1 = album, 2 = camera.
 */
public class PublishDialog extends OptionSheetDialog {

    public static final int SELECT_ALBUM = 1;
    public static final int SELECT_CAMERA = 2;

    public interface OnPublishSelectListener {
        void onSelect(int selectType);
    }

    /** Tag of the screen that asks, e.g. "publish". */
    private final String tag;
    private OnPublishSelectListener listener;

    public PublishDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
        addOption(R.string.publish_dialog_camera, SELECT_CAMERA);
        addOption(R.string.publish_dialog_album, SELECT_ALBUM);
        addCancel();
    }

    public String getTag() {
        return tag;
    }

    public void setOnPublishListener(OnPublishSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Same field as setOnPublishListener: whichever of the two is called last replaces the other's
     * listener.
     */
    public void setOnChoiceListener(OnPublishSelectListener listener) {
        this.listener = listener;
    }

    public void setCanceledOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void display() {
        show();
    }

    @Override
    void onOption(int value) {
        // With no listener set, the choice is dropped without any other effect.
        if (listener != null) {
            listener.onSelect(value);
        }
    }
}
