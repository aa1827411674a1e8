/*
 * Shows the personal message layout and, from the first onStart on, watches the soft keyboard,
 * logging whether it is visible and its height.
 */
package com.melnetro.worldtalk.ui.mine;

import android.os.Bundle;
import android.util.Log;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;

import keyboard.visibility.KeyboardVisibilityObserver;
import keyboard.visibility.OnKeyboardVisibilityListener;

public class PersonalMessageActivity extends BaseActivity {
    private KeyboardVisibilityObserver keyboardObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check stops repeated onStart calls from building a second observer.
        // Auto-unregister is enabled, and no unregister call appears in this activity.
        if(null == keyboardObserver)
            keyboardObserver = new KeyboardVisibilityObserver.Builder(this)
                .setListener((OnKeyboardVisibilityListener) (visibility, keyboardHeight) ->
                        Log.d(className, "系统键盘是否可见 : " + visibility + " 高度为：" + keyboardHeight))
                .setAutoUnregister(true)
                .build();
    }
}
