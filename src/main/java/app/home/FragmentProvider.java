package app.home;

import androidx.fragment.app.Fragment;

import functions.Callback;
import runtime.Lambda;

/**
 * Returns the same wrapped fragment on every call. It serves as the owner producer for the view
 * model store.
 */
public final class FragmentProvider extends Lambda implements Callback {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
