/*
 * Full-screen activity that plays one gift animation: start maps a gift id to its animation file
 * and launches this screen without a transition, and onCreate plays that file.
 */
package com.melnetro.worldtalk.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.opensource.svgaplayer.SVGAImageView;
import com.melnetro.worldtalk.huawei.R;

import app.chat.event.EmptyEventNotifier;
import app.util.SvgaHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SvgaGiftActivity extends AppCompatActivity {

    /**
     * Intent key that passes the mapped animation file name, not the gift id, from start to
     * onCreate.
     */
    private static final String EXTRA_SVGA_NAME = "svga_name";
    // 映射礼物和SVGA动画文件名称
    private static Map<String, String> giftFileNames = new HashMap<>();
    /**
     * File names, not gift ids, whose playback also posts GiftLayoutRunnable before it starts.
     */
    private static Set<String> repeatableGifts;

    SVGAImageView giftView;

    static {
        giftFileNames.put("gift01", "flower.svga");
        giftFileNames.put("gift02", "love.svga");
        giftFileNames.put("gift03", "chocolate.svga");
        giftFileNames.put("gift04", "lips.svga");
        giftFileNames.put("gift05", "ring.svga");
        giftFileNames.put("gift06", "car.svga");
        giftFileNames.put("gift07", "steamship.svga");
        giftFileNames.put("gift08", "rocket.svga");
        giftFileNames.put("gift11", "lipstick.svga");
        giftFileNames.put("gift12", "balloon.svga");
        giftFileNames.put("gift13", "lover.svga");

        repeatableGifts = new HashSet<>();
        repeatableGifts.add("love.svga");
        repeatableGifts.add("chocolate.svga");
        repeatableGifts.add("lips.svga");
        repeatableGifts.add("ring.svga");
        repeatableGifts.add("lipstick.svga");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means no touch event is delivered to the views, so the animation cannot
        // be touched or interrupted.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations remove the close transition, matching the zero-animation launch in
        // start.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_svga_gift);
        String svgaFileName = getIntent().getStringExtra(EXTRA_SVGA_NAME);
        // With no file name the layout is shown but nothing is played and giftView stays null.
        if (TextUtils.isEmpty(svgaFileName)) {
            return;
        }
        giftView = findViewById(R.id.mSVGAKninghtood);

        // For example "love.svga" is in the set, so the runnable is posted to run after layout,
        // while "car.svga" plays without it.
        if (repeatableGifts.contains(svgaFileName)) {
            giftView.post(new GiftLayoutRunnable(this, svgaFileName));
        }

        // Playback starts right away; SvgaFinishListener receives the end of playback.
        SvgaHelper.playSvga(giftView, svgaFileName, new SvgaFinishListener(this));
    }

    public static void start(Activity activity, String giftId) {
        // Gift ids that are not in the map give null; for example "gift09" has no entry, so no
        // screen opens.
        String svgaFileName = giftFileNames.get(giftId);
        // The event is posted before the lookup, so it fires even for unknown gift ids.
        EventBus.getDefault().post(new EmptyEventNotifier());
        if (TextUtils.isEmpty(svgaFileName)) {
            return;
        }
        Intent intent = new Intent(activity, SvgaGiftActivity.class);
        intent.putExtra(EXTRA_SVGA_NAME, svgaFileName);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
