/*
 * Runs the face certification flow from the Me tab, through the profile editor, to
 * FaceAuthActivity. The camera and crop screens are answered by hand with one 64x64 JPEG. Commit
 * stays disabled until a cropped photo is back. Committing has three effects that the test checks:
 * it stores an ident photo URL on the server, sets identStatus to 1, and makes the editor show the
 * in-review text.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.CameraActivity;
import com.melnetro.worldtalk.ui.mine.auth.FaceAuthActivity;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * From the profile editor, a face photo (the camera and crop screens can't run here; the test
 * answers for them) is uploaded and sent for certification; the editor then shows it in review. Submit
 * waits for the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void sendsFacePhotoForReview() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000069", "secret12");
        // The store's user object is what the app's requests update, so later checks read its
        // profile directly.
        Store.User me = AppRunner.server().store.findByPhone("13800000069");
        // Camera, audio, storage and media permissions are granted so that tapping the face image
        // starts the camera instead of asking for permissions.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File face = new File(AppRunner.app().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(4).select();
        // Tab index 4 is selected on the line before, and follow lets the Me page settle before
        // its Edit view is clicked.
        AppRunner.follow(main);
        main.findViewById(R.id.tv_me_edit).performClick();
        Activity edit = AppRunner.follow(main);
        edit.findViewById(R.id.certification_layout).performClick();
        Activity auth = AppRunner.follow(edit);
        assertEquals(FaceAuthActivity.class, auth.getClass());
        TextView commit = auth.findViewById(R.id.txt_commit);
        assertEquals(auth.getString(R.string.commit), commit.getText().toString());
        // With no photo yet, commit shows the commit string but cannot be pressed.
        assertFalse(commit.isEnabled());

        auth.findViewById(R.id.img_face).performClick();
        Intent camera = shadowOf(auth).peekNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera request is answered with result code 101 and a "path" extra pointing at the
        // JPEG, which is what the screen then passes on to cropping.
        shadowOf(auth).receiveResult(camera, 101, new Intent().putExtra("path", face.getPath()));
        Intent crop = shadowOf(auth).peekNextStartedActivityForResult().intent;
        assertEquals(UCrop.ACTION_CROP, crop.getAction());
        // The crop request is answered with RESULT_OK and EXTRA_OUTPUT_URI pointing at the same
        // file, which is what enables commit.
        shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(face)));
        AppRunner.follow(auth);
        assertTrue(commit.isEnabled());

        commit.performClick();
        AppRunner.follow(auth);
        assertTrue(auth.isFinishing());
        // The ident record is keyed by talkId, and its identPhoto must be a local server URL
        // rather than a file path.
        assertTrue(AppRunner.server().store.idents.get(me.talkId).get("identPhoto").getAsString().startsWith("http://127.0.0.1"));
        assertEquals(1, me.profile.get("identStatus").getAsInt());
        // The editor is still open behind the closed auth screen and now shows the
        // during-certification string.
        assertEquals(edit.getString(R.string.during_the_certi),
                ((TextView) edit.findViewById(R.id.certification_view)).getText().toString());
    }
}
