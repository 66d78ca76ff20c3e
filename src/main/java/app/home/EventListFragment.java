/*
 * Builds and drives the event list screen. It creates an EventViewModel keyed by the screen's
 * scheme and path, observes that model's live data in setupRecyclerView, and turns four response
 * kinds (all events, event benefits, brand plan shops and affiliate benefits) into uniform event
 * rows, filling in defaults for missing fields. Paging state is kept in the view model: onLoadMore
 * checks the loading flag and the loaded and total counts, advances the page and calls the loader
 * that matches menuType's ordinal, while onRefresh and onPendingRequest reset paging. Filter
 * choices arrive as SearchFilter events, open EventFilterFragment, and are applied back through
 * FilterChangeHandler.
 */
package app.home;

import android.os.Bundle;

import com.google.gson.Gson;
import com.si.simembers.R;
import com.si.simembers.model.event.AffilBenefitResponse;
import com.si.simembers.model.event.BrandPlanshopResponse;
import com.si.simembers.model.event.EventAllListResponse;
import com.si.simembers.model.event.EventBenefitResponse;
import com.si.simembers.model.event.SearchFilter;
import com.si.simembers.ui.main.ModuleData;

import app.ui.EventSubscriber;
import app.ui.LoggingErrorHandler;
import app.ui.events.LiveEventBus;
import app.logging.Logger;
import eventfilter.DispCtg;
import eventfilter.EventFilterFragment;
import eventfilter.SelectedFilter;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EventListFragment extends CommonModulesFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Produces the EventViewModel through createViewModelLazy; nothing is built until the value is
     * first read in getPresenter.
     */
    public final Lazy viewModelLazy;

    public EventListFragment() {
        // Builds the view model factory from this screen's name and the last part of its path.
        final class ModuleViewModelProvider extends Lambda implements Function0 {
            ModuleViewModelProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Read when the lazy value is first resolved, not when the constructor runs, so
                // scheme and path must be set before the first getPresenter call.
                String screenName = EventListFragment.this.scheme;
                // For example, "/event" becomes "event"; removePrefix leaves a path without a
                // leading slash unchanged.
                String path = kotlin.text.StringsKt.removePrefix(EventListFragment.this.path, "/");
                return new TabViewModelFactory(screenName, path);
            }
        }
        ModuleViewModelProvider factoryProducer = new ModuleViewModelProvider();
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // Only wires the lazy here: the factory, the owner and the default creation extras are all
        // used when the view model is first requested.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EventViewModel.class), new ViewModelStoreProvider(ownerProducer), () -> getDefaultViewModelCreationExtras(), factoryProducer);
    }

    /**
     * Turns each all-events entry into a common event row and appends it to list in source order.
     * Missing text becomes an empty string, a missing brand count becomes 0 and a missing event
     * flag becomes "N".
     */
    public final void addEventAllItems(List<ModuleData> list, List<EventAllListResponse.EventAll> list2) {
        for (EventAllListResponse.EventAll eventAll : list2) {
            // A null element throws here and ends the loop, leaving the rows already appended in
            // list.
            Intrinsics.checkNotNullParameter(eventAll, "eventAll");
            String beneTag = eventAll.getBeneTag();
            if (beneTag == null) {
                beneTag = "";
            }
            String brandNm = eventAll.getBrandNm();
            if (brandNm == null) {
                brandNm = "";
            }
            Integer brandCnt = eventAll.getBrandCnt();
            int intValue = brandCnt != null ? brandCnt.intValue() : 0;
            String dispEndDtime = eventAll.getDispEndDtime();
            if (dispEndDtime == null) {
                dispEndDtime = "";
            }
            String dispStartDtime = eventAll.getDispStartDtime();
            if (dispStartDtime == null) {
                dispStartDtime = "";
            }
            String eventYn = eventAll.getEventYn();
            if (eventYn == null) {
                eventYn = "N";
            }
            String imgPath = eventAll.getImgPath();
            if (imgPath == null) {
                imgPath = "";
            }
            String linkUrl = eventAll.getLinkUrl();
            if (linkUrl == null) {
                linkUrl = "";
            }
            String subTxt = eventAll.getSubTxt();
            if (subTxt == null) {
                subTxt = "";
            }
            String txt = eventAll.getTxt();
            if (txt == null) {
                txt = "";
            }
            // Each row gets a fresh random UUID, so two identical entries still produce distinct
            // rows.
            list.add(new ModuleData.EventCommonItemData(new ModuleData.EventCommonItemData.CommonEvent(beneTag, brandNm, intValue, dispEndDtime, dispStartDtime, eventYn, imgPath, linkUrl, subTxt, txt), java.util.UUID.randomUUID()));
        }
    }

    /**
     * Benefit entries carry no brand data, so each row gets an empty brand name, a count of 0 and
     * the event flag fixed to "Y" whatever the response holds.
     */
    public final void addEventBenefitItems(List<ModuleData> list, List<EventBenefitResponse.EventBenefit> list2) {
        for (EventBenefitResponse.EventBenefit eventBenefit : list2) {
            Intrinsics.checkNotNullParameter(eventBenefit, "benefit");
            String beneTag = eventBenefit.getBeneTag();
            if (beneTag == null) {
                beneTag = "";
            }
            String dispEndDtime = eventBenefit.getDispEndDtime();
            if (dispEndDtime == null) {
                dispEndDtime = "";
            }
            String dispStartDtime = eventBenefit.getDispStartDtime();
            if (dispStartDtime == null) {
                dispStartDtime = "";
            }
            String imgPath = eventBenefit.getImgPath();
            if (imgPath == null) {
                imgPath = "";
            }
            String linkUrl = eventBenefit.getLinkUrl();
            if (linkUrl == null) {
                linkUrl = "";
            }
            String subTxt = eventBenefit.getSubTxt();
            if (subTxt == null) {
                subTxt = "";
            }
            String txt = eventBenefit.getTxt();
            if (txt == null) {
                txt = "";
            }
            list.add(new ModuleData.EventCommonItemData(new ModuleData.EventCommonItemData.CommonEvent(beneTag, "", 0, dispEndDtime, dispStartDtime, "Y", imgPath, linkUrl, subTxt, txt), java.util.UUID.randomUUID()));
        }
    }

    /**
     * Plan shop rows keep brand name and count the same way as all-events rows, but the event flag
     * is always "N".
     */
    public final void addBrandPlanshopItems(List<ModuleData> list, List<BrandPlanshopResponse.BrandPlanshop> list2) {
        for (BrandPlanshopResponse.BrandPlanshop brandPlanshop : list2) {
            Intrinsics.checkNotNullParameter(brandPlanshop, "planshop");
            String beneTag = brandPlanshop.getBeneTag();
            if (beneTag == null) {
                beneTag = "";
            }
            String brandNm = brandPlanshop.getBrandNm();
            if (brandNm == null) {
                brandNm = "";
            }
            Integer brandCnt = brandPlanshop.getBrandCnt();
            int intValue = brandCnt != null ? brandCnt.intValue() : 0;
            String dispEndDtime = brandPlanshop.getDispEndDtime();
            if (dispEndDtime == null) {
                dispEndDtime = "";
            }
            String dispStartDtime = brandPlanshop.getDispStartDtime();
            if (dispStartDtime == null) {
                dispStartDtime = "";
            }
            String imgPath = brandPlanshop.getImgPath();
            if (imgPath == null) {
                imgPath = "";
            }
            String linkUrl = brandPlanshop.getLinkUrl();
            if (linkUrl == null) {
                linkUrl = "";
            }
            String subTxt = brandPlanshop.getSubTxt();
            if (subTxt == null) {
                subTxt = "";
            }
            String txt = brandPlanshop.getTxt();
            if (txt == null) {
                txt = "";
            }
            list.add(new ModuleData.EventCommonItemData(new ModuleData.EventCommonItemData.CommonEvent(beneTag, brandNm, intValue, dispEndDtime, dispStartDtime, "N", imgPath, linkUrl, subTxt, txt), java.util.UUID.randomUUID()));
        }
    }

    // Keeps only the modules that do not belong to the event list itself.
    public final List<ModuleData> getFilteredItems() {
        Collection<ModuleData> collection = new ArrayList<>();
        for (Object item : getAdapter().items) {
            ModuleData data = (ModuleData) item;
            // Five event row types are dropped; any other ModuleData, including the category menu
            // row, is kept in adapter order.
            if (!(data instanceof ModuleData.EventEmptyData) && !(data instanceof ModuleData.EventFooterData)
                    && !(data instanceof ModuleData.EventCommonItemData) && !(data instanceof ModuleData.EventDividerData)
                    && !(data instanceof ModuleData.EventHeaderData)) {
                collection.add(data);
            }
        }
        // Returns a new mutable list, so the caller can edit it without touching the adapter's
        // items.
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }

    /**
     * Inserts one empty-state row at index i; a negative i means there is no slot, and the call
     * adds nothing. An i larger than the list size throws from List.add.
     */
    public final void addEmptyMessage(List<ModuleData> list, int i) {
        if (i < 0) {
            return;
        }
        EventViewModel presenter = getPresenter();
        String str;
        // An active brand or benefit selection takes priority over the menu, so a filtered empty
        // result always gets the selection-based message.
        if (!kotlin.text.StringsKt.isBlank(presenter.filter.brandNos) || !kotlin.text.StringsKt.isBlank(presenter.filter.benefitCodes)) {
            str = "선택조건에 맞는 결과가 없습니다.";
        } else {
            // Ordinal 2 gets the plan-shop message and ordinal 3 the affiliate message; every
            // other ordinal gets the general event message.
            int ordinal = getPresenter().menuType.ordinal();
            if (ordinal == 2) {
                str = "진행중인 기획전이 없습니다.";
            } else if (ordinal == 3) {
                str = "진행중인 제휴혜택 이벤트가 없습니다.";
            } else {
                str = "진행중인 이벤트가 없습니다.";
            }
        }
        list.add(i, new ModuleData.EventEmptyData(str, java.util.UUID.randomUUID()));
    }

    @Override
    public void onPendingRequest() {
        super.onPendingRequest();
        // Runs after the superclass handling, so the view model's paging starts over for the next
        // request.
        getPresenter().resetPaging();
    }

    @Override
    public void onRefresh() {
        EventViewModel presenter = getPresenter();
        // Resets to the default state (paging, the all-events menu, the "전체" category selected and
        // no filter) before super.onRefresh runs, so anything it starts sees those defaults.
        presenter.resetPaging();
        presenter.menuType = ModuleData.EventMenuData.EventMenuType.All;
        presenter.selectedMenu = new Pair<>(new DispCtg("전체", "", true), Boolean.FALSE);
        presenter.resetFilter();
        super.onRefresh();
    }

    @Override
    public boolean isCachedData() {
        // Counts as cached data only while the shared event-main loading state is still pending.
        return app.data.AppState.eventMainLoading.isPending();
    }

    @Override
    public EventViewModel getPresenter() {
        // The first call creates the view model through viewModelLazy; later calls return that
        // same instance.
        return (EventViewModel) viewModelLazy.getValue();
    }

    @Override
    public void setupRecyclerView() {
        // Every observer is tied to the view lifecycle, so it stops with the view. The integer
        // passed to each observer selects which of its handlers is used.
        getPresenter().combinedLive.observe(getViewLifecycleOwner(), new ModuleEventObserver(this, 3));
        EventViewModel presenter = getPresenter();
        // The four response streams each get a HomeResponseObserver bound to the same presenter,
        // with a different integer for each stream.
        presenter.allLiveMore.observe(getViewLifecycleOwner(), new HomeResponseObserver(this, presenter, 2));
        EventViewModel presenter2 = getPresenter();
        presenter2.benefitLive.observe(getViewLifecycleOwner(), new HomeResponseObserver(this, presenter2, 0));
        EventViewModel presenter3 = getPresenter();
        presenter3.brandLive.observe(getViewLifecycleOwner(), new HomeResponseObserver(this, presenter3, 3));
        EventViewModel presenter4 = getPresenter();
        presenter4.affilLive.observe(getViewLifecycleOwner(), new HomeResponseObserver(this, presenter4, 1));
        getMainViewModel().eventsMerged.observe(getViewLifecycleOwner(), new ModuleEventObserver(this, 1));
        EventViewModel presenter5 = getPresenter();

        // Opens the filter dialog for the received search filter.
        final class FilterHandler extends Lambda implements Function1 {
            FilterHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                SearchFilter searchFilter = (SearchFilter) obj;
                Intrinsics.checkNotNullParameter(searchFilter, "it");
                // The filter reaches the dialog as JSON under the "searchFilter" argument, so the
                // dialog can rebuild it from its arguments bundle.
                String json = new Gson().toJson((Object) searchFilter);
                Intrinsics.checkNotNullExpressionValue(json, "json");
                EventFilterFragment newInstance = new EventFilterFragment();
                Bundle bundle = new Bundle();
                bundle.putString("searchFilter", json);
                newInstance.setArguments(bundle);
                SelectedFilter filter = EventListFragment.this.getPresenter().filter;
                String str = filter.benefitCodes;
                String str2 = filter.brandNos;
                Intrinsics.checkNotNullParameter(str, "beneTagParam");
                Intrinsics.checkNotNullParameter(str2, "brandParam");
                // The dialog gets a new SelectedFilter rather than the presenter's instance, so its
                // selection stays separate until it is applied.
                newInstance.selectedFilter = new SelectedFilter(str, str2);
                // Applying in the dialog calls FilterChangeHandler, which reloads only when the
                // chosen filter differs from the presenter's.
                newInstance.onApply = new FilterChangeHandler(EventListFragment.this);
                newInstance.show(EventListFragment.this.getChildFragmentManager(), newInstance.getTag());
                return Unit.INSTANCE;
            }
        }
        FilterHandler filterHandler = new FilterHandler();
        // Creates the shared subscriber on first use; later calls from any screen reuse
        // EventSubscriber.instance.
        if (EventSubscriber.instance == null) {
            EventSubscriber.instance = new EventSubscriber(new LoggingErrorHandler());
        }
        EventSubscriber subscriber = EventSubscriber.instance;
        // Each setup assigns a new subscription to filterDisposable, replacing whatever value the
        // field held before.
        presenter5.filterDisposable = subscriber.subscribe(SearchFilter.class, filterHandler);
        LiveEventBus.notifyFlagEvents.observe(getViewLifecycleOwner(), new ModuleEventObserver(this, 2));
    }

    @Override
    public void setupDecor() {
        LiveEventBus.moduleEvents.observe(getViewLifecycleOwner(), new ModuleEventObserver(this, 0));
    }

    @Override
    public void onLoadMore() {
        Logger.log("onLoadMore - " + scheme);
        EventViewModel presenter = getPresenter();
        // While a request is in flight, further calls return early, so repeated scroll callbacks
        // cannot request the same page twice.
        if (presenter.loading) {
            Logger.log("onLoadingMore pageNo = " + presenter.page);
            return;
        }
        boolean z = false;
        // Paging ends once everything is loaded, for example loadedCount 40 with totalCount 40.
        // When both are 0, this also stops before any request is made.
        if (presenter.loadedCount >= presenter.totalCount) {
            z = true;
        }
        if (z) {
            Logger.log("reached END pageNo = " + presenter.page);
            return;
        }
        // Set before the request starts, so a callback that arrives during it hits the loading
        // guard above.
        presenter.loading = true;
        presenter.page = presenter.page + 1;
        Logger.log("loadMore pageNo = " + presenter.page);
        // Ordinals 0 to 3 select the all-events, benefit, plan-shop and affiliate loaders in that
        // order; any other ordinal starts no request.
        int i = presenter.menuType.ordinal();
        if (i == 0) {
            presenter.loadEventAllList(String.valueOf(presenter.page));
        } else if (i == 1) {
            presenter.loadEventBenefit(String.valueOf(presenter.page));
        } else if (i == 2) {
            presenter.loadBrandPlanShop(String.valueOf(presenter.page));
        } else if (i == 3) {
            presenter.loadAffilBenefit(String.valueOf(presenter.page));
        }
    }

    public final void addCategoryMenu(List<ModuleData> list) {
        // Adds one menu row with four fixed entries, in which only the "전체" entry starts out
        // selected.
        list.add(new ModuleData.EventMenuData(kotlin.collections.CollectionsKt.listOf(new ModuleData.EventMenuData.Menu[]{new ModuleData.EventMenuData.Menu(R.drawable.ic_event_menu_all, ModuleData.EventMenuData.EventMenuType.All, "전체", true), new ModuleData.EventMenuData.Menu(R.drawable.ic_event_menu_benefit, ModuleData.EventMenuData.EventMenuType.Benefit, "이벤트 혜택", false), new ModuleData.EventMenuData.Menu(R.drawable.ic_event_menu_plan_shop, ModuleData.EventMenuData.EventMenuType.BrandPlanShop, "브랜드 기획전", false), new ModuleData.EventMenuData.Menu(R.drawable.ic_event_menu_affiliation, ModuleData.EventMenuData.EventMenuType.Affiliation, "제휴 혜택", false)}), java.util.UUID.randomUUID()));
    }

    /**
     * Affiliate rows, like benefit rows, have no brand data, so they get an empty brand name and a
     * count of 0, but their event flag is "N".
     */
    public final void addAffilBenefitItems(List<ModuleData> list, List<AffilBenefitResponse.AffilBenefit> list2) {
        for (AffilBenefitResponse.AffilBenefit affilBenefit : list2) {
            Intrinsics.checkNotNullParameter(affilBenefit, "affilBenefit");
            String beneTag = affilBenefit.getBeneTag();
            if (beneTag == null) {
                beneTag = "";
            }
            String dispEndDtime = affilBenefit.getDispEndDtime();
            if (dispEndDtime == null) {
                dispEndDtime = "";
            }
            String dispStartDtime = affilBenefit.getDispStartDtime();
            if (dispStartDtime == null) {
                dispStartDtime = "";
            }
            String imgPath = affilBenefit.getImgPath();
            if (imgPath == null) {
                imgPath = "";
            }
            String linkUrl = affilBenefit.getLinkUrl();
            if (linkUrl == null) {
                linkUrl = "";
            }
            String subTxt = affilBenefit.getSubTxt();
            if (subTxt == null) {
                subTxt = "";
            }
            String txt = affilBenefit.getTxt();
            if (txt == null) {
                txt = "";
            }
            list.add(new ModuleData.EventCommonItemData(new ModuleData.EventCommonItemData.CommonEvent(beneTag, "", 0, dispEndDtime, dispStartDtime, "N", imgPath, linkUrl, subTxt, txt), java.util.UUID.randomUUID()));
        }
    }
}
