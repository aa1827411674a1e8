/*
 * Exercises the invite screen against the server store reached through AppRunner.server(). The
 * test signs in and seeds four users whose profiles name me as inviter, making two of them my
 * friends. It then opens InviteFriendsActivity and checks the invite count, each row's add-friend
 * label, and that a friend's row starts ChatActivity. Finally it taps "invite now", follows to the
 * share screen, taps "Copy link" and reads the link back from the system clipboard. All seeding
 * happens before the screen is started.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.share.ShareActivity;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.mine.invite.InviteFriendsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import java.util.concurrent.ConcurrentHashMap;

/** The invite screen counts the friends I invited; "invite now" shares my invite link (copied here). */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void listsInvitedAndSharesLink() throws Exception {
        TestAccounts.signInScreen("13800000087", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000087");
        // Loop i = 0..3 gives "Invited 0" to "Invited 3", so the count line must read 4; only i =
        // 0 and 1 are added as friends.
        for (int i = 0; i < 4; i++) {
            Store.User invited = TestAccounts.newUser("Invited " + i, 0);
            invited.profile.addProperty("inviterTalkId", me.talkId);
            if (i < 2) {
                // computeIfAbsent makes my friend set on first use, and each later pass adds to
                // that same set.
                AppRunner.server().store.friends.computeIfAbsent(me.talkId, k -> ConcurrentHashMap.newKeySet()).add(invited.talkId);
            }
        }

        Activity invite = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), InviteFriendsActivity.class)));
        // The expected text is the app's own format string filled with 4, so a change to that
        // string needs no change here.
        assertEquals(invite.getString(R.string.invite_friends_invite_user_list, 4),
                ((TextView) invite.findViewById(R.id.txt_invite_user_count)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.txt_invite_find_more).getVisibility());
        // A friend's row shows no add-friend label, the others do.
        RecyclerView rows = invite.findViewById(R.id.rcv_invite_user_list);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
            // relies on all four rows being bound.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) row.findViewById(R.id.txt_nickname)).getText().toString();
            // Friendship is read from the nickname suffix: "Invited 0" and "Invited 1" end in 0
            // and 1, matching the i < 2 friends above. Renaming the seeded users must keep that
            // link.
            boolean friend = name.endsWith("0") || name.endsWith("1");
            assertEquals(name, friend ? View.GONE : View.VISIBLE, row.findViewById(R.id.txt_state).getVisibility());
            if (friend) { // a tap on a friend's row opens the chat with them
                row.performClick();
                // getNextStartedActivity takes the recorded intent off the queue, so each friend's
                // click is checked against its own start.
                Intent chat = org.robolectric.Shadows.shadowOf(invite).getNextStartedActivity();
                assertTrue(name, chat != null && ChatActivity.class.getName().equals(chat.getComponent().getClassName()));
            }
        }

        invite.findViewById(R.id.txt_invite_now).performClick();
        Activity share = AppRunner.follow(invite);
        assertEquals(ShareActivity.class, share.getClass());
        View copy = AppRunner.find(share.getWindow().getDecorView(), "Copy link");
        // The label found by text may not hold the listener itself, so the walk climbs parents
        // until one does.
        while (!copy.hasOnClickListeners()) {
            copy = (View) copy.getParent();
        }
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must carry my talk id as "talkId=<id>".
        assertTrue(link, link.contains("talkId=" + me.talkId));
    }
}
