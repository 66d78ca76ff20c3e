/*
 * Formats numbers as grouped integer strings and integers as percentages; one shared DecimalFormat
 * serves every call.
 */
package app.ui;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class PriceFormat {

    public static final PriceFormat instance = null;
    /**
     * Pattern #,##0 groups thousands and drops fractions with HALF_EVEN rounding, so 1234567.8
     * becomes 1,234,568 where the locale uses commas.
     */
    public static final DecimalFormat krwFormat = new DecimalFormat("#,##0");

    public static final String formatPrice(Object price) {
        Intrinsics.checkNotNullParameter(price, "price");
        String result = krwFormat.format(price);
        Intrinsics.checkNotNullExpressionValue(result, "krwFormatter.format(price)");
        return result;
    }

    public static final String formatPercent(Integer percentage) {
        // A null percentage gives the text null%.
        return percentage + "%";
    }
}
