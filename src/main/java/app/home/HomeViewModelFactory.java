/*
 * ViewModelProvider factory that builds a BestViewModel when kind is 0 and a HomeViewModel for any
 * other kind, passing the stored scheme and path. The requested class is null-checked but not used
 * to choose the type.
 */
package app.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final String scheme;
    public final String path;

    public HomeViewModelFactory(String scheme, String path, int i) {
        this.kind = i;
        if (i != 1) {
            Intrinsics.checkNotNullParameter(scheme, "scheme");
            this.scheme = scheme;
            this.path = path;
            return;
        }
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        this.scheme = scheme;
        this.path = path;
    }

    @Override
    public ViewModel create(Class cls) {
        // HomeModuleFragment passes kind 1, which falls to the default branch and yields a
        // HomeViewModel.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new BestViewModel(scheme, path);
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new HomeViewModel(scheme, path);
        }
    }
}
