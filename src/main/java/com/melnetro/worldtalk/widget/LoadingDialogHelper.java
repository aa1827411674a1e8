/*
 * Shows and hides one reusable loading dialog for an activity. The dialog is created on the first
 * show call and kept in progressDialog. Later show calls reuse it and return early while it is
 * visible, and dismissLoading hides it without discarding it. The setters store cancelability and
 * the cancel listener, which are applied on the next show that is not skipped.
 */
package com.melnetro.worldtalk.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.melnetro.worldtalk.huawei.R;

public class LoadingDialogHelper {

    /**
     * Bound to the activity passed on the first show. Later calls with another activity still
     * reuse this same dialog.
     */
    public ProgressDialog progressDialog;
    private DialogInterface.OnCancelListener cancelListener;
    private boolean cancelable = true;


    private void hideKeyboard(Activity activity) {
        if (activity == null) return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        if (imm.isActive() && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * 显示 dialog
     */
    public void showLoading(Activity activity) {
        hideKeyboard(activity);
        // Skips showing for a destroyed activity.
        if (activity.isDestroyed()) return;

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.LoadingDialog);
        }
        // Returning here means that settings changed since the last show are not applied to the
        // dialog already on screen.
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.getWindow().setWindowAnimations(R.style.LoadingDialogAnim);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        // Called after show(), so this layout replaces the content the dialog installs when it is
        // first created.
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setOnCancelListener(cancelListener);
    }

    /**
     * 显示 dialog, 并添加 {@link WindowManager.LayoutParams#FLAG_NOT_FOCUSABLE} 标识
     */
    public void showLoadingNotFocusable(Activity activity) {
        hideKeyboard(activity);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.LoadingDialog);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.getWindow().setWindowAnimations(R.style.LoadingDialogAnim);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelable);
        // The flag is set only around show() and cleared right after, so the window is added
        // without taking focus and becomes focusable once shown.
        progressDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        try {
            progressDialog.show();
            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.setOnCancelListener(cancelListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        // Does nothing if no dialog exists yet or it is already hidden. The instance is kept for
        // the next show.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * @param cancelable dialog 是否可取消, 默认可取消
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }


    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }
}
