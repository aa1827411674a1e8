/*
 * A Robolectric test of publishing an image moment from the moments tab. It opens the publish
 * screen, answers the album request with two photos in ClipData, enters text and taps the right
 * toolbar button. It then checks that exactly one moment by this user is in the store, with its
 * text, type, two images and a server-hosted URL. A final check covers how
 * SessionCredentialProvider builds credentials from a fixed id and key.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.publish.PublishActivity;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.upload.SessionCredentialProvider;
import app.util.PermissionHelper;
import server.Store;

/** A moment with text and two images picked from the album go up through the upload stand-in and it is published once. */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    @Test
    public void publishesImageMoment() throws Exception {
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        CircleUsers.onWifi();
        // Permissions are granted so the album choice is not held back by a permission request.
        shadowOf(AppRunner.app()).grantPermissions(PermissionHelper.getWriteCameraAudioPermissions());
        Activity main = CircleUsers.momentsTab();
        CircleUsers.shown(main.getWindow().getDecorView(), R.id.iv_circle_publish).performClick();
        Activity publish = AppRunner.follow(main);
        assertTrue(publish instanceof PublishActivity);

        // The "add" cell, then the album; the picker answers with two photos, uploaded side by side.
        ((RecyclerView) publish.findViewById(R.id.rv_publish_content)).getChildAt(0).performClick();
        AppRunner.click(publish, AppRunner.app().getString(R.string.publish_dialog_album));
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        // The album choice must start GET_CONTENT, the request the test answers below.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(AppRunner.app().getCacheDir(), "beach.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        File second = new File(AppRunner.app().getCacheDir(), "dunes.jpg");
        Files.write(second.toPath(), new byte[]{5, 6, 7, 8});
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("photos", Uri.fromFile(photo)));
        // The second photo is added as another ClipData item, so the screen receives two picks in
        // one result.
        picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(second)));
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        AppRunner.follow(publish);
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("at the beach");
        // The right toolbar button publishes the moment.
        publish.findViewById(R.id.tv_toolbar_btn_right).performClick();
        AppRunner.follow(publish);

        // A finishing publish screen shows the publish went through.
        assertTrue(publish.isFinishing());
        // One tap publishes one moment, however the uploads finish.
        List<JsonObject> moments = AppRunner.server().store.moments.values().stream()
                .filter(m -> m.get("talkId").getAsString().equals(me.talkId)).collect(Collectors.toList());
        // Filtering by this user's talkId and expecting exactly 1 catches a second publish
        // triggered as the uploads complete.
        assertEquals(1, moments.size());
        JsonObject moment = moments.get(0);
        assertEquals("at the beach", moment.get("content").getAsString());
        assertEquals(2, moment.get("type").getAsInt());
        assertEquals(2, moment.getAsJsonArray("images").size());
        // The second image's URL is checked, so a URL for each uploaded image is kept, not just
        // the first.
        String url = moment.getAsJsonArray("images").get(1).getAsJsonObject().get("url").getAsString();
        assertTrue(url, url.startsWith(System.getProperty("worldtalk.server")));
        // The uploads' fixed key pair signs only: its secret key is no session token.
        assertNotEquals("key", ((SessionQCloudCredentials) new SessionCredentialProvider("id", "key").getCredentials()).getToken());
    }
}
