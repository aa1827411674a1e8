/*
 * Handles the login button. When the device is available and the privacy checkbox is ticked, it
 * disables the button, runs the configured login listener and broadcasts a login code on the SDK's
 * main action. Otherwise it either reports unavailability to the activity or shows a configurable
 * toast.
 */
package cc.quicklogin.sdk.open;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import cc.quicklogin.sdk.R;
import cc.quicklogin.sdk.support.BroadcastHelper;
import cc.quicklogin.sdk.support.SdkContext;
import common.auth.base.utils.DeviceStatus;

/**
 * 登录按钮点击：需先勾选隐私协议
 */
class LoginClickListener implements View.OnClickListener {

    final LoginAuthActivity activity;
    final Button button;
    final AuthUiConfig config;

    LoginClickListener(LoginAuthActivity activity, Button button, AuthUiConfig config) {
        this.activity = activity;
        this.button = button;
        this.config = config;
        
    }

    @Override
    public void onClick(View v) {
        // Checked before the checkbox, so an unavailable device never reaches the consent prompt.
        boolean available = DeviceStatus.getInstance(activity.getApplicationContext()).isAvailable();
        if (!available) {
            activity.onLoginUnavailable();
            return;
        }
        // The activity's layout must contain this checkbox; otherwise findViewById yields null and
        // isChecked throws.
        CheckBox cb = (CheckBox) activity.findViewById(R.id.quick_login_privacy_checkbox);

        if (cb.isChecked()) {
            // Disabled before the callback and broadcast so further taps are ignored; nothing in
            // this class enables it again.
            button.setEnabled(false);
            if (config.getLoginListener() != null) {
                config.getLoginListener().onClick(v);
            }
            Intent intent = new Intent();
            //发送广播
            intent.setAction("cc.bitlib.quicklogin.MAIN_ACTION");
            intent.putExtra("code", 0x0000C3B8);
            BroadcastHelper.getInstance(SdkContext.getInstance().getContext()).send(intent);
        } else {
            Toast toast = Toast.makeText(SdkContext.getInstance().getContext(), "请先同意条款", Toast.LENGTH_SHORT);

            // Any nonzero toastDuration gives LENGTH_LONG: 0 gives a short toast and 2 gives a
            // long one.
            toast.setDuration(config.getToastDuration() == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            if (config.getToastGravity() != null) {
                toast.setGravity(config.getToastGravity(), config.getToastXOffset(), config.getToastYOffset());
            }
            // Only the width ratio is tested. When it is set, the height ratio is passed along
            // with it as is.
            if (config.getWidthRatio() != null) {
                toast.setMargin(config.getWidthRatio(), config.getHeightRatio());
            }
            // Replaces the default text given to makeText with the configured toast text.
            toast.setText(config.getToastText());
            toast.show();
        }
    }
}
