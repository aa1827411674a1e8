/*
 * Drives two withdrawal-security flows through the real activities. The first binds a bank card
 * for a user with no payout account, which leads on to phone verification. The second resets the
 * withdrawal password with a phone code. Each test signs in a fresh account and moves between
 * screens with AppRunner.follow. Each checks what the screens enable and what the server store
 * recorded, such as verification codes keyed by phone number.
 */
package com.melnetro.worldtalk.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.worldtalk.AppRunner;
import com.melnetro.worldtalk.TestAccounts;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.MineWalletInfo;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.ui.mine.wallet.account.WalletAccountActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account.BindAliPayOrBankActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.bank.BankListActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.phone.WithDrawBindPhoneActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword.ForgetWithdrawPasswordActivity;
import com.melnetro.worldtalk.ui.mine.wallet.withdraw.password.SetWithdrawPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class WithdrawSecurityTest {

    /**
     * With no payout account yet, a Chinese user adds a bank card (bank picked from the
     * list); binding first asks to verify the phone entered, which gets a code.
     */
    @Test
    public void bindBankCardAsksToVerifyPhone() throws Exception {
        // A Chinese user who signed up by e-mail, so with no phone number.
        Store.User me = TestAccounts.newUser("Bao", 0);
        // Country and e-mail are put on the profile before sign-in, so the signed-in session
        // carries them.
        me.profile.addProperty("country", "CN");
        me.profile.addProperty("email", "bao@example.com");
        TestAccounts.signIn(me);

        Intent intent = new Intent(AppRunner.app(), WalletAccountActivity.class);
        // The accounts screen reads its data as JSON from the "bundle_all" extra. An empty
        // MineWalletInfo serialized with the app's own Gson lists no accounts, which is why the
        // empty view must be visible.
        intent.putExtra("bundle_all", MyApp.getInstance().getGson().toJson(new MineWalletInfo()));
        Activity accounts = AppRunner.follow(AppRunner.start(intent));
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.ll_empty).getVisibility());
        accounts.findViewById(R.id.ll_add_wallet_account).performClick();
        // follow returns the activity started by the add click, which must be the bind screen.
        Activity bind = AppRunner.follow(accounts);
        assertEquals(BindAliPayOrBankActivity.class, bind.getClass());

        bind.findViewById(R.id.lyt_bank).performClick();
        // Idling the main looper runs the work posted by the bank tap, so the bank form is in
        // place before its select row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(R.id.lyt_select_bank).performClick();
        Activity banks = AppRunner.follow(bind);
        assertEquals(BankListActivity.class, banks.getClass());
        RecyclerView list = banks.findViewById(R.id.rcv);
        // The second row (index 1) is picked. Its label is kept so it can be compared with what
        // the bind screen shows once the result comes back.
        String bank = ((TextView) list.getChildAt(1).findViewById(R.id.txt)).getText().toString();
        list.getChildAt(1).performClick();
        AppRunner.follow(banks);
        // The bank list's result is delivered by hand: the bind activity receives the result code
        // and intent that the list set before finishing.
        shadowOf(bind).receiveResult(new Intent(bind, BankListActivity.class),
                shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals(bank, ((TextView) bind.findViewById(R.id.txt_bank_chinese_name)).getText().toString());

        ((EditText) bind.findViewById(R.id.edt_bank_chinese_name_user)).setText("Wang Bao");
        ((EditText) bind.findViewById(R.id.edt_bank_chinese_id_card)).setText("110101199003077777");
        // With name and ID filled but no card number, bind stays disabled. Adding the card number
        // enables it, so the button waits on that field.
        assertFalse(bind.findViewById(R.id.txt_bind).isEnabled());
        ((EditText) bind.findViewById(R.id.edt_bank_chinese_card_num)).setText("6222020200112233445");
        assertTrue(bind.findViewById(R.id.txt_bind).isEnabled());
        ((EditText) bind.findViewById(R.id.edt_phone)).setText("13900001234");
        // The user allows reading the phone state when the code screen asks.
        shadowOf(AppRunner.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The bind tap with a phone number entered must open the verify screen, which asks the
        // server for a code.
        bind.findViewById(R.id.txt_bind).performClick();
        Activity verify = AppRunner.follow(bind);

        assertEquals(WithDrawBindPhoneActivity.class, verify.getClass());
        // The store keys sent codes by phone number, so a non-null entry shows a code went to the
        // number typed above.
        assertNotNull(AppRunner.server().store.verifyCodes.get("13900001234"));
    }

    /**
     * Resetting the withdrawal password: a wrong code is refused, the code sent to the
     * phone opens the password screen, whose confirm needs exactly six digits.
     */
    @Test
    public void resetPasswordAfterPhoneCode() throws Exception {
        TestAccounts.signIn(TestAccounts.newUser("Bea", 0));
        Store store = AppRunner.server().store;

        Intent intent = new Intent(AppRunner.app(), ForgetWithdrawPasswordActivity.class);
        // Phone and nation code arrive as extras. Opening the screen alone must send a code, which
        // is checked before any button is tapped.
        intent.putExtra("bundle_phone", "13900005678");
        intent.putExtra("bundle_nation_code", "86");
        Activity forget = AppRunner.follow(AppRunner.start(intent));
        Store.VerifyCode sent = store.verifyCodes.get("13900005678");
        assertNotNull(sent);

        EditText code = forget.findViewById(R.id.edt_code);
        // The wrong code is picked so it always differs from the sent one: "111111" if the real
        // code happens to be "000000", otherwise "000000".
        code.setText(sent.code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.txt_confirm).performClick();
        // A refused code starts no new screen, so follow still returns the same activity.
        assertEquals(forget, AppRunner.follow(forget));

        code.setText(sent.code);
        forget.findViewById(R.id.txt_confirm).performClick();
        Activity password = AppRunner.follow(forget);
        assertEquals(SetWithdrawPasswordActivity.class, password.getClass());

        EditText digits = password.findViewById(R.id.edt_password);
        // Five digits keep confirm disabled and six enable it.
        digits.setText("12345");
        assertFalse(password.findViewById(R.id.txt_confirm).isEnabled());
        digits.setText("123456");
        assertTrue(password.findViewById(R.id.txt_confirm).isEnabled());
    }
}
