/*
 * Provides a QR scanner screen that reuses the zxing CaptureActivity with its own layout and a
 * back button handled by RecordCaptureBackClick. RecordMigrationActivity starts it with request
 * code 10007.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.os.Bundle;

import com.king.zxing.CaptureActivity;
import com.luck.picture.lib.R;

public class RecordCaptureActivity extends CaptureActivity {
    @Override
    protected void onCreate(@androidx.annotation.Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back id comes from the picture library's R, so the layout returned by getLayoutId
        // must contain a view with that id, or findViewById returns null.
        findViewById(R.id.back).setOnClickListener(new RecordCaptureBackClick(this));
    }

    @Override
    public int getLayoutId() {
        return com.melnetro.worldtalk.huawei.R.layout.zxl_capture_new;
    }
}
