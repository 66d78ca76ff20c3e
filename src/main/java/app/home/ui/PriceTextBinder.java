/*
 * Sets a TextView's text to the price formatted by PriceFormat.formatPrice.
 */
package app.home.ui;

import android.widget.TextView;

import app.ui.PriceFormat;

public final class PriceTextBinder {
    public static void setPriceText(int price, TextView tv) {
        tv.setText(PriceFormat.formatPrice(price));
    }
}
