package app.core.chat.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Discount arithmetic for price lists.
 */
public class DiscountCalculator {

    /**
     * The part of base that a discount given in percent takes off, rounded half up to scale
     * decimals: 20 percent of 10.0 with scale 1 gives 2.0.
     */
    public static double calculate(int percent, double base, int scale) {
        BigDecimal value = new BigDecimal(percent).multiply(new BigDecimal(Double.toString(base)))
                .divide(new BigDecimal(100));
        return value.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
