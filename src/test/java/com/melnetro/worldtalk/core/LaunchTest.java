/*
 * A Robolectric test: after signing in, a fresh launch must open MainActivity without showing the
 * ContractDialog agreement.
 */
package com.melnetro.worldtalk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.widget.dialog.ContractDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Once signed in, the next start skips the agreement and the splash passes on to the main tabs. */
    @Test
    public void signedInUserLandsOnMainTabs() throws Exception {
        String talkId = TestAccounts.signIn("13800000001", "secret123");
        // The access token stored after sign-in is the talkId that signIn returns.
        assertEquals(talkId, MyApp.getInstance().getAccessToken());

        Activity top = AppRunner.launch();
        // Only a ContractDialog fails this check; having no dialog, or any other dialog, passes.
        assertFalse("no agreement dialog", AppRunner.dialog() instanceof ContractDialog);
        assertEquals(MainActivity.class, top.getClass());
    }
}
