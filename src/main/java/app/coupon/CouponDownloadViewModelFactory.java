/*
 * Returns a new CouponDownloadViewModel for any requested class, so the cast to T holds only when
 * callers ask for that class.
 */
package app.coupon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CouponDownloadViewModelFactory
implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CouponDownloadViewModel();
    }
}
