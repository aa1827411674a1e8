/*
 * Handles a tap on the login page's close control. It runs the integrator's close listener,
 * broadcasts a fixed code on the SDK's main action, and then finishes the activity.
 */
package cc.quicklogin.sdk.open;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.quicklogin.sdk.support.BroadcastHelper;
import cc.quicklogin.sdk.support.SdkContext;

/**
 * 点击后发送广播并关闭登录页
 */
class CloseClickListener implements View.OnClickListener {
    final LoginAuthActivity activity;
    final AuthUiConfig config;
    final TextView textView;

    CloseClickListener(LoginAuthActivity activity, AuthUiConfig config, TextView textView) {
        this.activity = activity;
        this.config = config;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The integrator's listener receives the stored TextView rather than the clicked view v.
        // It runs before the broadcast and before the activity finishes.
        if (config.getCloseClickListener() != null) {
            config.getCloseClickListener().onClick(textView);
        }
        Intent intent = new Intent();
        //发送广播
        intent.setAction("cc.bitlib.quicklogin.MAIN_ACTION");
        intent.putExtra("code", 0x0000C3B7);
        BroadcastHelper.getInstance(SdkContext.getInstance().getContext()).send(intent);
        activity.finish();
    }
}
