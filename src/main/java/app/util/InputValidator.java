package app.util;

import android.text.TextUtils;
import android.widget.EditText;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.huawei.R;

import java.util.regex.Pattern;

import app.apollo.GlobalConfig;
import melnetro.basecode.util.ToastUtil;

/**
 * Checks of the account inputs (phone, email, password, verify code) and the last account and
 * region used to sign in. Each check takes showToast: when set, an invalid value shows why.
 */
public class InputValidator {
    private static final String KEY_ACCOUNT = "input_saved_account";
    private static final String KEY_REGION = "input_saved_region";
    private static final String KEY_PHONE = "input_saved_phone";
    private static final String KEY_EMAIL = "input_saved_email";

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[0-9]{10}$");
    private static final Pattern DIGITS = Pattern.compile("^[0-9]+$");
    private static final Pattern CODE = Pattern.compile("^[0-9]{4,6}$");

    private static boolean fail(boolean showToast, int resId) {
        if (showToast) {
            ToastUtil.showShort(resId);
        }
        return false;
    }

    /**
     * Mainland numbers (code 86 or none) have 11 digits starting with 1; other regions need only
     * digits, within the configured lengths (6 to 15 when none are configured).
     */
    public static boolean checkPhone(String phone, boolean showToast, String nationCode) {
        if (TextUtils.isEmpty(phone)) {
            return fail(showToast, R.string.check_phone_invalid);
        }
        String code = nationCode == null ? "" : nationCode.replace("+", "").trim();
        if (code.isEmpty() || "86".equals(code)) {
            return CHINA_PHONE.matcher(phone).matches() || fail(showToast, R.string.check_phone_invalid);
        }
        int min = GlobalConfig.minPasswordLength > 0 ? GlobalConfig.minPasswordLength : 6;
        int max = GlobalConfig.maxPhoneLength > 0 ? GlobalConfig.maxPhoneLength : 15;
        if (!DIGITS.matcher(phone).matches() || phone.length() < min || phone.length() > max) {
            return fail(showToast, R.string.check_phone_invalid);
        }
        return true;
    }

    public static boolean checkEmail(String email, boolean showToast) {
        if (TextUtils.isEmpty(email) || !EMAIL.matcher(email.trim()).matches()) {
            return fail(showToast, R.string.check_email_invalid);
        }
        return true;
    }

    /**
     * 6 to 20 characters without spaces.
     */
    public static boolean checkPassword(String password, boolean showToast) {
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20 || password.contains(" ")) {
            return fail(showToast, R.string.check_password_invalid);
        }
        return true;
    }

    public static boolean checkVerifyCode(String code, boolean showToast) {
        if (TextUtils.isEmpty(code) || !CODE.matcher(code.trim()).matches()) {
            return fail(showToast, R.string.check_code_invalid);
        }
        return true;
    }

    /**
     * An email, or a phone number of any region; shows a toast when it is neither.
     */
    public static boolean checkAccount(String account) {
        if (checkEmail(account, false)) {
            return true;
        }
        if (!TextUtils.isEmpty(account) && DIGITS.matcher(account).matches() && account.length() >= 5) {
            return true;
        }
        return fail(true, R.string.check_phone_invalid);
    }

    /**
     * Both passwords valid and the new one different from the old one.
     */
    public static boolean checkPasswordChange(String oldPassword, String newPassword) {
        if (!checkPassword(oldPassword, true) || !checkPassword(newPassword, true)) {
            return false;
        }
        if (TextUtils.equals(oldPassword, newPassword)) {
            return fail(true, R.string.check_password_same);
        }
        return true;
    }

    public static void saveAccount(String account) {
        PrefsUtil.put(MyApp.getInstance(), KEY_ACCOUNT, account == null ? "" : account);
    }

    /**
     * The last account typed in, or "".
     */
    public static String getAccountOrEmpty() {
        return (String) PrefsUtil.get(MyApp.getInstance(), KEY_ACCOUNT, "");
    }

    /**
     * Remembers the region (ISO code) of the last sign-in.
     */
    public static void savePassword(String regionLocale) {
        PrefsUtil.put(MyApp.getInstance(), KEY_REGION, regionLocale == null ? "" : regionLocale);
    }

    /**
     * The region (ISO code) of the last sign-in, or "".
     */
    public static String getSavedAccount() {
        return (String) PrefsUtil.get(MyApp.getInstance(), KEY_REGION, "");
    }

    public static void saveCredentials(String phone, String email) {
        PrefsUtil.put(MyApp.getInstance(), KEY_PHONE, phone == null ? "" : phone);
        PrefsUtil.put(MyApp.getInstance(), KEY_EMAIL, email == null ? "" : email);
        if (!TextUtils.isEmpty(phone)) {
            saveAccount(phone);
        } else if (!TextUtils.isEmpty(email)) {
            saveAccount(email);
        }
    }

    /**
     * Puts the last account into the input, cursor at the end.
     */
    public static void prefillAccount(EditText editText) {
        String account = getAccountOrEmpty();
        if (editText != null && !TextUtils.isEmpty(account)) {
            editText.setText(account);
            editText.setSelection(account.length());
        }
    }
}
