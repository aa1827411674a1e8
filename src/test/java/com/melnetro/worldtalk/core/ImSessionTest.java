package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AvatarUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImSessionTest {

    /** Login connects IM as the user; a sign-in elsewhere kicks this device, which signs out and shows login. */
    @Test
    public void kickedByAnotherDeviceSignsOutToLogin() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000004", "secret123");
        Store.User user = AppRunner.server().store.findByPhone("13800000004");
        assertEquals(user.talkId, RongIMClient.getInstance().getCurrentUserId());

        // The same account signs in on another device and connects its IM with the new session.
        new RongIMClient().connectClient(AppRunner.server().store.newSession(user), null);
        Activity top = AppRunner.follow(main);

        assertFalse(AvatarUtil.isLoggedIn());
        assertEquals(LoginUmengActivity.class, top.getClass());
    }

    /** A lost IM link connects again at once, one lost with the network when the network returns. */
    @Test
    public void lostLinkAndReturningNetworkReconnect() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000104", "secret123");
        Store.User pia = TestAccounts.newUser("Pia Peer", 0);
        RongIMClient peer = new RongIMClient();
        List<Message> received = new ArrayList<>();
        peer.setClientReceiveListener((message, left) -> received.add(message));
        peer.connectClient(AppRunner.server().store.newSession(pia), null);

        RongIMClient.getInstance().disconnect();
        AppRunner.follow(main);
        say(main, pia.talkId, "back at once");
        assertEquals(1, received.size());

        RongIMClient.getInstance().dropConnection(ConnectionStatus.NETWORK_UNAVAILABLE);
        AppRunner.follow(main);
        say(main, pia.talkId, "not sent");
        assertEquals(1, received.size());
        AppRunner.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRunner.follow(main);
        say(main, pia.talkId, "back with the network");
        assertEquals(2, received.size());
    }

    /** An IM token the service no longer takes signs out to login with the app's message. */
    @Test
    public void expiredTokenSignsOutWithItsMessage() throws Exception {
        Activity main = TestAccounts.signInScreen("13800000105", "secret123");
        RongIMClient.getInstance().dropConnection(ConnectionStatus.TOKEN_INCORRECT);
        Activity top = AppRunner.follow(main);

        assertFalse(AvatarUtil.isLoggedIn());
        assertEquals(LoginUmengActivity.class, top.getClass());
        assertEquals(AppRunner.app().getString(R.string.login_im_sig_expired), ShadowToast.getTextOfLatestToast());
    }

    /** The app's IM client sends a text, as the chat screen does. */
    private static void say(Activity main, String to, String text) {
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, to, TextMessage.obtain(text), null, null, null);
        AppRunner.follow(main);
    }
}
