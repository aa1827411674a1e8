/*
 * Push settings screen with one switch whose checked state and color mirror
 * AppSettings.isPushEnabled. PushSwitchListener writes each change back.
 */
package com.melnetro.worldtalk.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

public class PushSettiingActivity extends BaseActivity {
    @BindView(com.luck.picture.lib.R.id.toolbar)
    ToolbarView toolbar;
    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;

    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, PushSettiingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_settiing);
        // Must follow setContentView, since the binding looks up the toolbar and the switch in the
        // window's decor view.
        ButterKnife.bind(this);
        toolbar.setup(this, R.string.setting_push_setting);

        switchBtn.setChecked(AppSettings.isPushEnabled());
        switchBtn.setBackColorRes(AppSettings.isPushEnabled() ? R.color.blue_nomal : R.color.publish_location_switch_bg_unable);
        // Attached after setChecked so that setting the initial state is not written back through
        // the listener.
        switchBtn.setOnCheckedChangeListener(new PushSwitchListener(this));
    }
}
