package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceFormatTest {

    @Test
    public void launcherOpensSplash() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("com.si.simembers.SplashActivity", launch.getComponent().getClassName());
    }

    @Test
    public void pricesGroupThousandsAndPercentsKeepTheirValue() {
        assertEquals("1,234,567", PriceFormat.formatPrice(1234567));
        assertEquals("0", PriceFormat.formatPrice(0));
        assertEquals("15%", PriceFormat.formatPercent(15));
    }
}
