/*
 * A Robolectric test that puts a sensitive word, remote config values and two feature switches
 * into the server's store before signing in, because they are fetched at start. It then checks the
 * ad card text, the FeatureSwitches fields, that a chat still sends text, and the flags
 * ChatUtil.addMessage sets.
 */
package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.IMUserInfo;
import com.melnetro.worldtalk.data.MessageEntity;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.set.ad.ADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.apollo.FeatureSwitches;
import app.chat.ChatUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * What the server serves at start is applied: the sensitive words flag chat messages that
     * contain them, the remote config fills the contact card, and a new switch token fetches the
     * feature switches.
     */
    @Test
    public void startAppliesServerConfigSwitchesAndWords() throws Exception {
        Store store = AppRunner.server().store;
        // The word is added in lower case, and below "add my WeChat" must still be flagged, so the
        // match ignores case.
        store.sensitiveWords.add("wechat");
        store.projectConfig.getAsJsonObject("config").addProperty("ad_email", "biz@example.com");
        // Keys before it that are empty or missing don't stop it being applied.
        store.projectConfig.getAsJsonObject("config").addProperty("message_validation", "");
        // The removed key and the empty message_validation check that missing and blank keys are
        // tolerated.
        store.projectConfig.getAsJsonObject("config").remove("server_prompt_test");
        JsonObject feature = new JsonObject();
        feature.addProperty("type", 3);
        // The switch with type 3 and versionStatus 1 is expected to set featureThree to 1.
        feature.addProperty("versionStatus", 1);
        store.functionSwitches.add(feature);
        JsonObject featureFour = new JsonObject();
        featureFour.addProperty("type", 4);
        featureFour.addProperty("versionStatus", 1);
        store.functionSwitches.add(featureFour);
        // Signing in comes after the store is filled so the fetch at start sees all of it.
        TestAccounts.signIn("13800000006", "secret123");

        // The ADActivity contact card shows the configured ad_email value.
        Activity card = AppRunner.start(new Intent(AppRunner.app(), ADActivity.class));
        assertTrue(AppRunner.screen(card), AppRunner.screen(card).contains("biz@example.com"));
        assertEquals(1, FeatureSwitches.featureThree);
        // Feature four is on and feature six (type 12) was never sent.
        assertTrue(FeatureSwitches.isFeatureFour());
        // Only types 3 and 4 were sent, so feature six stays off.
        assertFalse(FeatureSwitches.isFeatureSix());
        // Text still sends in a chat under that config.
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), store.newUser().talkId, "Amy",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));
        ((EditText) chat.findViewById(R.id.et_layout_chat_input_text)).setText("hello amy");
        chat.findViewById(R.id.iv_layout_chat_input_send).performClick();
        AppRunner.follow(chat);
        // The sent text appears in the chat, so the config does not block ordinary messages.
        assertTrue(AppRunner.screen(chat), AppRunner.screen(chat).contains("hello amy"));

        List<MessageEntity> list = new ArrayList<>();
        ChatUtil.addMessage(list, Message.obtain("10001", Conversation.ConversationType.PRIVATE, new TextMessage("add my WeChat")), new IMUserInfo());
        ChatUtil.addMessage(list, Message.obtain("10001", Conversation.ConversationType.PRIVATE, new TextMessage("hello there")), new IMUserInfo());
        // The message containing the word is flagged and the one without it, at 657, is not.
        assertTrue(list.get(0).isSensitiveWords);
        assertFalse(list.get(1).isSensitiveWords);
    }
}
