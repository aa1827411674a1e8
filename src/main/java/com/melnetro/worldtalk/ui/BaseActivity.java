/*
 * Base screen for the app's activities, holding shared behaviour. On creation it records the
 * screen's simple class name and shows a blocking dialog on debuggable builds, and it wraps every
 * screen's context with the saved locale. It provides a reference-counted loading dialog, a store
 * of Rx subscriptions that is disposed in onDestroy, and an opt-in double-press-to-exit back
 * handler. Touches toggle a static flag in AnchorRecommendUtil and hide the keyboard when no view
 * consumes them, and a top popup notice dismisses itself after five seconds.
 */
package com.melnetro.worldtalk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.system.SystemMessageActivity;
import com.melnetro.worldtalk.ui.chat.video.recommend.util.AnchorRecommendUtil;
import com.melnetro.worldtalk.widget.LoadingDialogHelper;
import com.melnetro.worldtalk.widget.dialog.CommonDialog;

import app.event.PermissionEvent;
import app.permission.PermissionManager;
import app.util.ContextUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.locale.LocaleUtils;
import melnetro.basecode.util.ToastUtil;

public class BaseActivity extends AppCompatActivity {
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always counts as stale.
     */
    private long lastBackPressTime = 0;
    private boolean doubleBackToExit = false;

    private LoadingDialogHelper loadingDialog;
    /**
     * Number of showLoading calls not yet matched by hideLoading; the dialog is dismissed only
     * when this falls to zero or below.
     */
    private int loadingCount;

    /**
     * Stays null until the first addDisposable call creates it.
     */
    private CompositeDisposable disposables;

