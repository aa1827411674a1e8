/*
 * Signs a user in, then has a second IM client send that user a custom message whose "content"
 * field carries a JSON notice as a string, and checks that the main screen shows the notice's
 * title and text in a dialog before confirming it. Two more notices are added straight to the
 * server store, and the list screen must show the later one first. The test then taps the row at
 * position 1, the older notice, and long-presses the row at position 0, the newer one. It checks
 * the stored read flag and that the deleted notice is gone from both the store and the screen.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.rong.CustomMessage;
import com.melnetro.worldtalk.ui.chat.system.SystemMessageListActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A notice arriving over IM while the main page shows opens in a dialog; the system notices are listed newest first; a tap reads one, a long press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticesTest {

    @Test
    public void listsReadsAndDeletesNotices() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000453", "secret12");
        Store store = AppRunner.server().store;
        Store.User me = store.findByPhone("13800000453");
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "Maintenance tonight");
        notice.addProperty("content", "Back at nine");
        JsonObject wire = new JsonObject();
        // The notice is wrapped twice: its JSON becomes the string value of "content", and that
        // wrapper's JSON goes out as the custom message's bytes.
        wire.addProperty("content", notice.toString());
        // The sender is a client connected with a fresh user's session, so the notice comes from
        // someone other than the signed-in user.
        RongIMClient office = new RongIMClient();
        office.connectClient(store.newSession(store.newUser()), null);
        office.sendMessage(Conversation.ConversationType.PRIVATE, me.talkId, new CustomMessage(wire.toString().getBytes()), null, null, null);
        String shown = AppRunner.screen(AppRunner.follow(main));
        assertTrue(shown, shown.contains("| dialog:, Maintenance tonight, Back at nine"));
        AppRunner.click(main, main.getString(R.string.confirm));
        // The notices are added after the dialog is closed; newer is added second, and that order
        // is what the newest-first check below relies on.
        JsonObject older = store.addNotice(me.talkId, "Welcome aboard", "Glad to have you");
        JsonObject newer = store.addNotice(me.talkId, "Profile approved", "Your photo passed review");

        Activity list = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), SystemMessageListActivity.class)));
        String screen = AppRunner.screen(list);
        assertTrue(screen, screen.indexOf("Profile approved") >= 0 && screen.indexOf("Profile approved") < screen.indexOf("Welcome aboard"));

        RecyclerView rows = list.findViewById(R.id.rcv_my_friends_search);
        // Position 1 holds the older notice because the list is newest first; the tap lands on the
        // row's container view, not on the row itself.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.cyt_container).performClick();
        AppRunner.follow(list);
        // older is the object the store was given, so the test expects the server to set isRead to
        // 1 on that same object when the notice is read.
        assertEquals(1, older.get("isRead").getAsInt());

        View first = rows.getLayoutManager().findViewByPosition(0);
        first.performLongClick();
        // The long press only asks for confirmation; the delete happens once confirm is clicked.
        AppRunner.click(list, list.getString(R.string.confirm));
        AppRunner.follow(list);
        assertFalse(store.notices.get(me.talkId).contains(newer));
        assertFalse(AppRunner.screen(list), AppRunner.screen(list).contains("Profile approved"));
    }
}
