package app.home;

import androidx.fragment.app.Fragment;

/**
 * Returns the same fragment on every call; ViewModelStoreProducer casts it to k0_2.
 */
public final class FragmentOwnerProducer extends ud.j_2 implements td.a_2 {

    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
