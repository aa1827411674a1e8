/*
 * Applies to become a chatter starting from the Me tab. After sign-in, the tab at index 4 is
 * selected and the chatter item opens the certification screen, whose commit opens the application
 * form. Submit must stay disabled until both photo tiles have a picked image. pick fills a tile by
 * answering the picker activity the tap started with a one-item selection. Submitting must set the
 * store user's identStatus to "1" and finish the form.
 */
package com.melnetro.worldtalk.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.certification.CertificationActivity;
import com.melnetro.worldtalk.ui.chatter.askfor.AskForBecomeChatterActivity;

import app.util.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.Store;

/**
 * Me -> "Become a chatter" (the certification screen) -> apply; an anchor application with the
 * ID card and portrait photos reaches the server for review; submit waits for both photos.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeAnchorTest {

    @Test
    public void sendsTheApplicationWithBothPhotos() throws Exception {
        Activity main = TestAccounts.signInScreen("13900000068", "secret68");
        Store.User me = AppRunner.server().store.findByPhone("13900000068");
        // Granted before the tiles are tapped, since pick expects each tap to have started an
        // activity for result.
        shadowOf(AppRunner.app()).grantPermissions(PermissionHelper.getReadStorageCameraPermissions());
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        AppRunner.follow(main);
        AppRunner.click(main, main.getString(R.string.me_item_chatter));
        Activity certification = AppRunner.follow(main);
        assertTrue(AppRunner.screen(certification), certification instanceof CertificationActivity);
        certification.findViewById(R.id.text_commit).performClick();
        Activity apply = AppRunner.follow(certification);
        assertTrue(AppRunner.screen(apply), apply instanceof AskForBecomeChatterActivity);
        // With no photo picked yet, submit must be disabled.
        assertFalse(apply.findViewById(R.id.text_commit).isEnabled());
        pick(apply, R.id.fl_iccard_forward_photo_container, "card.jpg");
        pick(apply, R.id.fl_iccard_forward_photo_vertical_container, "me.jpg");
        // Only after both tiles have an image does submit turn enabled.
        assertTrue(apply.findViewById(R.id.text_commit).isEnabled());

        apply.findViewById(R.id.text_commit).performClick();
        AppRunner.follow(apply);
        // The store record is read after submit; "1" is the value the server must have stored.
        assertEquals("1", me.get("identStatus"));
        assertTrue(apply.isFinishing());
    }

    /** Taps a photo tile and answers the picker with a small JPEG, as the picker would. */
    private static void pick(Activity apply, int tile, String name) throws Exception {
        apply.findViewById(tile).performClick();
        // The file lives in the activity's cache directory, so the path handed back in the result
        // exists.
        File photo = new File(apply.getCacheDir(), name);
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath(), "image/jpeg", 10, 10));
        Intent result = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // getNextStartedActivityForResult takes the intent the tile tap started, and receiveResult
        // delivers RESULT_OK with the selection to that request, as the picker returning would.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        // Lets the result's handling settle before the next tap or assertion.
        AppRunner.follow(apply);
    }
}
