package com.melnetro.worldtalk.ui.chat.video;

import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.BaseActivity;
import com.melnetro.worldtalk.widget.ToolbarView;

import app.util.PrefsUtil;

/**
 * 美颜设置
 * <p>Three levels (0-100) for the video call camera: smoothness, whitening and redness. They are
 * kept in the app preferences. While this screen is open, an incoming call is answered busy
 * (VideoCallUtil2).</p>
 */
public class MeiYanSettingActivity extends BaseActivity {

    static final String KEY_SMOOTHNESS = "meiyan_smoothness";
    static final String KEY_WHITENING = "meiyan_whitening";
    static final String KEY_REDNESS = "meiyan_redness";
    static final int DEFAULT_LEVEL = 50;

    /**
     * The stored level of one setting, DEFAULT_LEVEL when never set.
     */
    static int getLevel(Context context, String key) {
        return (Integer) PrefsUtil.get(context, key, DEFAULT_LEVEL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meiyan_setting);
        ToolbarView toolbar = findViewById(R.id.toolbar);
        toolbar.setup(this, R.string.meiyan_setting_title);
        bind(R.id.sb_meiyan_smoothness, KEY_SMOOTHNESS);
        bind(R.id.sb_meiyan_whitening, KEY_WHITENING);
        bind(R.id.sb_meiyan_redness, KEY_REDNESS);
    }

    private void bind(int seekBarId, String key) {
        SeekBar seekBar = findViewById(seekBarId);
        seekBar.setMax(100);
        seekBar.setProgress(getLevel(this, key));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                PrefsUtil.put(MeiYanSettingActivity.this, key, bar.getProgress());
            }
        });
    }
}
