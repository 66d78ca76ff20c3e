/*
 * Checks PriceFormat: prices get comma thousands grouping, zero stays "0", and a percent keeps its
 * value with a % sign.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceFormatTest {

    @Test
    public void pricesGroupThousandsAndPercentsKeepTheirValue() {
        assertEquals("1,234,567", PriceFormat.formatPrice(1234567));
        assertEquals("0", PriceFormat.formatPrice(0));
        assertEquals("15%", PriceFormat.formatPercent(15));
    }
}
