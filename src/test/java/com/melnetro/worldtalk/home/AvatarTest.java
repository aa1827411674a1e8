/*
 * Drives the avatar review flow end to end against the test server's store. The account is marked
 * as avatar-pending before sign-in, so sign-in lands on UploadAvatarActivity instead of the main
 * page. The system picker is answered by hand with a small PNG written to the cache directory.
 * Then a second click on the same button uploads it. The test checks three results: the stored
 * head portrait URL, that the screen closes, and that the pending mark is cleared.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.review.UploadAvatarActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** An account whose avatar review is pending is taken from the main page to the avatar screen; a picked picture is uploaded and saved as my new head portrait on the server. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @Test
    public void picksUploadsAndSavesAvatar() throws Exception {
        Store.User me = TestAccounts.account("13800000084", "secret12");
        // This must happen before signInScreen, because the pending mark is what routes sign-in to
        // the avatar screen checked next.
        AppRunner.server().store.avatarPending.add(me.talkId);
        Activity avatar = TestAccounts.signInScreen("13800000084", "secret12");
        assertEquals(UploadAvatarActivity.class, avatar.getClass());
        assertTrue(AppRunner.screen(avatar), AppRunner.screen(avatar).contains(avatar.getString(R.string.audit_has_not_passed)));
        // Storage, media and camera permissions are granted up front, so the button opens the
        // picker instead of asking for permissions.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // A real 64x64 PNG is written so the picked Uri points at a readable image file.
        File picture = new File(AppRunner.app().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        avatar.findViewById(R.id.btn_complete).performClick();
        // peekNextStartedActivityForResult leaves the request queued, and receiveResult needs that
        // same intent to match it.
        Intent picker = shadowOf(avatar).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(avatar).receiveResult(picker, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(picture), "image/png"));
        AppRunner.follow(avatar);
        // After a picture is chosen, the button's label becomes the "complete" string, and the
        // next click of the same button sends the upload.
        assertTrue(AppRunner.screen(avatar), AppRunner.screen(avatar).contains(avatar.getString(R.string.complete)));

        avatar.findViewById(R.id.btn_complete).performClick();
        AppRunner.follow(avatar);
        String head = me.profile.get("headPortrait").getAsString();
        // The saved value must be a URL served by the local server, not the picked file's path,
        // which shows the file was uploaded rather than referenced.
        assertTrue(head, head.startsWith("http://127.0.0.1"));
        assertNotEquals(picture.getPath(), head);
        assertTrue(avatar.isFinishing());
        // A successful save also clears the pending mark that was set at the start.
        assertFalse(AppRunner.server().store.avatarPending.contains(me.talkId));
    }
}
