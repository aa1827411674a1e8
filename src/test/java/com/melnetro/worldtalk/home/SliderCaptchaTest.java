package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;

import com.luck.picture.lib.tools.SPUtils;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.widget.verify.DragImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * A slider check left open by an earlier report is shown on the main screen; sliding the piece
 * to its gap passes it and clears the open check.
 */
@RunWith(RobolectricTestRunner.class)
public class SliderCaptchaTest {

    @Test
    public void mainScreenSliderPasses() throws Exception {
        Store.User me = TestAccounts.account("13800000008", "secret12");
        AppRunner.server();
        SPUtils.getInstance().put("isVerifyImage", true);
        SPUtils.getInstance().put("isVerifyImageId", "report-1");
        Activity main = TestAccounts.signIn(me);

        Dialog dialog = AppRunner.dialog();
        assertNotNull(AppRunner.screen(main), dialog);
        DragImageView drag = dialog.findViewById(R.id.drag_image);
        SeekBar bar = drag.findViewById(R.id.drag_sb);
        int cover = drag.findViewById(R.id.drag_iv_cover).getMeasuredWidth();
        int block = drag.findViewById(R.id.drag_iv_block).getMeasuredWidth();
        assertTrue(cover + " " + block, cover > block && block > 0);
        double gap = AppRunner.server().store.sliderAnswers.get(me.talkId);
        // The user drags the piece to the gap: progress of the bar that puts the piece's left edge there.
        drag.onStartTrackingTouch(bar);
        bar.setProgress((int) Math.round(gap * cover * bar.getMax() / (cover - block)));
        drag.onStopTrackingTouch(bar);
        AppRunner.follow(main);

        assertFalse(SPUtils.getInstance().getBoolean("isVerifyImage"));
        assertTrue(SPUtils.getInstance().getString("isVerifyImageId").isEmpty());
        assertTrue(AppRunner.dialog() == null || AppRunner.dialog() != dialog);
    }
}
