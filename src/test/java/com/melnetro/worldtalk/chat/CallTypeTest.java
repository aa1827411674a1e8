/*
 * Opens a chat with a fresh user, taps its call button and checks that the option sheet lists
 * video and audio. Picking the second row finishes the sheet with RESULT_AUDIO_CALL. Once that
 * result is handed back to the chat, the chat shows the voice call confirmation text.
 */
package com.melnetro.worldtalk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.chat.ChatActivity;
import com.melnetro.worldtalk.ui.chat.option.chatselect.ChatTypeOptionActivity;

import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/** The call button of a chat offers video or audio; the pick comes back and asks to confirm that call. */
@RunWith(RobolectricTestRunner.class)
public class CallTypeTest {

    @Test
    public void picksAudioCall() throws Exception {
        TestAccounts.signIn("13800000460", "secret12");
        Store.User cat = ChatUsers.newUser("Caller Cat");
        Activity chat = AppRunner.follow(AppRunner.start(ChatActivity.createChatIntent(AppRunner.app(), cat.talkId, "Caller Cat",
                "", "en", "US", "", -1, 1, Conversation.ConversationType.PRIVATE)));

        // The sheet is a separate activity, so follow returns it rather than the chat.
        chat.findViewById(R.id.iv_chat_call).performClick();
        Activity sheet = AppRunner.follow(chat);
        assertTrue(sheet instanceof ChatTypeOptionActivity);
        String options = AppRunner.screen(sheet);
        assertTrue(options, options.contains(sheet.getString(R.string.income_details_video_chat))
                && options.contains(sheet.getString(R.string.chat_type_option_chat_audio)));

        ((ViewGroup) sheet.findViewById(R.id.rcv)).getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(sheet);
        assertTrue(sheet.isFinishing());
        // The pick is read only from the result code; the sheet finishes right after the tap.
        assertEquals(ChatTypeOptionActivity.RESULT_AUDIO_CALL, shadow.getResultCode());

        // Results are not delivered on their own here. The sheet's result code is passed to the
        // chat by hand, with the sheet's intent as the request it answers and an empty data
        // intent.
        shadowOf(chat).receiveResult(sheet.getIntent(), shadow.getResultCode(), new Intent());
        AppRunner.follow(chat);
        assertTrue(AppRunner.screen(chat), AppRunner.screen(chat).contains(chat.getString(R.string.chat_voice_call)));
    }
}
