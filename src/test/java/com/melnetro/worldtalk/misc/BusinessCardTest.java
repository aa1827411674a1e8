/*
 * Edits the server's published project config to carry a business phone, a chat ID and an email,
 * then signs in and walks from Settings to the business screen. It checks that the chat ID and
 * email are shown, and that a long press on the phone number puts the number on the clipboard. The
 * config is edited before signing in, so the values are already in place when the app asks for it.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.set.SettingActivity;
import com.melnetro.worldtalk.ui.set.ad.ADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings -> business cooperation shows the contacts of the remote config; a long press copies one. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {

    @Test
    public void showsAndCopiesTheBusinessContacts() throws Exception {
        // The server publishes a new config (a new serial number) with the business contacts.
        JsonObject published = AppRunner.server().store.projectConfig;
        // Appending a suffix to the serial number makes it differ from the one already published;
        // for example, "7" becomes "7-115".
        published.addProperty("serialNum", published.get("serialNum").getAsString() + "-115");
        JsonObject config = published.getAsJsonObject("config");
        config.addProperty("ad_phone", "+86 10 5555 0115");
        config.addProperty("ad_vx", "worldtalk_biz");
        config.addProperty("ad_email", "biz@worldtalk.example");
        TestAccounts.signIn("13900000115", "secret115");

        Activity settings = AppRunner.start(new Intent(AppRunner.app(), SettingActivity.class));
        RecyclerView rows = settings.findViewById(R.id.rcv);
        // The business row sits at the end of the settings list, so the list is scrolled to the
        // last adapter position first, which lets the click find its text.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppRunner.follow(settings);
        AppRunner.click(settings, "Business cooperation");
        Activity card = AppRunner.follow(settings);
        assertTrue(AppRunner.screen(card), card instanceof ADActivity);
        assertEquals("worldtalk_biz", ((TextView) card.findViewById(R.id.text_wechat_num)).getText().toString());
        assertEquals("biz@worldtalk.example", ((TextView) card.findViewById(R.id.text_email_num)).getText().toString());

        // The phone number is checked only through the clipboard after the long press, not through
        // its text view.
        card.findViewById(R.id.text_phone_num).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) AppRunner.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+86 10 5555 0115", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
