/*
 * Drives a received picture and a received video through the chat screen. A peer IM client sends
 * media whose URLs point at files held in the in-process server's store. Tapping the chat row
 * opens a full-screen viewer, and a long press there opens a save sheet. The row's own long-press
 * popup opens the same save sheet, which writes into the media store. Every click is followed by
 * AppRunner.follow so queued work and newly started screens are handled before the asserts. The
 * content resolver's recorded inserts build up over the test, so the picture's insert is read
 * first and the video's last.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.image.ImageViewActivity;
import com.melnetro.worldtalk.ui.circle.option.SaveOptionActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** A received picture opens full screen; a long press there offers to save it, and the chat's menu saves it, and a received video, to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaViewTest {

    @Test
    public void opensPictureFullScreenAndOffersSave() throws Exception {
        // signIn returns the account's talk id, which is used to look the user up in the store;
        // that talk id is where the peer sends.
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000448", "secret12"));
        Store.User peer = ChatUsers.newUser("Photo Peer");
        RongIMClient client = ChatUsers.peer(peer, new ArrayList<>());
        // The file is put in the server's store under this key before any message names it, so a
        // request for the URL below finds bytes to serve.
        AppRunner.server().store.files.put("upload/files/sunset.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The URL is the server's base URL plus the same key used in the files map.
        String url = AppRunner.server().baseUrl() + "upload/files/sunset.jpg";

        // The chat is open and drawn before the picture is sent, so the picture arrives as a new
        // row at the end of the list.
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId,
                "Photo Peer", "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        // The thumbnail URI, the local URI and the media URL are all set to the server URL; the
        // save sheet later receives this exact URL as its "url" extra.
        ImageMessage picture = ImageMessage.obtain(Uri.parse(url), Uri.parse(url), true);
        picture.setMediaUrl(Uri.parse(url));
        client.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, picture, null, null, null);
        AppRunner.follow(chat);

        RecyclerView rows = chat.findViewById(R.id.rcv_chat_message);
        // The last child of the message list is the newest row, the picture just received.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        row.findViewById(R.id.iv_item_chat_message_image).performClick();
        Activity viewer = AppRunner.follow(chat);
        assertTrue(AppRunner.screen(viewer), viewer instanceof ImageViewActivity);

        viewer.findViewById(R.id.image_normal).performLongClick();
        Activity save = AppRunner.follow(viewer);
        assertTrue(AppRunner.screen(save), save instanceof SaveOptionActivity);
        assertEquals(url, save.getIntent().getStringExtra("url"));

        // The chat's own long-press menu saves the received picture to the gallery.
        row.findViewById(R.id.iv_item_chat_message_image).performLongClick();
        // The long press shows a popup window rather than a new activity, so the popup is found as
        // the application's latest popup and its save entry is clicked.
        shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_chat_msg_save).performClick();
        save = AppRunner.follow(chat);
        save.findViewById(R.id.tv_save_option_save).performClick();
        AppRunner.follow(save);
        // Nothing earlier in this test saved anything, so the first recorded insert belongs to the
        // picture, and it must go to the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(AppRunner.app().getContentResolver()).getInsertStatements().get(0).getUri());

        // A received video saves from the same menu, without the file path the media provider
        // refuses from API 29 on.
        AppRunner.server().store.files.put("upload/files/clip.mp4", new byte[2048]);
        // The video travels as a file message whose URL points at the bytes stored just above.
        FileMessage video = FileMessage.obtain(Uri.parse(AppRunner.server().baseUrl() + "upload/files/clip.mp4"));
        video.setMediaUrl(Uri.parse(AppRunner.server().baseUrl() + "upload/files/clip.mp4"));
        client.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, video, null, null, null);
        AppRunner.follow(chat);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.iv_item_chat_message_image).performLongClick();
        shadowOf(AppRunner.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_chat_msg_save).performClick();
        save = AppRunner.follow(chat);
        save.findViewById(R.id.tv_save_option_save).performClick();
        AppRunner.follow(save);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(AppRunner.app().getContentResolver()).getInsertStatements();
        // Inserts accumulate, so the last one is the video's, and it must target the external
        // video table.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inserts.get(inserts.size() - 1).getUri());
        // The inserted values must not carry the DATA column, since the media provider refuses
        // that file path from API 29 on.
        assertFalse(inserts.get(inserts.size() - 1).getContentValues().containsKey(MediaStore.Video.Media.DATA));
        assertEquals(AppRunner.app().getString(R.string.save_option_saved), ShadowToast.getTextOfLatestToast());
    }
}
