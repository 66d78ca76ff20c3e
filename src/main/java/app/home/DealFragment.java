/*
 * Shows deal goods as a list of modules backed by a lazily created DealViewModel.
 * setupRecyclerView registers two DealObserver instances, and both feed responses into
 * bindDealResponse. bindDealResponse turns goods, colGoods and planShop entries into GoodsModule
 * entries, drops expired ones, and appends a footer when any remain. The list then goes through
 * decorateModules and setModules. Each module carries a callback that ends in removeItem, which
 * submits a rebuilt list to the adapter without the given position.
 */
package app.home;

import android.content.res.Resources;

import com.si.simembers.model.deal.DealResponse;
import com.si.simembers.ui.main.ModuleData;

import app.logging.Logger;
import app.fragments.RequestParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DealFragment extends CommonModulesFragment {

    public static final int INITIAL_STATE = 0;

    /**
     * Resolved on the first getValue call; getPresenter and setupRecyclerView both read the same
     * instance.
     */
    public final kotlin.Lazy viewModel;

    public DealFragment() {
        super();

        // Passed as the factory producer to createViewModelLazy, so it runs only when the view
        // model is first created, not when the fragment is constructed.
        class ScreenRequestFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            ScreenRequestFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The fragment is its own RequestParams, so scheme and path are read at view model
                // creation time rather than in the constructor.
                RequestParams params = DealFragment.this;
                String name = params.scheme;
                // For example "/deal" becomes "deal"; a path without a leading slash passes
                // through unchanged.
                String path = kotlin.text.StringsKt.removePrefix(params.path, "/");
                return new TabViewModelFactory(name, path);
            }
        }

        final ScreenRequestFactory screenFactory = new ScreenRequestFactory();

        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        ViewModelStoreProducer producer = new ViewModelStoreProducer(ownerProducer);
        // Creation extras also come lazily from getDefaultViewModelCreationExtras.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DealViewModel.class), producer, () -> getDefaultViewModelCreationExtras(), screenFactory);
    }

    /**
     * Called through the RemoveItemRef callbacks with an adapter position; the adapter is updated
     * only through submitModules, never by editing its current items in place.
     */
    public static final void removeItem(DealFragment fragment, int i) {
        Objects.requireNonNull(fragment);
        // A negative position or one at or past the size, including any position on an empty list,
        // only logs, e.g. "position = 5, size = 3", and returns.
        if (i < 0 || fragment.getAdapter().items.isEmpty()
                || fragment.getAdapter().items.size() <= i) {
            Logger.logError(new StringBuilder("position = ").append(i).append(", size = ").append(fragment.getAdapter().items.size()).toString());
            return;
        }

        Iterable moduleIterable = fragment.getAdapter().items;
        // collectionSizeOrDefault uses the size for a Collection and 10 as initial capacity
        // otherwise.
        Collection data = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(moduleIterable, 10));
        final Iterator moduleIterator = moduleIterable.iterator();

        while (moduleIterator.hasNext()) {
            ((Collection) data).add(((ModuleData) moduleIterator.next()).deepCopy());
        }

        // i is an int, so remove resolves to remove(int index) and drops the element at that
        // position, not an equal element.
        data = (List) kotlin.collections.CollectionsKt.toMutableList((List) data);
        ((List) data).remove(i);
        ModuleAdapter adapter = fragment.getAdapter();
        Iterable list = (List) data;
        Collection destination = new ArrayList();
        final Iterator iterator2 = list.iterator();

        // Non-goods modules are kept; a GoodsModule whose deal reports expired is also dropped
        // here, so the submitted list can shrink by more than one.
        while (iterator2.hasNext()) {
            Object element = iterator2.next();
            boolean conditionA = true;
            ModuleData moduleData = (ModuleData) element;
            if (moduleData instanceof ModuleData.GoodsModule) {
                conditionA = !((ModuleData.GoodsModule) moduleData).getDeal().isExpired();
            }
            if (conditionA) {
                destination.add(element);
            }
        }

        adapter.submitModules((List) destination);
    }

    @Override
    public BaseTabViewModel getPresenter() {
        return (DealViewModel) viewModel.getValue();
    }

    @Override
    public boolean isCachedData() {
        return app.data.AppState.dealLoading.isPending();
    }

    /**
     * Both observers are tied to the view lifecycle. Kind 1 takes raw DealResponse values from the
     * view model's deal, and kind 0 takes ConsumableEvent values from the main view model's
     * dealResult.
     */
    @Override
    public void setupRecyclerView() {
        ((DealViewModel) viewModel.getValue()).deal.observe(getViewLifecycleOwner(), new DealObserver(this, 1));
        getMainViewModel().dealResult.observe(getViewLifecycleOwner(), new DealObserver(this, 0));
    }

    public final void bindDealResponse(DealResponse dealResponse) {
        // A null response leaves the current modules unchanged.
        if (dealResponse != null) {
            final ArrayList<ModuleData> modules = new ArrayList<>();
            final Iterable goodsList = dealResponse.getGoodsList();
            if (goodsList != null) {

                final Iterator goodsIterator = goodsList.iterator();

                while (goodsIterator.hasNext()) {
                    DealResponse.Goods goods = (DealResponse.Goods) goodsIterator.next();
                    // Goods are converted to ColGoods so both lists build GoodsData the same way.
                    DealResponse.ColGoods colGoods = goods.toColGoods();
                    ModuleData.GoodsModule.GoodsData goodsData = new ModuleData.GoodsModule.GoodsData(colGoods);
                    // Each module gets a fresh random UUID and a removal callback bound to this
                    // fragment.
                    ModuleData.GoodsModule module = new ModuleData.GoodsModule(goodsData, new RemoveItemRefA(this), java.util.UUID.randomUUID());
                    // Expired deals never enter the list, the same rule removeItem applies later.
                    if (!module.getDeal().isExpired()) {
                        modules.add(module);
                    }
                }
            }

            final Iterable colGoodsList = dealResponse.getColGoodsList();
            if (colGoodsList != null) {
                final Iterator colGoodsIterator = colGoodsList.iterator();

                while (colGoodsIterator.hasNext()) {
                    DealResponse.ColGoods colGoods = (DealResponse.ColGoods) colGoodsIterator.next();
                    ModuleData.GoodsModule.GoodsData goodsData = new ModuleData.GoodsModule.GoodsData(colGoods);
                    ModuleData.GoodsModule module = new ModuleData.GoodsModule(goodsData, new RemoveItemRefB(this), java.util.UUID.randomUUID());
                    if (!module.getDeal().isExpired()) {
                        modules.add(module);
                    }
                }
            }

            final Iterable planShopList = dealResponse.getPlanShopList();
            if (planShopList != null) {
                final Iterator planShopIterator = planShopList.iterator();

                while (planShopIterator.hasNext()) {
                    DealResponse.PlanShop shop = (DealResponse.PlanShop) planShopIterator.next();
                    // A null entry in planShopList throws here.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shop, "planShop");
                    String txt = shop.getTxt();
                    // Null text, image, link, sale times and subGoods become empty values, so
                    // GoodsData gets no null for these fields; flagList is passed as returned.
                    String title = txt == null ? "" : txt;
                    String subTxt = shop.getSubTxt();
                    String subTitle = subTxt == null ? "" : subTxt;
                    String imgPath = shop.getImgPath();
                    String image = imgPath == null ? "" : imgPath;
                    String linkUrl = shop.getLinkUrl();
                    String link = linkUrl == null ? "" : linkUrl;
                    String saleStartDtime = shop.getSaleStartDtime();
                    String saleStart = saleStartDtime == null ? "" : saleStartDtime;
                    String saleEndDtime = shop.getSaleEndDtime();
                    String saleEnd = saleEndDtime == null ? "" : saleEndDtime;
                    List subGoods = shop.getSubGoods();
                    if (subGoods == null) {
                        subGoods = kotlin.collections.CollectionsKt.emptyList();
                    }
                    List<String> flags = shop.flagList();
                    ModuleData.GoodsModule.GoodsData goodsData = new ModuleData.GoodsModule.GoodsData("", title, 0, 0,
                            subTitle, image, link, saleStart, saleEnd, subGoods, flags, "Y");
                    ModuleData.GoodsModule module = new ModuleData.GoodsModule(goodsData, new RemoveItemRefC(this), java.util.UUID.randomUUID());
                    if (!module.getDeal().isExpired()) {
                        modules.add(module);
                    }
                }
            }

            // The footer is added only when at least one module survived; an all-expired or empty
            // response still reaches setModules, with an empty list.
            if (!modules.isEmpty()) {
                // Converts 80 dp to pixels using the system display density, e.g. density 2.75
                // gives 220.0 and 220; a fractional result such as 106.4 truncates to 106.
                float fontScale = 80.0F * Resources.getSystem().getDisplayMetrics().density;
                modules.add(new ModuleData.FooterModule2((int) fontScale, java.util.UUID.randomUUID()));
            }

            // decorateModules runs on the list before setModules receives it.
            decorateModules(modules);
            setModules(modules);
        }
    }

}
