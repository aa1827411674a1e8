/*
 * Two tests on MainActivity after sign-in. The first selects each of the five tabs and checks the
 * pager index and the activity's isPageShowing. Through shownPage it also checks which fragment
 * holds the user-visible hint. It then scans the "ApiCallback" log for "unknown path". The second
 * connects a second user on its own IM client and sends me two text messages, expecting the chat
 * tab badge to read 2. After clearing unread for that peer, the badge must be gone.
 */
package com.melnetro.worldtalk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.main.MainActivity;

import app.util.ImManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.Store;

/** Each tab of the main screen's tab bar shows its own page; the chat tab's badge counts unread IM messages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void tabsSwitchPages() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000003", "secret12");
        assertEquals(MainActivity.class, main.getClass());
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        ViewPager pager = main.findViewById(R.id.view_pager_main);
        // Entries follow tab order, index 0 to 4, and the count check keeps this array and the tab
        // bar in step.
        String[] pages = {"HomeFragment", "RongIMConversationChatFragment", "CircleFragment", "MatchFragment", "MeFragment"};
        assertEquals(pages.length, tabs.getTabCount());
        // Going from last to first makes every select move away from the current tab, including
        // the final return to tab 0, the default selection.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            AppRunner.follow(main);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((MainActivity) main).isPageShowing(pages[i]));
            // shownPage gives null when no listed fragment is visible, which also fails this
            // check.
            assertEquals(pages[i], shownPage(main, pages));
        }
        // Every page's requests reach a path the server stand-in answers.
        String failed = ShadowLog.getLogsForTag("ApiCallback").toString();
        assertFalse(failed, failed.contains("unknown path"));
    }

    @Test
    public void chatTabBadgeCountsUnreadImMessages() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000013", "secret12");
        Store.User peer = TestAccounts.newUser("Penny Peer", 0);
        RongIMClient client = new RongIMClient();
        // The peer gets its own session from the store, so the messages reach me as coming from
        // another user.
        client.connectClient(AppRunner.server().store.newSession(peer), null);
        // Two sends, hence the badge text "2" below.
        for (int i = 0; i < 2; i++) {
            client.sendMessage(Conversation.ConversationType.PRIVATE, AppRunner.server().store.findByPhone("13800000013").talkId, TextMessage.obtain("hi " + i), null, null, null);
        }
        AppRunner.follow(main);
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        // Tab 1 is the chat page (RongIMConversationChatFragment in pages); its badge is a view in
        // the tab's custom view.
        TextView badge = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_main_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // Unread is cleared by the peer's talk id, the conversation the two messages came in on.
        ImManager.clearUnreadStatus(peer.talkId);
        AppRunner.follow(main);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The class name of the main pager's page that is visible to the user. */
    private static String shownPage(Activity main, String[] pages) {
        // Scans every fragment of the support manager. Only ones whose simple name is in pages and
        // whose user-visible hint is true count, and the first match wins. Other fragments are
        // ignored, and null means none matched.
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (java.util.Arrays.asList(pages).contains(page.getClass().getSimpleName()) && page.getUserVisibleHint()) {
                return page.getClass().getSimpleName();
            }
        }
        return null;
    }
}
