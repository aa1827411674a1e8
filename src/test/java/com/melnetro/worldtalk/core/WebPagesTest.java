/*
 * Checks that the privacy link in the first-run agreement dialog opens the policy page. The test
 * finds the link inside the dialog's styled text and fires its click handler directly. It then
 * follows to the started screen and checks three things: that the screen is a WebActivity, the URL
 * its web view loaded, and the text it shows.
 */
package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.LanguageUtils;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** The privacy link of the first-run agreement opens the policy page in WebActivity. */
    @Test
    public void agreementPrivacyLinkOpensThePolicyPage() throws Exception {
        // server() is called before launch(), so the app's first screen starts with the test
        // server already set up.
        AppRunner.server();
        Activity top = AppRunner.launch();
        TextView tips = AppRunner.dialog().findViewById(R.id.text_contract_tips);
        Spanned text = (Spanned) tips.getText();
        String privacy = AppRunner.app().getString(R.string.register_contract_private);
        // indexOf gives where the link text starts, for example 40, and getSpans(40, 41) then
        // returns the spans that cover that first character. If the text is missing, at is -1, the
        // span array is empty and [0] throws.
        int at = text.toString().indexOf(privacy);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(tips);

        Activity web = AppRunner.follow(top);
        assertEquals(WebActivity.class, web.getClass());
        WebView webView = web.findViewById(R.id.web_view);
        // The expected URL is the policy URL format string filled with the saved language tag.
        assertEquals(AppRunner.app().getString(R.string.register_contract_private_url, LanguageUtils.getSavedLanguageTag()),
                shadowOf(webView).getLastLoadedUrl());
        // The screen text is passed as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(AppRunner.screen(web), AppRunner.screen(web).contains(privacy));
    }
}
