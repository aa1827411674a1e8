package com.melnetro.worldtalk.ui.migrate;

import android.view.View;

import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.melnetro.worldtalk.huawei.R;

import melnetro.basecode.util.Logger;

/**
 * progress: update the transfer progress display as a percentage.
 */
class UploadProgressListener implements CosXmlProgressListener {

    final RecordMigrationActivity activity;

    UploadProgressListener(RecordMigrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long bytesDone, long bytesTotal) {
        Logger.log("-----------", "----------->>>>>complete：" + bytesDone + 
            "------->>>>target" + bytesTotal);
        // Multiplying before dividing keeps the percent exact, e.g. 512 of 2048 bytes gives 25. A
        // bytesTotal of 0 throws ArithmeticException.
        long progress = (bytesDone * 100L) / bytesTotal;
        // The SDK reports progress on its transfer thread; the views are updated on the main thread.
        activity.runOnUiThread(() -> {
            activity.goAuthText.setVisibility(View.INVISIBLE);
            // This shows a plain "%" suffix, unlike the "/100%" of UploadResultListener.
            activity.statusText.setText(activity.getString(R.string.transfering) + progress + "%");
            activity.hintText.setText(activity.getString(R.string.To_link_well_please_keep_the_screen_on));
        });
    }
}
