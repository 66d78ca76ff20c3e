/*
 * Shows the big promotion screen as a list of modules on top of CommonModulesFragment. The
 * constructor sets up a lazily created BigPromoViewModel scoped to this fragment. Its factory gets
 * the fragment's scheme and its path with the leading slash removed. setupRecyclerView watches the
 * presenter's promotion and pick streams and the main view model's promotion result, each through
 * a PromotionObserver with its own code. buildModuleList turns a BigPromotionResponse into ordered
 * ModuleData, appends a footer, and passes the list to decorateModules and then setModules.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.si.simembers.R;
import com.si.simembers.model.Area;
import com.si.simembers.model.big_promotion.BigPromoGoods;
import com.si.simembers.model.big_promotion.BigPromotionResponse;
import com.si.simembers.model.big_promotion.WhatsOn;
import com.si.simembers.ui.main.ModuleData;

import app.clearcache.PushViewModel;
import app.ui.events.PickEvent;
import app.fragments.RequestParams;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import app.logging.Logger;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BigPromoFragment extends CommonModulesFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved on first getValue, so the view model is created by the first getPresenter call, not
     * when the fragment is constructed.
     */
    public final Lazy viewModel;

    public BigPromoFragment() {
        // Builds the view model factory from this fragment's scheme and path.
        final class PathProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The fragment itself supplies scheme and path. removePrefix drops one leading
                // slash only, so "/promo/main" becomes "promo/main" and a path without a slash
                // passes unchanged.
                RequestParams params = BigPromoFragment.this;
                return new TabViewModelFactory(
                        params.scheme,
                        kotlin.text.StringsKt.removePrefix(params.path, "/")
                );
            }

            PathProvider() {
                super(0);
            }
        }
        // FragmentProvider returns this fragment, making it the ViewModelStoreOwner, so the view
        // model is kept in this fragment's store.
        Function0 producer = new FragmentProvider(this);
        // The default creation extras are read only when the view model is actually created.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BigPromoViewModel.class),
                new ViewModelStoreProducer(producer), () -> getDefaultViewModelCreationExtras(), new PathProvider());
    }

    @Override
    public boolean isCachedData() {
        // Reads the shared AppState.bigPromotionLoading, which BigPromoViewModel.loadData finishes
        // after each value it receives.
        return app.data.AppState.bigPromotionLoading.isPending();
    }

    @Override
    public void onEventLoaded(PickEvent pickEvent) {
        Logger.log("BigPromoModuleFragment Pick Event >> " + pickEvent);

        PushViewModel pushViewModel = getPresenter();
        // Throws NullPointerException if getPresenter yields null; otherwise the pick request goes
        // to the view model.
        Objects.requireNonNull(pushViewModel);
        pushViewModel.requestPick(pickEvent);
    }

    @Override
    public void setupRecyclerView() {
        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed. The codes 1, 0 and 2 tell each PromotionObserver which source it reads.
        getPresenter().bigPromoLiveData.observe(getViewLifecycleOwner(), new PromotionObserver(this, 1));
        getMainViewModel().bigPromotionResult.observe(getViewLifecycleOwner(), new PromotionObserver(this, 0));
        getPresenter().pickLiveData.observe(getViewLifecycleOwner(), new PromotionObserver(this, 2));
    }

    @Override
    public void setupToolbar() {
        ViewGroup container = this.getBinding().list;
        Context context = this.requireContext();
        int color = ContextCompat.getColor(context, R.color.black);
        container.setBackground(new ColorDrawable(color));
    }

    @Override
    public BigPromoViewModel getPresenter() {
        return (BigPromoViewModel)viewModel.getValue();
    }

    public final void buildModuleList(BigPromotionResponse response) {
        ArrayList<ModuleData> modules = new ArrayList<>();
        List<Area> areaList = response.getAreaList();
        if (areaList != null) {
            // Areas are visited in the order AreaIndexComparator gives, and that order becomes the
            // module order; a null area list leaves the result empty.
            Iterator<Area> iterator = CollectionsKt.sortedWith(areaList, new AreaIndexComparator<>()).iterator();
            while (iterator.hasNext()) {
                String areaId = iterator.next().getAreaId();
                // Areas without an id are skipped, and ids other than the five handled below add
                // nothing.
                if (areaId == null)
                    continue;
                // Declared inside the loop so each area starts with no items found.
                boolean hasItems = false;
                switch (areaId) {
                    case "bigPromoMainBanner":
                        List<BigPromotionResponse.BigPromoMainBanner> mainBannerList =
                                response.getBigPromoMainBanner();
                        // A missing banner list skips the area; otherwise only the first banner
                        // becomes a module, so three banners still yield one.
                        if (mainBannerList == null)
                            continue;
                        Iterator<BigPromotionResponse.BigPromoMainBanner> mainBannerIterator = CollectionsKt.take(mainBannerList, 1).iterator();
                        while (mainBannerIterator.hasNext()) {
                            modules.add(new ModuleData.BigPromoMainBannerData(mainBannerIterator.next(), java.util.UUID.randomUUID()));
                        }
                        break;
                    case "newArrival":
                        BigPromoGoods bigPromoNewArrivalGoods = response.getNewArrival();
                        if (bigPromoNewArrivalGoods != null) {
                            Collection bigPromoNewArrivalList = bigPromoNewArrivalGoods.getList();
                            if (bigPromoNewArrivalList != null && !bigPromoNewArrivalList.isEmpty()) {
                                hasItems = true;
                            }
                        }
                        if (hasItems) {
                            // The true flag marks the new-arrival block; goodsAdd builds the same
                            // module type with false.
                            modules.add(new ModuleData.BigPromoGoodsData(response.getNewArrival(), true, java.util.UUID.randomUUID()));
                        }
                        break;
                    case "goodsAdd":
                        BigPromoGoods goodsAdd = response.getGoodsAdd();
                        if (goodsAdd != null) {
                            Collection goodsAddList = goodsAdd.getList();
                            if (goodsAddList != null && !goodsAddList.isEmpty()) {
                                hasItems = true;
                            }
                        }
                        if (hasItems) {
                            modules.add(new ModuleData.BigPromoGoodsData(response.getGoodsAdd(), false, java.util.UUID.randomUUID()));
                        }
                        break;
                    // whatsOn and whatsOnAdd both become WhatsOnData and differ only in which
                    // response field they read.
                    case "whatsOn":
                        WhatsOn whatsOn = response.getWhatsOn();
                        if (whatsOn != null) {
                            Collection whatsOnList = whatsOn.getList();
                            if (whatsOnList != null && !whatsOnList.isEmpty()) {
                                hasItems = true;
                            }
                        }
                        if (hasItems) {
                            modules.add(new ModuleData.WhatsOnData(response.getWhatsOn(), java.util.UUID.randomUUID()));
                        }
                        break;
                    case "whatsOnAdd":
                        WhatsOn whatsOnAdd = response.getWhatsOnAdd();
                        if (whatsOnAdd != null) {
                            Collection whatsOnAddList = whatsOnAdd.getList();
                            if (whatsOnAddList != null && !whatsOnAddList.isEmpty()) {
                                hasItems = true;
                            }
                        }
                        if (hasItems) {
                            modules.add(new ModuleData.WhatsOnData(response.getWhatsOnAdd(), java.util.UUID.randomUUID()));
                        }
                        break;
                }
            }
        }

        // The footer follows at least one real module, so an empty response gives an empty list
        // rather than a lone footer.
        if (!modules.isEmpty()) {
            // Bottom spacing of 80dp after the last module.
            int height = (int) ((80 * Resources.getSystem().getDisplayMetrics().density));
            // The height is 80 times the system display density, truncated to int: density 2.75
            // gives 220 pixels, 1.33 gives 106.
            modules.add(new ModuleData.FooterModule2(height, java.util.UUID.randomUUID()));
        }

        // Modules are decorated before they are set, and setModules runs even for an empty list.
        decorateModules(modules);
        setModules(modules);
    }
}
