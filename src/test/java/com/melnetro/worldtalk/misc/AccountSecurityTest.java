/*
 * Two account-security flows, each reached by taps from settings through security(). The first
 * types the old and new passwords and confirms. It then checks that the store accepts the MD5 of
 * the new password and that the screen finishes. The second types a new phone number and asks for
 * a code. The slider is passed by calling DragImageView's private listener with the server's
 * stored answer. The code is read from the store and confirmed, and the store's phone must change.
 * pause() runs between typing and each guarded tap.
 */
package com.melnetro.worldtalk.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.set.AccountSecurityActivity;
import com.melnetro.worldtalk.ui.set.password.ResetPasswordActivity;
import com.melnetro.worldtalk.ui.set.phone.ReplacePhoneActivity;
import com.melnetro.worldtalk.widget.verify.DragImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.util.Md5Utils;
import server.Store;

/** Account security -> change the login password; replace the bound phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Test
    public void changesTheLoginPassword() throws Exception {
        Activity security = security("13900000109", "secret109");
        String me = AppRunner.server().store.findByPhone("13900000109").talkId;
        assertTrue(security.findViewById(R.id.updatePsd).isShown());
        // The entry is found by the text of the change-password title string, not by id.
        AppRunner.click(security, security.getString(R.string.change_password_title));
        Activity reset = AppRunner.follow(security);
        assertTrue(AppRunner.screen(reset), reset instanceof ResetPasswordActivity);

        ((EditText) reset.findViewById(R.id.edt_password_old)).setText("secret109");
        ((EditText) reset.findViewById(R.id.edt_password_new)).setText("newpass109");
        reset.findViewById(R.id.txt_confirm).performClick();
        AppRunner.follow(reset);
        // The store is checked with Md5Utils.md5 of the new plain password.
        assertTrue(AppRunner.server().store.user(me).checkPassword(Md5Utils.md5("newpass109")));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void replacesTheBoundPhone() throws Exception {
        Store store = AppRunner.server().store;
        Activity security = security("13900000110", "secret110");
        String me = store.findByPhone("13900000110").talkId;
        // This view id opens the phone-replacement screen, as the next check asserts.
        security.findViewById(R.id.settingChangePassword).performClick();
        Activity replace = AppRunner.follow(security);
        assertTrue(AppRunner.screen(replace), replace instanceof ReplacePhoneActivity);

        String newPhone = "13900001110";
        ((EditText) replace.findViewById(R.id.et_phone_input)).setText(newPhone);
        // Without the pause the send tap can land while the click guard still blocks it.
        pause();
        replace.findViewById(R.id.text_send_code).performClick();
        AppRunner.follow(replace);
        // The slider: the piece is dropped where the server put it, which sends the code.
        assertNotNull("slider dialog", AppRunner.dialog());
        // sliderAnswers is keyed by the new phone here, the number the code goes to.
        slide(AppRunner.dialog().findViewById(R.id.drag_image), store.sliderAnswers.get(newPhone));
        AppRunner.follow(replace);
        // codeFor stays null until a code has been sent to that number.
        String code = store.codeFor(newPhone);
        assertNotNull("code sent", code);

        ((EditText) replace.findViewById(R.id.et_code_input)).setText(code);
        pause();
        replace.findViewById(R.id.text_ensure).performClick();
        AppRunner.follow(replace);
        // The user record's "phone" field must now hold the new number.
        assertEquals(newPhone, store.user(me).get("phone"));
        assertTrue(replace.isFinishing());
    }

    /** Signs in and opens Me -> Settings -> Account security by taps. */
    private static Activity security(String phone, String password) throws Exception {
        // signInToSettings lands on the settings screen, and the security entry is then tapped by
        // its label string.
        Activity settings = TestAccounts.signInToSettings(phone, password);
        AppRunner.click(settings, settings.getString(R.string.Account_Security));
        Activity security = AppRunner.follow(settings);
        assertTrue(AppRunner.screen(security), security instanceof AccountSecurityActivity);
        return security;
    }

    /** Lets the click guards (butterknife's posted re-enable) pass. */
    private static void pause() throws InterruptedException {
        // A real 600 ms sleep, then idling the main looper, so posted tasks due by then run.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a finished drag reports: the piece's left edge as a fraction of the image width. */
    private static void slide(DragImageView view, double x) throws Exception {
        // The private field "dragListener" is read by reflection and onProgress is called with x,
        // skipping touch handling. Renaming the field breaks this with NoSuchFieldException.
        Field listener = DragImageView.class.getDeclaredField("dragListener");
        listener.setAccessible(true);
        ((DragImageView.DragListenner) listener.get(view)).onProgress((float) x);
    }
}
