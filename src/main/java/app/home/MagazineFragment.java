/*
 * Shows the magazine tab. It creates a fragment-scoped MagazineViewModel through a factory built
 * from the fragment's scheme and path. It observes both that view model and the main view model
 * for magazine responses. Both observers end in showMagazine, which turns a response into an
 * ordered list of modules, decorates them and passes them to setModules.
 */
package app.home;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.si.simembers.model.magazine.MagazineResponse;
import com.si.simembers.ui.main.ModuleData;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

public final class MagazineFragment extends CommonModulesFragment {

    /**
     * Resolved on the first getValue. The factory lambda reads scheme and path only at that
     * moment, so both must be set before the view model is first used.
     */
    public final Lazy viewModel;

    public static final int INDEX_MARKER = 0;

    public MagazineFragment() {
        Function0 holderProvider = new Function0() {
            @Override
            public Object invoke() {
                int INDEX_MARKER = MagazineFragment.INDEX_MARKER;
                // Strips one leading slash from the path, so "/list" becomes "list".
                return new TabViewModelFactory(MagazineFragment.this.scheme, kotlin.text.StringsKt.removePrefix(
                        MagazineFragment.this.path, "/"
                ));
            }
        };

        // FragmentOwnerProvider returns this fragment and ViewModelStoreProvider reads its store,
        // so the view model lives in the fragment's own ViewModelStore.
        Function0 owner = new FragmentOwnerProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MagazineViewModel.class), new ViewModelStoreProvider(owner), () -> getDefaultViewModelCreationExtras(), holderProvider);
    }

    @Override
    public BaseTabViewModel getPresenter() {
        return (MagazineViewModel) viewModel.getValue();
    }

    /**
     * Registers two observers. Kind 1 receives a MagazineResponse directly from the tab's view
     * model; kind 0 unwraps a ConsumableEvent from the main view model's magazineResult.
     */
    @Override
    public void setupRecyclerView() {
        ((MagazineViewModel) viewModel.getValue()).magazine.observe(
                getViewLifecycleOwner(),
                new MagazineObserver(this, 1)
        );

        getMainViewModel().magazineResult.observe(getViewLifecycleOwner(), new MagazineObserver(this, 0));
    }

    @Override
    public boolean isCachedData() {
        return app.data.AppState.magazineLoading.isPending();
    }

    /**
     * Adds up to four modules in a fixed order: billboard, shortcut, hot issue and recommendation.
     * Each is skipped when its data is null or empty, so an empty response yields an empty list.
     */
    public final void showMagazine(MagazineResponse response) {
        ArrayList<ModuleData> modules = new ArrayList<>();

        List<MagazineResponse.MainBanner> magazinePanel = response.getMainBanner();

        if (magazinePanel != null && !magazinePanel.isEmpty()) {
            modules.add(new ModuleData.MagazineBillboardData(magazinePanel, java.util.UUID.randomUUID()));
        }

        List<MagazineResponse.QuickMenu> mgzQuickMenu = response.getMgzQuickMenu();

        if (mgzQuickMenu != null && !mgzQuickMenu.isEmpty()) {
            modules.add(new ModuleData.MagazineShortcutData(mgzQuickMenu, java.util.UUID.randomUUID()));
        }

        MagazineResponse.HotIssue mgzHotIssue = response.getMgzHotIssue();

        // true == (true ^ isEmpty()) holds exactly when the list is not empty.
        if (mgzHotIssue != null && mgzHotIssue.getList() != null
                && true == (true ^ mgzHotIssue.getList().isEmpty())) {
            modules.add(new ModuleData.HotIssueModule(mgzHotIssue, java.util.UUID.randomUUID()));
        }

        MagazineResponse.Recommended mgzRecom = response.getMgzRecom();

        if (mgzRecom != null && mgzRecom.getList() != null
                && true == (true ^ mgzRecom.getList().isEmpty())) {
            modules.add(new ModuleData.MagazineRecommendData(mgzRecom, java.util.UUID.randomUUID()));
        }

        // Decoration is applied to the list before it is handed to setModules.
        decorateModules(modules);

        setModules(modules);
    }
}
