/*
 * Signs in and makes a new peer with language "en" who collects what she receives. It reads the
 * free hi quota from the project config and taps the profile's hi button quota + 2 times,
 * following the app after each tap. Only the last activity shown is kept. The checks count the
 * non-command messages at the peer and expect the recharge dialog on top.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.PersonalInfoActivity;
import com.melnetro.worldtalk.ui.mine.wallet.recharge.RechargeDialogActivity;

import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * Saying hi from a user's profile sends a greeting to that user within the free daily
 * quota; past it, the first try shows the tips and the next the pay prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class SayHiTest {

    @Test
    public void saysHiFromProfile() throws Exception {
        TestAccounts.signIn("13800000451", "secret12");
        Store.User hana = ChatUsers.newUser("Hello Hana");
        hana.profile.addProperty("language", "en");
        List<Message> received = new ArrayList<>();
        ChatUsers.peer(hana, received);
        int quota = AppRunner.server().store.projectConfig.getAsJsonObject("config").get("say_hi_default_num_man").getAsInt();

        Activity profile = AppRunner.follow(AppRunner.start(new Intent(AppRunner.app(), PersonalInfoActivity.class)
                .putExtra(PersonalInfoActivity.EXTRA_TALK_ID, hana.talkId)));
        Activity top = profile;
        // The button is tapped quota + 2 times. With a quota of 3, for example, that makes five
        // taps: the first three send greetings, and the last two go past the quota.
        for (int i = 0; i < quota + 2; i++) {
            profile.findViewById(R.id.img_type_hi).performClick();
            top = AppRunner.follow(profile);
        }

        // Command messages also reach the peer, so they are left out and only greetings are
        // counted.
        List<Message> greetings = received.stream().filter(m -> !(m.getContent() instanceof CommandMessage)).collect(Collectors.toList());
        assertEquals(AppRunner.screen(profile), quota, greetings.size());
        assertTrue(greetings.get(0).getContent() instanceof TextMessage);
        // The last tap's follow is what leaves the recharge dialog on top.
        assertTrue(AppRunner.screen(top), top instanceof RechargeDialogActivity);
    }
}
