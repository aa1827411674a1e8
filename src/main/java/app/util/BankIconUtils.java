/*
 * Maps a bank's Chinese name to its icon resource by finding the name's index in BANK_NAMES and
 * reading the same index of BANK_ICONS.
 */
package app.util;

import android.text.TextUtils;

import com.melnetro.worldtalk.huawei.R;

/**
 * Banks offered for withdrawal and their icons; BANK_ICONS[i] belongs to BANK_NAMES[i].
 */
public class BankIconUtils {

    public static final String[] BANK_NAMES = {
            "中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行", "招商银行",
            "中国邮政储蓄银行", "中信银行", "中国光大银行", "中国民生银行", "兴业银行", "浦发银行",
            "平安银行", "华夏银行", "广发银行"
    };

    /**
     * Must keep the length and order of BANK_NAMES; a shorter array would throw
     * ArrayIndexOutOfBoundsException in getIconRes.
     */
    public static final int[] BANK_ICONS = {
            R.drawable.ic_bank_default, R.drawable.ic_bank_default, R.drawable.ic_bank_default,
            R.drawable.ic_bank_default, R.drawable.ic_bank_default, R.drawable.ic_bank_default,
            R.drawable.ic_bank_default, R.drawable.ic_bank_default, R.drawable.ic_bank_default,
            R.drawable.ic_bank_default, R.drawable.ic_bank_default, R.drawable.ic_bank_default,
            R.drawable.ic_bank_default, R.drawable.ic_bank_default, R.drawable.ic_bank_default
    };

    /**
     * The icon of the named bank; the generic bank icon for other names.
     */
    public static int getIconRes(String bankName) {
        if (!TextUtils.isEmpty(bankName)) {
            for (int i = 0; i < BANK_NAMES.length; i++) {
                // The given name is trimmed, but the match is otherwise exact and case-sensitive,
                // so surrounding spaces are ignored while any other difference falls back to the
                // default.
                if (BANK_NAMES[i].equals(bankName.trim())) {
                    return BANK_ICONS[i];
                }
            }
        }
        return R.drawable.ic_bank_default;
    }
}
