package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.AppSettings;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.widget.emoji.EmojiView;
import com.melnetro.worldtalk.widget.myEmotion.EmotionAdapter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Emoji and stickers from the chat's emoji panel, and the sticker management screen. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /** A sticker picture's address on the server stand-in (no file is kept there: the app shows an empty cell). */
    private static String stickerUrl() throws Exception {
        AppRunner.server();
        return System.getProperty("worldtalk.server") + "upload/stickers/cat.png";
    }

    /** Signs in, gives the user one sticker on the server, and opens a chat with a new peer whose received messages are collected. */
    private static Activity openChat(String phone, List<Message> received) throws Exception {
        Store store = AppRunner.server().store;
        Store.User me = store.user(TestAccounts.signIn(phone, "secret12"));
        JsonObject sticker = new JsonObject();
        sticker.addProperty("id", store.nextStickerId.getAndIncrement());
        sticker.addProperty("talkId", me.talkId);
        sticker.addProperty("emojiUrl", stickerUrl());
        sticker.addProperty("type", 1);
        sticker.addProperty("width", 40);
        sticker.addProperty("height", 40);
        store.stickers.computeIfAbsent(me.talkId, k -> new ArrayList<>()).add(sticker);
        Store.User peer = ChatUsers.newUser("Sticker Peer");
        ChatUsers.peer(peer, received);
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), peer.talkId, "Sticker Peer",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        chat.findViewById(R.id.iv_layout_chat_input_smile).performClick();
        return AppRunner.follow(chat);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the emoji panel's pager to the first sticker page; returns its grid. */
    private static RecyclerView stickerPage(Activity chat) {
        View panel = find(chat.getWindow().getDecorView(), EmojiView.class);
        ViewPager pager = (ViewPager) panel.getParent();
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppRunner.follow(chat);
        return find(pager, RecyclerView.class);
    }

    /** An emoji picked in the panel lands in the input; a sticker picked there reaches the peer. */
    @Test
    public void picksEmojiAndSendsSticker() throws Exception {
        List<Message> received = new ArrayList<>();
        Activity chat = openChat("13800000451", received);

        EmojiView emojis = find(chat.getWindow().getDecorView(), EmojiView.class);
        long now = SystemClock.uptimeMillis();
        emojis.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        emojis.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("\uD83D\uDE00", ((TextView) chat.findViewById(R.id.et_layout_chat_input_text)).getText().toString());

        stickerPage(chat).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRunner.follow(chat);
        CustomEmotionMessage sent = null;
        for (Message m : received) {
            if (m.getContent() instanceof CustomEmotionMessage) {
                sent = (CustomEmotionMessage) m.getContent();
            }
        }
        assertTrue(received.toString(), sent != null);
        assertEquals(stickerUrl(), sent.getRemoteUrl());
    }

    /** The ids of the user's stickers on the server, top first. */
    private static List<Long> stickerIds(String talkId) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (JsonObject sticker : AppRunner.server().store.stickers.get(talkId)) {
            ids.add(sticker.get("id").getAsLong());
        }
        return ids;
    }

    /** Taps a view, then lets the app answer (and the click throttle's half second pass). */
    private static void tap(Activity activity, View view) {
        view.performClick();
        AppRunner.follow(activity);
    }

    /** From the panel's sticker page, the management screen adds a picture, moves a sticker to the top and deletes one. */
    @Test
    public void managesStickers() throws Exception {
        Activity chat = openChat("13800000461", new ArrayList<>());
        String talkId = AppSettings.getUserInfo().getTalkId();
        long seeded = stickerIds(talkId).get(0);
        stickerPage(chat).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity deal = AppRunner.follow(chat);
        RecyclerView grid = deal.findViewById(R.id.rv_emotions);

        File picture = new File(deal.getCacheDir(), "dog.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(AppRunner.app()).grantPermissions(app.util.PermissionHelper.getPhotoPermissions());
        tap(deal, grid.findViewHolderForAdapterPosition(0).itemView);
        Intent request = shadowOf(deal).getNextStartedActivityForResult().intent;
        shadowOf(deal).receiveResult(request, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(picture), "image/png"));
        AppRunner.follow(deal);
        List<Long> ids = stickerIds(talkId);
        assertEquals(2, ids.size());
        long added = ids.get(0);
        // The chat's open panel, under this screen, already holds the new sticker.
        assertTrue(((EmotionAdapter) stickerPage(chat).getAdapter()).getData().stream().anyMatch(e -> Long.valueOf(added).equals(e.getId())));

        tap(deal, deal.findViewById(R.id.tv_manager_emotion));
        tap(deal, grid.findViewHolderForAdapterPosition(1).itemView);
        tap(deal, deal.findViewById(R.id.tv_move_to_top));
        assertEquals(List.of(seeded, added), stickerIds(talkId));

        tap(deal, deal.findViewById(R.id.tv_manager_emotion));
        tap(deal, grid.findViewHolderForAdapterPosition(1).itemView);
        tap(deal, deal.findViewById(R.id.tv_delete));
        assertEquals(List.of(seeded), stickerIds(talkId));

        // Back while editing only leaves edit mode.
        tap(deal, deal.findViewById(R.id.tv_manager_emotion));
        deal.onBackPressed();
        assertFalse(deal.isFinishing());
    }
}
