/*
 * Sends the same text to two fresh users through the chat screen and checks the server's automatic
 * reports. message_validation allows a count of 2 in an interval of 60. The first send makes no
 * report, and the second makes exactly one, naming the sender, both receivers and the text.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;

import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The same text sent to as many users as the server's message_validation allows within its interval is reported automatically. */
@RunWith(RobolectricTestRunner.class)
public class AutoReportTest {

    /**
     * Each send opens a new chat screen for that user, types into the input bar and taps send.
     */
    private static void send(Store.User to, String text) {
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), to.talkId, to.get("name"),
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText(text);
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
    }

    @Test
    public void reportsTextSentToManyUsers() throws Exception {
        Store store = AppRunner.server().store;
        // Set before signing in and before any send; the value is a JSON string inside the config
        // object.
        store.projectConfig.getAsJsonObject("config").addProperty("message_validation", "{\"message_count\":2,\"time_interval\":60}");
        Store.User me = AppRunner.server().store.user(TestAccounts.signIn("13800000409", "secret12"));
        Store.User amy = ChatUsers.newUser("Amy");
        Store.User ben = ChatUsers.newUser("Ben");

        send(amy, "cheap followers here");
        assertEquals(0, store.automaticReports.size());
        send(ben, "cheap followers here");
        assertEquals(1, store.automaticReports.size());
        JsonObject report = store.automaticReports.get(0);
        assertEquals(me.talkId, report.get("sendTalkId").getAsString());
        // Receivers are joined by commas in the order the text went to them.
        assertEquals(amy.talkId + "," + ben.talkId, report.get("receiveTalkId").getAsString());
        assertEquals("cheap followers here", report.get("content").getAsString());
    }
}
