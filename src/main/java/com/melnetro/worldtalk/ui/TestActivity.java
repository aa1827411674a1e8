/*
 * Activity that only shows the wight_data_loading_fly layout.
 */
package com.melnetro.worldtalk.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnetro.worldtalk.huawei.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wight_data_loading_fly);
    }
}
