package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money amounts.
 */
public class ArithUtils {

    /**
     * a × b rounded half-up to scale decimals: mul(150, 0.01, 2) gives 1.5.
     */
    public static double mul(double a, double b, int scale) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)))
                .setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
