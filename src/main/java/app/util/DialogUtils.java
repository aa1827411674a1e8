/*
 * Static helpers that build and show CommonDialog and EndVideoDialog instances from a context.
 * Some first inflate a custom layout and fill its title and content TextViews before handing the
 * view to the builder. Most of them create the dialog, show it and return it, so the caller keeps
 * a handle for later dismissal. showMessageDialog and createTitleContentDialog show through the
 * builder and return nothing.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;
import com.melnetro.worldtalk.widget.dialog.EndVideoDialog;

/**
 * @desc : 封装统一对话框
 */
public class DialogUtils {

    /**
     * The message becomes the dialog title, and only a confirm listener is set, with no button
     * label passed in.
     */
    public static void showMessageDialog(Context context, String message, CommonDialog.OnDialogOptionClickListener listener) {
        new CommonDialog.Builder(context)
                .setTitle(message)
                .setConfirmListener(listener)
                .show();
    }

    /**
     * title fills txt_title and price fills txt_price. The confirm label always comes from the
     * charge string resource.
     */
    public static CommonDialog showPayNotEnoughDialog(Context context, String title, String price, CommonDialog.OnDialogOptionClickListener listener) {
        // Inflated without a parent because the view is handed to the builder as a custom view
        // below.
        View view = View.inflate(context, R.layout.dialog_video_pay_not_enough, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_price = view.findViewById(R.id.txt_price);

        txt_title.setText(title);
        txt_price.setText(price);

        // The dialog is built with create() and shown separately, rather than through the
        // builder's show(), so the instance is available to return to the caller.
        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setCustomView(view)
                .setConfirmButton(context.getString(R.string.video_call_trans_dialog_charge), listener)
                .create();
        commonDialog.show();

        return commonDialog;
    }

    /**
     * A title-only dialog with confirm and cancel listeners; no button labels are passed, and the
     * dialog is returned after showing.
     */
    public static CommonDialog showTwoButtonDialog(Context context, String title, CommonDialog.OnDialogOptionClickListener confirmListener, CommonDialog.OnDialogOptionClickListener cancelListener) {
        CommonDialog commonDialog = new CommonDialog.Builder(context)
        .setTitle(title)
        .setConfirmListener(confirmListener)
        .setCancelListener(cancelListener)
        .create();
        commonDialog.show();
        return commonDialog;
    }

    /**
     * Uses the same layout as createTitleContentDialog, but the caller supplies both button labels
     * and both listeners and gets the dialog back.
     */
    public static CommonDialog showTitleContentDialog(Context context, String title, String content, String confirmText, String cancelText, CommonDialog.OnDialogOptionClickListener confirmListener, CommonDialog.OnDialogOptionClickListener cancelListener) {
        View view = View.inflate(context, R.layout.dialog_title_content, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_content = view.findViewById(R.id.txt_content);

        txt_title.setText(title);
        txt_content.setText(content);

        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setCustomView(view)
                .setConfirmButton(confirmText, confirmListener)
                .setCancelButton(cancelText, cancelListener)
                .create();
        commonDialog.show();

        return commonDialog;
    }


    /**
     * Unlike showTitleContentDialog, cancel only dismisses the dialog and nothing is returned, so
     * the caller gets no cancel callback and no handle.
     */
    public static void createTitleContentDialog(Context context, String title, String content, String confirmText, String cancelText, CommonDialog.OnDialogOptionClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_title_content, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        TextView txt_content = view.findViewById(R.id.txt_content);

        txt_title.setText(title);
        txt_content.setText(content);

        // The method reference Dialog::dismiss serves as the cancel listener, so pressing cancel
        // just closes the dialog.
        new CommonDialog.Builder(context)
                .setCustomView(view)
                .setConfirmButton(confirmText, listener)
                .setCancelButton(cancelText, Dialog::dismiss)
                .show();

    }

    /**
     * confirmText is the confirm button label, not body text. Only txt_title in the layout is filled.
     */
    public static CommonDialog showVideoCallDialog(Context context, String title, String confirmText, CommonDialog.OnDialogOptionClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_video_call, null);
        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(title);

        // Only a confirm button is configured; no cancel button is added here.
        CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setCustomView(view)
                .setConfirmButton(confirmText, listener)
                .create();
        commonDialog.show();

        return commonDialog;
    }

    //  通话结束后 展示聊天时间和送的礼物
    public static EndVideoDialog showCallDialog(Context context, long duration, int number, boolean showGift, boolean isVideo) {
        // The parameter order differs from the builder calls: duration, then number, showGift
        // and isVideo.
        EndVideoDialog endVideoDialog = new EndVideoDialog.Builder(context)
                .setDuration(duration)
                .setGift(showGift)
                .setVideo(isVideo)
                .setNumber(number)
                .build();
        // Shown immediately; the returned instance lets the caller dismiss it later.
        endVideoDialog.show();

        return endVideoDialog;
    }

}
