/*
 * Opens Settings, taps the chat-language row and checks that the language picker is the next
 * activity started. Instead of driving the picker, it feeds back a result carrying French, then
 * checks that the server's user record now holds French's code.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.data.Language;
import com.melnetro.worldtalk.ui.region.LanguageActivity;
import com.melnetro.worldtalk.ui.set.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.RegionUtil;

/** Settings -> chat language -> French is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class ChatLanguageTest {

    @Test
    public void changesTheChatLanguage() throws Exception {
        String me = TestAccounts.signIn("13900000108", "secret108");
        Activity settings = AppRunner.start(new Intent(AppRunner.app(), SettingActivity.class));
        View row = AppRunner.find(settings.getWindow().getDecorView(), "Chat language");
        // The found view is the label, which has no listener of its own, so the loop climbs
        // parents until one has a click listener. If none does, the cast fails once the parent is
        // no longer a View.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(settings).peekNextStartedActivity().getComponent().getClassName());
        Language french = null;
        // The last language whose code starts with "fr" wins, so if the list held both "fr" and
        // "fr-CA", the later one would be kept. If none matches, french stays null and the final
        // getCode throws.
        for (Language language : RegionUtil.getLanguages(settings, false)) {
            if (language.getCode().startsWith("fr")) {
                french = language;
            }
        }
        Intent picked = new Intent().putExtra(LanguageActivity.EXTRA_LANGUAGE, french)
                .putExtra(LanguageActivity.EXTRA_LANGUAGE_LOCAL, false);
        shadowOf(settings).receiveResult(new Intent(settings, LanguageActivity.class), Activity.RESULT_OK, picked);
        AppRunner.follow(settings);
        assertEquals(french.getCode(), AppRunner.server().store.user(me).get("language"));
    }
}
