package com.melnetro.worldtalk.ui.mine;

import android.os.Bundle;
import android.util.Log;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;

import e.j.a.a.b.a.d_2;
import e.j.a.a.c_2;

public class PersonalMessageActivity extends BaseActivity {
    private c_2 keyboardObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity comes back to the front. The null check keeps it to
        // one observer, and the callback only logs keyboard visibility and height.
        if(null == keyboardObserver)
            keyboardObserver = new c_2.Builder(this)
                .a((d_2) (visibility, keyboardHeight) ->
                        Log.d(className, "系统键盘是否可见 : " + visibility + " 高度为：" + keyboardHeight))
                .c(true)
                .a();
    }
}
