package app.base.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money conversions for the wallet.
 */
public class MoneyUtils {

    /**
     * Converts an amount of diamonds with the exchange rate and rounds half up to scale decimals:
     * 150 at rate 0.01 with scale 2 gives 1.5.
     */
    public static Double exchange(int amount, float rate, int scale) {
        BigDecimal value = new BigDecimal(amount).multiply(new BigDecimal(Float.toString(rate)));
        return value.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
