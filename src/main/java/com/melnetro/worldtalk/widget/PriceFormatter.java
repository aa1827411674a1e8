package com.melnetro.worldtalk.widget;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Price text for product lists: at most two decimals, no trailing zeros ("6", "6.5", "6.99"),
 * always with a dot as decimal separator.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(float price) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(price);
    }
}
