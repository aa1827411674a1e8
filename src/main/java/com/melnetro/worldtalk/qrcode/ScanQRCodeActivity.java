package com.melnetro.worldtalk.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.king.zxing.CaptureActivity;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.AddFriendActivity;

/**
 * 扫一扫
 * Scans a friend's code (a talkId, or a share link carrying talkId=) and opens the add-friend
 * search with that id.
 */
public class ScanQRCodeActivity extends CaptureActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ScanQRCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    /**
     * Handles one decoded code; true when it was taken (the add-friend search is opened and this
     * screen closes), false for an empty one.
     */
    public boolean onResultCallback(String result) {
        String talkId = parseTalkId(result);
        if (TextUtils.isEmpty(talkId)) {
            return false;
        }
        AddFriendActivity.start(this, talkId);
        finish();
        return true;
    }

    /**
     * A link gives its talkId parameter; any other text is the id itself.
     */
    static String parseTalkId(String result) {
        if (result == null) {
            return null;
        }
        String text = result.trim();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            return Uri.parse(text).getQueryParameter("talkId");
        }
        return text;
    }
}
