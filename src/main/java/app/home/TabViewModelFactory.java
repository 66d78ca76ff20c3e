/*
 * Creates a tab's view model from its scheme. TabItem.TabType.Companion.from maps the scheme to
 * one of seven types, and each type gets a new view model built with the same scheme and path. The
 * requested class is only checked for null and the cast to T is unchecked, so the caller must ask
 * for the class that matches the scheme. An unknown scheme yields null.
 */
package app.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.si.simembers.model.TabItem;

import kotlin.jvm.internal.Intrinsics;

public final class TabViewModelFactory implements ViewModelProvider.Factory {

    public final String path;
    public final String scheme;

    /**
     * scheme must be non-null, while path is stored without a check and may be null.
     */
    public TabViewModelFactory(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "scheme");
        this.scheme = str;
        this.path = str2;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        TabItem.TabType from = TabItem.TabType.Companion.from(this.scheme);
        if (from == null) {
            return null;
        }
        switch (from) {
            case Live:
                return (T) new LiveViewModel(this.scheme, this.path);
            case Home:
                return (T) new HomeViewModel(this.scheme, this.path);
            case Event:
                return (T) new EventViewModel(this.scheme, this.path);
            case Best:
                return (T) new BestViewModel(this.scheme, this.path);
            case Big:
                return (T) new BigPromoViewModel(this.scheme, this.path);
            case Deal:
                return (T) new DealViewModel(this.scheme, this.path);
            case Magazine:
                return (T) new MagazineViewModel(this.scheme, this.path);
            default:
                return null;
        }
    }
}
