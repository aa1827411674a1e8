/*
 * A Robolectric test of the user's album screen. It answers the album picker by hand, first with
 * one photo in the result's data and later with a photo and a video in ClipData. It checks the
 * server's stored album list after each step and the grid's child count. Deleting goes through
 * manager mode, where an item is selected and then removed.
 */
package com.melnetro.worldtalk.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.photo.MyMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.util.PermissionHelper;
import server.Store;

/** My album: add a photo from the album picker (uploaded and saved on the server), then select and delete it; then add a photo and a video at once. */
@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {

    @Test
    public void addsAndDeletesPhoto() throws Exception {
        Store.User me = TestAccounts.newUser("Ann", 0);
        TestAccounts.signIn(me);
        // Permissions are granted first so the add button goes on to the chooser instead of asking
        // for them.
        shadowOf(AppRunner.app()).grantPermissions(PermissionHelper.getWriteCameraAudioPermissions());
        Activity album = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), MyMediaActivity.class)));
        RecyclerView grid = album.findViewById(R.id.rcv);

        // Grid cell 0 is the add cell; uploaded media follow it.
        grid.getChildAt(0).findViewById(R.id.iv_add_btn).performClick();
        AppRunner.click(album, AppRunner.app().getString(R.string.publish_dialog_album));
        // Choosing the album starts a GET_CONTENT request for a result, which the test must answer
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(AppRunner.app().getCacheDir(), "me.jpg");
        // The file content is arbitrary; only that an upload happens is checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRunner.follow(album);

        List<JsonObject> media = AppRunner.server().store.albums.get(me.talkId);
        assertEquals(1, media.size());
        // The saved URL must point at the worldtalk.server host, which shows the file was uploaded
        // there and not kept as a local URI.
        assertTrue(media.get(0).get("url").getAsString().startsWith(System.getProperty("worldtalk.server")));
        // Two children: the add cell plus the new photo.
        assertEquals(2, grid.getChildCount());

        // Manager mode makes a tap select an item instead of opening it.
        album.findViewById(R.id.tv_manager_album).performClick();
        AppRunner.follow(album);
        // The last child is the newly added photo.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.photo_view_image_splash).performClick();
        album.findViewById(R.id.img_delete).performClick();
        AppRunner.follow(album);

        assertTrue(AppRunner.server().store.albums.get(me.talkId).isEmpty());

        // A photo and then a video picked together: both are saved.
        File video = new File(AppRunner.app().getCacheDir(), "me.mp4");
        Files.write(video.toPath(), new byte[]{5, 6, 7, 8});
        grid.getChildAt(0).findViewById(R.id.iv_add_btn).performClick();
        AppRunner.click(album, AppRunner.app().getString(R.string.publish_dialog_album));
        // Several picks arrive as ClipData items: the photo first, then the video.
        ClipData picks = ClipData.newRawUri("", Uri.fromFile(photo));
        picks.addItem(new ClipData.Item(Uri.fromFile(video)));
        Intent both = new Intent();
        both.setClipData(picks);
        // A fresh request is taken from the shadow, because the earlier one has already been
        // answered.
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK, both);
        AppRunner.follow(album);
        // The earlier delete left 0 items, so 2 means both picks were saved.
        assertEquals(2, AppRunner.server().store.albums.get(me.talkId).size());
    }
}
