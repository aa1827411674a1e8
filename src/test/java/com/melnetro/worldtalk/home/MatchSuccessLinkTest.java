/*
 * Builds a match-success URL for Mia and me with DeepLinks.buildMatchSuccessUrl. The package
 * manager resolves it, which checks that the manifest routes it to MatchSucceedActivity. The test
 * then starts that activity with the link and expects Mia's name on screen. Tapping chat must open
 * ChatActivity and leave the match screen finishing.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.match.MatchSucceedActivity;

import app.util.DeepLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The match-success link opens the match screen with the other user loaded; "chat" opens the chat with them. */
@RunWith(RobolectricTestRunner.class)
public class MatchSuccessLinkTest {

    @Test
    public void deepLinkOpensMatchSuccessThenChat() throws Exception {
        TestAccounts.signInScreen("13800000026", "secret12");
        Store.User me = AppRunner.server().store.findByPhone("13800000026");
        Store.User mia = TestAccounts.newUser("Mia Match", 0);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinks.buildMatchSuccessUrl(mia.talkId, me.talkId)));
        // resolveActivity matches against manifest intent filters; a null result means no filter
        // accepts the built URL.
        ResolveInfo target = AppRunner.app().getPackageManager().resolveActivity(link, 0);
        assertNotNull(target);
        assertEquals(MatchSucceedActivity.class.getName(), target.activityInfo.name);
        // setClassName pins the intent to the resolved activity while keeping the link's data for
        // it to read.
        Activity match = AppRunner.follow(AppRunner.start(link.setClassName(AppRunner.app(), target.activityInfo.name)));
        assertTrue(AppRunner.screen(match), AppRunner.screen(match).contains("Mia Match"));

        match.findViewById(R.id.btn_match_succeed_chat).performClick();
        Activity chat = AppRunner.follow(match);
        assertEquals("ChatActivity", chat.getClass().getSimpleName());
        // The match screen finishes itself once the chat is opened.
        assertTrue(match.isFinishing());
    }
}
