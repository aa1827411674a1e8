package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomEmotionMessage;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.widget.emoji.EmojiView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Jobs 45-46: emoji and stickers from the chat's emoji panel, and the sticker management screen. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /** Signs in, gives the user one sticker on the server, and opens a chat with a new peer whose received messages are collected. */
    private static Activity openChat(String phone, List<Message> received) throws Exception {
        Store store = AppRunner.server().store;
        Store.User me = store.user(TestAccounts.signIn(phone, "secret12"));
        JsonObject sticker = new JsonObject();
        sticker.addProperty("id", store.nextStickerId.getAndIncrement());
        sticker.addProperty("talkId", me.talkId);
        sticker.addProperty("emojiUrl", "http://127.0.0.1/stickers/cat.png");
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
        RecyclerView grid = find(pager, RecyclerView.class);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 600);
        return grid;
    }

    /** Job 45: an emoji picked in the panel lands in the input; a sticker picked there reaches the peer. */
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
        assertEquals("http://127.0.0.1/stickers/cat.png", sent.getRemoteUrl());
    }
}
