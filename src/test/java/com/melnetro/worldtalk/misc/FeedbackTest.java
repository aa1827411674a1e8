/*
 * Signs in, types a message into the feedback screen's text box and taps the toolbar's right
 * button to send it. It then checks that the newest entry in the server store's feedback list has
 * that text and that the screen is finishing.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.set.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.google.gson.JsonObject;

/** Written feedback reaches the server and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendsFeedback() throws Exception {
        TestAccounts.signIn("13900000114", "secret114");
        Activity feedback = AppRunner.start(new Intent(AppRunner.app(), FeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.edt)).setText("Calls drop after a minute");
        feedback.findViewById(R.id.tv_toolbar_btn_right).performClick();
        AppRunner.follow(feedback);
        List<JsonObject> sent = AppRunner.server().store.feedbacks;
        // Only the last element is checked, so the assert still targets this send if the list
        // already held entries. With an empty list, size() - 1 is -1 and get throws.
        assertEquals("Calls drop after a minute", sent.get(sent.size() - 1).get("content").getAsString());
        assertTrue(feedback.isFinishing());
    }
}
