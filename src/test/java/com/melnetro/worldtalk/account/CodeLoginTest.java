/*
 * Logs in with a phone number and an SMS code. The test selects code mode, types the phone and
 * taps "get code", which brings up the slider dialog. The slider is answered with the value the
 * store recorded for this phone, after which a code exists in the store. That code is entered,
 * login() is called, and the main screen must follow. The static pause and slide helpers are also
 * used by the other account tests.
 */
package com.melnetro.worldtalk.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.login.LoginUmengActivity;
import com.melnetro.worldtalk.ui.main.MainActivity;
import com.melnetro.worldtalk.widget.verify.DragImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.util.AvatarUtil;
import server.Store;

/** Phone + SMS code (sent after the slider check) logs in. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    static final String PHONE = "13900000012";

    @Test
    public void smsCodeLogsIn() throws Exception {
        Store store = AppRunner.server().store;
        TestAccounts.account(PHONE, "secret12");
        TestAccounts.startApp();
        Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginUmengActivity.class));
        // Switches the form from password login to code login before the phone is typed.
        login.findViewById(R.id.btn_verCode_login_select).performClick();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(PHONE);
        // Without this pause, the code tap would fall inside the click guards and be ignored.
        pause();
        login.findViewById(R.id.tv_login_input_code).performClick();
        AppRunner.follow(login);

        // The slider: the piece is dropped where the server put it.
        assertNotNull("slider dialog", AppRunner.dialog());
        // store.sliderAnswers holds the fraction the server expects for this phone; slide hands it
        // to the drag listener as a finished drag would.
        slide(AppRunner.dialog().findViewById(R.id.drag_image), store.sliderAnswers.get(PHONE));
        AppRunner.follow(login);
        // The code only appears in the store after the slider answer has been accepted.
        String code = store.codeFor(PHONE);
        assertNotNull("code sent", code);

        ((EditText) login.findViewById(R.id.et_login_input_code)).setText(code);
        login.findViewById(R.id.image_contract_is_selected).setSelected(true);
        ((LoginUmengActivity) login).login();
        // follow returns the activity on top once the app has settled, which must be the main
        // screen.
        Activity top = AppRunner.follow(login);
        assertTrue(AvatarUtil.isLoggedIn());
        assertTrue(AppRunner.screen(top), top instanceof MainActivity);
    }

    /** Lets the click guards (butterknife's posted re-enable, the 500 ms throttle) pass. */
    static void pause() throws InterruptedException {
        // 600 ms is longer than the 500 ms throttle.
        Thread.sleep(600);
        // Runs main-looper tasks posted during the sleep, such as the re-enable, which would
        // otherwise stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a finished drag reports: the piece's left edge as a fraction of the image width. */
    static void slide(DragImageView view, double x) throws Exception {
        // dragListener is a private field read by reflection; renaming it in DragImageView makes
        // this throw NoSuchFieldException. The double is narrowed to float for onProgress.
        Field listener = DragImageView.class.getDeclaredField("dragListener");
        listener.setAccessible(true);
        ((DragImageView.DragListenner) listener.get(view)).onProgress((float) x);
    }
}
