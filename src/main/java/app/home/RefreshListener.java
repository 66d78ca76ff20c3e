/*
 * Handles swipe-to-refresh for two screens. The constructor used sets mode, and onRefresh casts
 * binding and owner to match it. Each refresh hides the spinner at once and then calls refresh on
 * the owning fragment.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.RequestParams;
import com.si.simembers.databinding.FragmentMainCommonModulesBinding;
import com.si.simembers.databinding.FragmentMainTabWebviewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 0 for the common modules screen, 1 for the web tab; any value other than 0 takes the web tab
     * branch.
     */
    public final int mode;
    public final Object binding;
    public final Object owner;

    @Override
    public final void onRefresh() {
        switch (mode) {
            case 0: {
                FragmentMainCommonModulesBinding binding3 = (FragmentMainCommonModulesBinding) binding;
                RequestParams fragment = (CommonModulesFragment) owner;
                Intrinsics.checkNotNullParameter(binding3, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The spinner is cleared before refresh is called, not after the reload.
                binding3.swipeRefresh.setRefreshing(false);
                fragment.refresh();
                return;
            }
            default: {
                FragmentMainTabWebviewBinding binding2 = (FragmentMainTabWebviewBinding) binding;
                RequestParams fragment = (MainWebTabFragment) owner;
                Intrinsics.checkNotNullParameter(binding2, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding2.swipeRefresh.setRefreshing(false);
                fragment.refresh();
                return;
            }
        }
    }

    /**
     * Binding and owner must match the mode, since onRefresh casts both according to it.
     */
    public RefreshListener(FragmentMainCommonModulesBinding binding, CommonModulesFragment owner) {
        this.mode = 0;
        this.binding = binding;
        this.owner = owner;
    }

    public RefreshListener(FragmentMainTabWebviewBinding binding, MainWebTabFragment owner) {
        this.mode = 1;
        this.binding = binding;
        this.owner = owner;
    }
}
