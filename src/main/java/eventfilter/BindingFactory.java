/*
 * Builds the event filter view binding from a fragment's root view for the binding delegate.
 * requireView throws while the fragment has no view, so the binding can only be read between view
 * creation and destruction, as onViewCreated does.
 */
package eventfilter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.si.simembers.databinding.FragmentEventFilterBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Fragment fragment = (Fragment) obj;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        View view = fragment.requireView();
        return FragmentEventFilterBinding.bind(view);
    }
}
