package com.cyrebex.selftestplatfrom.util;

import java.text.DecimalFormat;

/**
 * Prices as shown in the store: a yuan sign, then the amount with two decimals ("¥12.50").
 */
public class PriceConverter {
    private static final PriceConverter INSTANCE = new PriceConverter();

    private PriceConverter() {
    }

    public static PriceConverter getInstance() {
        return INSTANCE;
    }

    public String formatPrice(double price) {
        // There are always two decimals and at least one integer digit: 0.5 gives "¥0.50".
        // DecimalFormat rounds half-even, so 0.125 gives "¥0.12".
        return "¥" + new DecimalFormat("0.00").format(price);
    }
}
