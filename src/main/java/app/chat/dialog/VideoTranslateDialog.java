/*
 * Asks the user to confirm a diamond charge, or free use, for video translation and reports the
 * choice as an action code. show() first stores the cost and the free flag. When free use is
 * allowed and the no-prompt preference is saved, it reports ACTION_FREE at once without showing
 * anything; otherwise it builds a new AlertDialog. bindContent renders the prompt with a diamond
 * image and attaches cancel and charge listeners, which read payListener, dialog and canUseFree
 * from this object.
 */
package app.chat.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnetro.worldtalk.huawei.R;

import app.util.PrefsUtil;
import app.util.ScreenUtils;

public class VideoTranslateDialog {

    public interface OnVideoPayListener {
        void onPayAction(int action);
    }

    private TextView chargeView;
    private TextView cancelView;
    private TextView contentView;

    public static final int ACTION_CANCEL = 0;
    public static final int ACTION_CHARGE = 1;
    // 不再提示
    public static final int ACTION_FREE = 2;

    /**
     * The preference that ChargeClickListener sets when the user confirms free use; show() checks
     * it to skip the prompt.
     */
    private static final String NO_PROMPT_KEY = "Key_NoPrompt";

    OnVideoPayListener payListener;
    AlertDialog dialog;
    private Context context;

    boolean canUseFree;
    /**
     * Replaced by translateDiamondCost on every show(), before the text is formatted.
     */
    private int diamondCost = 10;

    public VideoTranslateDialog(Context context) {
        this.context = context;
    }

     void saveNoPrompt() {
        PrefsUtil.put(context, NO_PROMPT_KEY, true);
    }

    /**
     * The cast requires the stored value and the default to be booleans.
     */
    private boolean isNoPrompt() {
        return (boolean) PrefsUtil.get(context, NO_PROMPT_KEY, PrefsUtil.BOOLEAN_DEFAULT);
    }


    private void bindContent() {

        // The formatted text must contain a '*'. The first one is drawn as the diamond image, and
        // without one start would be -1 and setSpan would throw.
        String content = context.getString(R.string.video_call_trans_dialog_content, diamondCost);

        int start = content.indexOf("*");
        SpannableString ss = new SpannableString(content);

        ss.setSpan(new ImageSpan(context, R.mipmap.ic_video_trans_diamond, DynamicDrawableSpan.ALIGN_BASELINE), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(ss);

        cancelView.setOnClickListener(new CancelClickListener(this));

        chargeView.setOnClickListener(new ChargeClickListener(this));
    }

    private void buildDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_translate, null);

        chargeView = view.findViewById(R.id.tv_dialog_video_trans_charge);
        cancelView = view.findViewById(R.id.tv_dialog_video_trans_cancel);
        contentView = view.findViewById(R.id.tv_dialog_video_trans_content);
        // canUseFree must already be set, which show() does before calling buildDialog; the charge
        // button then reads as a plain confirmation for free use.
        chargeView.setText(canUseFree ? R.string.ensure : R.string.video_call_trans_dialog_charge);
        cancelView.setText(R.string.cancel);

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        bindContent();

    }

    public void setPayListener(OnVideoPayListener payListener) {
        this.payListener = payListener;
    }

    public void show(boolean canUseFree, int translateDiamondCost) {
        // Both fields are set before buildDialog because buildDialog, bindContent and
        // ChargeClickListener read them.
        this.diamondCost = translateDiamondCost;
        this.canUseFree = canUseFree;
        // 可以免费使用且已设置不再提示时直接回调，不显示弹窗
        boolean noPromptFreeuse = this.canUseFree && isNoPrompt();
        if (noPromptFreeuse) {
            payListener.onPayAction(ACTION_FREE);
            return ;
        } else {
            buildDialog();

            if (dialog.getWindow() != null) {
                // The window is kept unfocusable while it is shown and its decor view is passed to
                // ScreenUtils.hideSystemUI. The flag is then cleared so the buttons can take
                // input. With no window, nothing is shown and no action is reported.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                ScreenUtils.hideSystemUI(dialog.getWindow().getDecorView());
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    /**
     * Does nothing until show() has built a dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