    /**
     * Static and overwritten in every onCreate, so it holds the simple class name of the most
     * recently created BaseActivity subclass.
     */
    public static String className;
    private PopupWindow noticePopup;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both steps run inside super.onCreate for subclasses, so every screen is checked before
        // its own setup code.
        className = getClass().getSimpleName();
        checkDebuggable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every subscription registered through addDisposable so none of them outlives the
        // screen.
        disposeAll();
    }

    // A debuggable install is not trusted: show a blocking dialog that closes the screen.
    private void showDebuggableWarning() {
        // Acts only when the application flags include FLAG_DEBUGGABLE; otherwise nothing is
        // shown.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            CommonDialog dialog = new CommonDialog.Builder(this)
                    .setTitle(getString(R.string.revert_not_safe))
                    .setConfirmListener(dialog1 -> {
                        dialog1.dismiss();
                        finish();
                    })
                    .create();
            // With cancel off and the cancel button disabled, confirming is the only way out, and
            // it both dismisses the dialog and finishes the activity.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getCancelButton().setEnabled(false);
        }
    }

    // Same blocking dialog when a Wi-Fi or global proxy is set.
    private void showProxyWarning() {
        int msgRes = -1;
        if (ContextUtils.isWifiProxy(this)) {
            msgRes = R.string.proxy_tip_wifi;
        } else if (ContextUtils.isGlobalProxy()) {
            msgRes = R.string.proxy_tip;
        }

        if (msgRes == -1) return;

        CommonDialog dialog = new CommonDialog.Builder(this)
                .setTitle(getString(msgRes))
                .setConfirmListener(dialog1 -> {
                    dialog1.dismiss();
                    finish();
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getCancelButton().setEnabled(false);
    }

    private void checkDebuggable() {
        showDebuggableWarning();
    }

    /**
     * Does nothing if no subscription was ever added; after it runs, the next addDisposable starts
     * a fresh container.
     */
    public void disposeAll() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Ignored once the activity is destroyed. Each call raises the count and asks the helper to
     * show again, even when the dialog is already visible.
     */
    public synchronized void showLoading() {
        if (isDestroyed()) {
            return;
        }

        loadingCount++;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogHelper();
            // The cancel listener is attached whenever the helper is created, here or in
            // setLoadingCancelable.
            loadingDialog.setOnCancelListener(dialog -> onLoadingDismissed());
        }
        loadingDialog.showLoading(this);
    }

    /**
     * Empty by default; subclasses override it to react when the user cancels the loading dialog.
     */
    public void onLoadingDismissed() {

    }

    public synchronized void hideLoading() {
        // The count drops even after destruction so calls stay paired. For example, two
        // showLoading calls give 2; the first hideLoading leaves 1 and keeps the dialog, and the
        // second reaches 0 and dismisses it.
        loadingCount--;
        if (isDestroyed()) {
            return;
        }

        if (loadingDialog != null && loadingCount <= 0) {
            loadingDialog.dismissLoading();
        }
    }

    /**
     * May run before showLoading, so it creates the helper itself with the same cancel listener;
     * the setting applies to later shows.
     */
    public void setLoadingCancelable(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogHelper();
            loadingDialog.setOnCancelListener(dialog -> onLoadingDismissed());
        }

        loadingDialog.setCancelable(cancelable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The static flag is set while a finger is down and cleared on up or cancel, and the event
        // then follows normal dispatch unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AnchorRecommendUtil.suppressed = true;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AnchorRecommendUtil.suppressed = false;
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1112, the requesting flag is cleared either way. A granted
        // PermissionEvent is posted only when hasPermission holds after returning.
        if (1112 == requestCode) {
            if (PermissionManager.getInstance().hasPermission(getApplicationContext())) {
                PermissionManager.getInstance().setRequesting(false);
                EventBus.getDefault().post(new PermissionEvent(null, true));
            } else {
                PermissionManager.getInstance().setRequesting(false);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Gives every screen a context carrying the saved locale before any resources are read
        // from it.
        super.attachBaseContext(LocaleUtils.wrapWithSavedLocale(context));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty
        // space hides the keyboard.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hideKeyboard();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void hideKeyboard() {
        // Needs a focused view with a window token; with no focus, no token or no input service it
        // does nothing.
        if (getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Opt-in per screen; without it, back behaves normally.
     */
    public void enableDoubleBackToExit() {
        doubleBackToExit = true;
    }

    @Override
    public void onBackPressed() {
        if (!doubleBackToExit) {
            super.onBackPressed();
            return;
        }

        // For example, with a toast shown at time t, a press at t+1500 ms (1500 ≤ 2000) exits,
        // while a press at t+2500 ms shows the toast again and restarts the window.
        long delta = System.currentTimeMillis() - lastBackPressTime;
        if (delta > 2 * 1000) {
            ToastUtil.showShort(R.string.double_press_to_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    public void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new container
        // is created after disposeAll.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void fitStatusBar(ImageView headBg) {
        // Applies only on API 23 and above; on older versions neither the window nor the image
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            // Makes the header image exactly as tall as the status bar, so it fills the area the
            // content is now drawn under.
            headBg.getLayoutParams().height = MyApp.getStatusBarHeight();
        }
    }

    public void showSystemNotice(String content, int status, int offsetY) {
        TextView textView = (TextView) View.inflate(this, R.layout.pop_system_notice, null);
        // The displayed text comes from SystemMessageActivity.getNoticeText applied to the content
        // and status.
        textView.setText(SystemMessageActivity.getNoticeText(content, status));

        // Dismisses a visible earlier notice so only one is on screen.
        if (noticePopup != null && noticePopup.isShowing()) {
            noticePopup.dismiss();
        }
        // The false argument makes the popup non-focusable, so keys and touches outside it still
        // reach the activity.
        noticePopup = new PopupWindow(textView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        if (!isFinishing()) {
            try {
                noticePopup.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content),
                        Gravity.TOP, 0, offsetY);

                // Handler() binds to the calling thread's looper, so this must run on a looper
                // thread. After 5000 ms the popup is dismissed unless the activity is finishing.
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        if (noticePopup.isShowing()) {
                            noticePopup.dismiss();
                        }
                    }
                }, 5 * 1000);
            } catch (Exception e) {
                // Any exception while showing is logged and the popup is dismissed instead of
                // crashing the screen.
                e.printStackTrace();
                noticePopup.dismiss();
            }
        }

    }


}
