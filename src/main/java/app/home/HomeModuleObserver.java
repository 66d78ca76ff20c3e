/*
 * Turns observed updates for the home screen into the list of modules that the fragment's adapter
 * shows. One class serves four roles, chosen by the kind value given at construction: applying a
 * pick result to one item, building the whole module list from a home response, inserting a
 * style-now module, and refreshing the main banner module. The full build creates each module from
 * the response's area list, with a new random UUID and the area's own index. The other paths start
 * from the adapter's current items passed through deepCopy, edit that list and hand it back to the
 * fragment. The style-now path reads the home response cached in AppCache, which in this class
 * only the billboard path stores, so it changes no modules until a billboard update has run.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.si.simembers.R;
import com.si.simembers.model.Area;
import com.si.simembers.model.CommonBeltBanner;
import com.si.simembers.model.CommonBeltTextBanner;
import com.si.simembers.model.FooterData;
import com.si.simembers.model.PickResponse;
import com.si.simembers.model.Product;
import com.si.simembers.model.home.BrandQuickMenu;
import com.si.simembers.model.home.BrandQuickMenuData;
import com.si.simembers.model.home.BrandTab;
import com.si.simembers.model.home.BrandTabAndCnt;
import com.si.simembers.model.home.CardData;
import com.si.simembers.model.home.CardQuickMenu;
import com.si.simembers.model.home.CommonTab;
import com.si.simembers.model.home.Curation;
import com.si.simembers.model.home.FavoriteBrand;
import com.si.simembers.model.home.HomeMainBanner;
import com.si.simembers.model.home.MainHomeResponse;
import com.si.simembers.model.home.MarketingBanner;
import com.si.simembers.model.home.MarketingTextBanner;
import com.si.simembers.model.home.PrdWithRank;
import com.si.simembers.model.home.QuickMenuData;
import com.si.simembers.model.home.SpcMallQuickMenu;
import com.si.simembers.model.home.StyleNowResponse;
import com.si.simembers.model.home.TabPrdWithRank;
import com.si.simembers.model.home.QualaVik;
import com.si.simembers.model.home.Vtv;
import com.si.simembers.model.home.VtvViewType;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.BetterRecyclerView;

import app.logging.Logger;
import androidx.core.content.ContextCompat;
import app.data.AppCache;
import app.ui.events.ConsumableEvent;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AlertDialogs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * Observer shared by the home module fragment; {@code kind} selects the update it handles:
 * 0 pick results, 1 the home response, 2 style-now responses, otherwise a billboard refresh.
 */
public final class HomeModuleObserver implements Observer {
    /**
     * Set once at construction and read on every onChanged call. The values 0, 1 and 2 each select
     * their own branch, and any other value, negative ones included, goes to updateBillboard, so
     * one instance handles one kind of update for as long as it is registered.
     */
    public final int kind;
    /**
     * Every branch reads this fragment's adapter items or pushes modules back through it. The
     * dialog paths call requireContext, which throws if the fragment is not attached to a context
     * when the update arrives.
     */
    public final HomeModuleFragment fragment;

    /**
     * Replaces the main banner module when a new home response carries a different banner list,
     * reusing the old module's id and index. The response is cached first. The method then works
     * on a list built from deepCopy of each current adapter item. Nothing is pushed to the
     * fragment when the current list has no banner module or when the response's area list is null
     * or empty. In every other case setModules receives the working list, even when no change was
     * made.
     */
    private final void updateBillboard(Object obj) {
        HomeModuleFragment fragment = this.fragment;
        // The cast accepts null, and a null value skips the whole method, leaving both the cache
        // and the screen untouched.
        MainHomeResponse mainHomeResponse = (MainHomeResponse) obj;
        int defaultIndex = HomeModuleFragment.DEFAULT_INDEX;
        if (mainHomeResponse != null) {
            Logger.log("response Home for update billboard");
            // This is stored before any early return. Even a response that changes nothing on
            // screen therefore becomes the cached response whose areas the style-now branch later
            // searches for its index.
            AppCache.mainHomeResponse = mainHomeResponse;
            Iterable modules = fragment.getAdapter().items;
            // collectionSizeOrDefault gives the real size when modules is a Collection and 10
            // otherwise; the number is only the starting capacity of the list.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(modules, 10));
            for (ModuleData moduleData : (Iterable<ModuleData>) modules) {
                arrayList.add(moduleData.deepCopy());
            }
            // This is the working list that is searched, edited, sorted and finally passed to
            // setModules.
            List mutable = CollectionsKt.toMutableList(arrayList);
            Iterator it = mutable.iterator();
            Unit unit = null;
            Object obj2;
            // A linear search for the first HomeMainBannerModule. When the iterator runs out, obj2
            // is left null, and that null is how the no-banner case is detected just below.
            while (true) {
                if (!it.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (((ModuleData) obj2) instanceof ModuleData.HomeMainBannerModule) {
                    break;
                }
            }
            ModuleData moduleData2 = (ModuleData) obj2;
            // With no banner module in the current list there is nothing to refresh. A response
            // that newly contains a banner area does not add a module here; only the full build in
            // onChanged kind 1 creates one.
            if (moduleData2 == null) {
                return;
            }
            // The replacement module is built with these same two values, so it keeps the identity
            // and ordering position of the module it replaces.
            UUID uuid = moduleData2.getId();
            int index = moduleData2.getModuleIndex();
            // Only a non-empty area list leads to setModules. With a null or empty area list the
            // method ends without touching the screen, even though the response was cached above.
            Collection areaList = mainHomeResponse.getAreaList();
            if (areaList != null && !areaList.isEmpty()) {
                Iterator<Area> it2 = mainHomeResponse.getAreaList().iterator();
                Area bannerArea = null;
                // Finds the area whose id is exactly homeMainBanner; only the first match is used,
                // and later areas with the same id are ignored.
                while (it2.hasNext()) {
                    Area next = it2.next();
                    if (Intrinsics.areEqual(next.getAreaId(), "homeMainBanner")) {
                        bannerArea = next;
                        break;
                    }
                }
                if (bannerArea != null) {
                    // z ends true when the response has no banner entries, null or empty. The
                    // module is then kept as it is, while the area having been found still counts
                    // as handled through unit below.
                    boolean z = true;
                    Collection homeMainBanner = mainHomeResponse.getHomeMainBanner();
                    if (homeMainBanner != null && !homeMainBanner.isEmpty()) {
                        z = false;
                    }
                    // A replacement happens only when the new list is non-empty and differs from
                    // the module's list by Intrinsics.areEqual, which delegates to equals.
                    // Example: current banners [A, B] and new banners [A, B, C] are not equal, so
                    // the module is swapped; [A, B] against an equal [A, B] leaves the module
                    // untouched.
                    if (!z && !Intrinsics.areEqual(((ModuleData.HomeMainBannerModule) moduleData2).getHomeMainBanner(), mainHomeResponse.getHomeMainBanner())) {
                        // Removing and then appending puts the replacement at the end of the list,
                        // which is why the list is sorted right after.
                        mutable.remove(moduleData2);
                        // The new module starts with a new empty LinkedHashMap rather than the old
                        // module's map, together with the old id and index.
                        mutable.add(new ModuleData.HomeMainBannerModule(mainHomeResponse.getHomeMainBanner(), new LinkedHashMap(), uuid, index));
                        // Sorting is skipped for a single-module list, whose order cannot change.
                        if (mutable.size() > 1) {
                            CollectionsKt.sortWith(mutable, new ModuleOrderComparator<>());
                        }
                    }
                    // unit records that a banner area was found, whatever happened to the module.
                    // It stays null only when the response has areas but none with id
                    // homeMainBanner.
                    unit = Unit.INSTANCE;
                }
                // Without a main banner area the existing banner module is dropped
                if (unit == null) {
                    mutable.remove(moduleData2);
                }
                // Called in every path that reaches here, including the one where the module was
                // kept unchanged, so the adapter always receives the list built from deepCopy
                // results.
                fragment.setModules(mutable);
            }
        }
    }

    /**
     * Dispatches on kind. Kind 0 expects a ConsumableEvent holding a PickResponse, kind 1 a
     * non-null MainHomeResponse, kind 2 a non-null List whose StyleNowResponse items are used, and
     * every other kind a MainHomeResponse or null for updateBillboard. A value of another type
     * makes the cast throw ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        // A flag shared by several branches for a list or string being empty. Each use assigns it
        // before reading it, so no value carries over between uses.
        boolean z;
        switch (this.kind) {
            case 0:
                HomeModuleFragment fragment = this.fragment;
                ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                int defaultIndex = HomeModuleFragment.DEFAULT_INDEX;
                // A null result from take ends this branch with no dialog, no list update and no
                // message.
                PickResponse pickResponse = (PickResponse) consumableEvent.take();
                if (pickResponse != null) {
                    // A throwable takes priority over the result code. An IOException shows the
                    // network error message, any other throwable shows the service-unavailable
                    // message, and the module list is left alone in both cases.
                    if (pickResponse.getThrowable() != null) {
                        Context requireContext = fragment.requireContext();
                        String string = pickResponse.getThrowable() instanceof IOException ? fragment.getString(R.string.msg_network_error) : fragment.getString(R.string.msg_service_unavailable);
                        AlertDialogs.showAlert(requireContext, string);
                    } else {
                        Logger.log(Intrinsics.stringPlus("HomeModuleFragment Pick Response >> ", pickResponse));
                        // Only result code 0000 leads to the list update. Code 0002 shows a
                        // confirm dialog with the msg_need_login text and the ResetBestAction and
                        // ClearSessionAction singletons as its last two arguments. Every other
                        // code shows a plain alert.
                        if (!Intrinsics.areEqual(pickResponse.getResultCd(), "0000")) {
                            if (Intrinsics.areEqual(pickResponse.getResultCd(), "0002")) {
                                Context requireContext2 = fragment.requireContext();
                                String string2 = fragment.requireContext().getString(R.string.msg_need_login);
                                AlertDialogs.showConfirm(requireContext2, string2, null, null, null, ResetBestAction.INSTANCE, ClearSessionAction.INSTANCE);
                            } else {
                                // The server's message is shown as it is unless it is empty, in
                                // which case the service-unavailable text replaces it. Example:
                                // result code 1234 with an empty result message shows
                                // msg_service_unavailable.
                                String resultMsg = pickResponse.getResultMsg();
                                if (resultMsg.length() == 0) {
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (z) {
                                    resultMsg = fragment.getString(R.string.msg_service_unavailable);
                                }
                                Context requireContext3 = fragment.requireContext();
                                AlertDialogs.showAlert(requireContext3, resultMsg);
                            }
                        } else {
                            // Edits are made on the objects returned by deepCopy, collected in a
                            // new list that is then submitted whole, rather than on the list the
                            // adapter currently holds.
                            Iterable modules = fragment.getAdapter().items;
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(modules, 10));
                            for (ModuleData moduleData : (Iterable<ModuleData>) modules) {
                                arrayList.add(moduleData.deepCopy());
                            }
                            // bindPosition indexes the new list with get, so it must lie within
                            // the current module count or IndexOutOfBoundsException is thrown. The
                            // inner indexes use getOrNull, so an out-of-range inner value only
                            // skips the update.
                            ModuleData moduleData2 = (ModuleData) arrayList.get(pickResponse.getBindPosition());
                            // Module types store their items differently. Tabbed payloads use
                            // indexPrimary to choose the tab and indexSecondary to choose the item
                            // inside it, while untabbed ones use indexPrimary alone. Example: a
                            // FavoriteBrandModule with indexPrimary 1 and indexSecondary 3 sets
                            // likeYn on the fourth product of the second tab. A module of any type
                            // not listed in these branches is left unchanged but is still
                            // resubmitted.
                            if (moduleData2 instanceof ModuleData.FavoriteBrandModule) {
                                FavoriteBrand payload = ((ModuleData.FavoriteBrandModule) moduleData2).getFavoriteBrand();
                                if (payload != null) {
                                    List<CommonTab> tabList = payload.getTabList();
                                    if (tabList != null) {
                                        CommonTab commonTab = (CommonTab) CollectionsKt.getOrNull(tabList, pickResponse.getIndexPrimary());
                                        if (commonTab != null) {
                                            List<Product> list = commonTab.getList();
                                            if (list != null) {
                                                Product product = (Product) CollectionsKt.getOrNull(list, pickResponse.getIndexSecondary());
                                                if (product != null) {
                                                    // likeYn takes the picked state straight from the
                                                    // response, so picking and unpicking arrive through
                                                    // this same path and differ only in that value.
                                                    product.setLikeYn(pickResponse.isPicked());
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (moduleData2 instanceof ModuleData.QualaVikModule) {
                                // QualaVik, StyleNow and Styling payloads have no tabs, so only
                                // the primary index is used here, and it selects the item
                                // directly.
                                List<QualaVik.Deal> infiniteList = ((ModuleData.QualaVikModule) moduleData2).getQualaVik().getInfiniteList();
                                // The deal is taken from infiniteList, not from the list that the
                                // full build checks for emptiness before it creates the QualaVik
                                // module.
                                QualaVik.Deal deal = (QualaVik.Deal) CollectionsKt.getOrNull(infiniteList, pickResponse.getIndexPrimary());
                                if (deal != null) {
                                    deal.setLikeYn(pickResponse.isPicked());
                                }
                            } else if (moduleData2 instanceof ModuleData.StyleNowModule) {
                                // A StyleNowModule whose response is null, or whose list is null,
                                // is resubmitted unchanged.
                                StyleNowResponse payload2 = ((ModuleData.StyleNowModule) moduleData2).getStyleNowResponse();
                                if (payload2 != null) {
                                    List<Product> list2 = payload2.getList();
                                    if (list2 != null) {
                                        Product product2 = (Product) CollectionsKt.getOrNull(list2, pickResponse.getIndexPrimary());
                                        if (product2 != null) {
                                            product2.setLikeYn(pickResponse.isPicked());
                                        }
                                    }
                                }
                            } else if (moduleData2 instanceof ModuleData.NewArrivalModule) {
                                // NewArrival uses BrandTab tabs and Highlight below uses
                                // BrandTabAndCnt tabs, but both follow the same tab-then-item
                                // indexing.
                                List<BrandTab> tabList2 = ((ModuleData.NewArrivalModule) moduleData2).getNewArrival().getTabList();
                                if (tabList2 != null) {
                                    BrandTab brandTab = (BrandTab) CollectionsKt.getOrNull(tabList2, pickResponse.getIndexPrimary());
                                    if (brandTab != null) {
                                        List<Product> list3 = brandTab.getList();
                                        if (list3 != null) {
                                            Product product3 = (Product) CollectionsKt.getOrNull(list3, pickResponse.getIndexSecondary());
                                            if (product3 != null) {
                                                product3.setLikeYn(pickResponse.isPicked());
                                            }
                                        }
                                    }
                                }
                            } else if (moduleData2 instanceof ModuleData.HighlightModule) {
                                List<BrandTabAndCnt> tabList3 = ((ModuleData.HighlightModule) moduleData2).getHighLight().getTabList();
                                if (tabList3 != null) {
                                    BrandTabAndCnt brandTabAndCnt = (BrandTabAndCnt) CollectionsKt.getOrNull(tabList3, pickResponse.getIndexPrimary());
                                    if (brandTabAndCnt != null) {
                                        List<Product> list4 = brandTabAndCnt.getList();
                                        if (list4 != null) {
                                            Product product4 = (Product) CollectionsKt.getOrNull(list4, pickResponse.getIndexSecondary());
                                            if (product4 != null) {
                                                product4.setLikeYn(pickResponse.isPicked());
                                            }
                                        }
                                    }
                                }
                            } else if (moduleData2 instanceof ModuleData.TodayBestModule) {
                                // TodayBest entries are PrdWithRank items inside TabPrdWithRank
                                // tabs rather than Product items, yet the same two indexes select
                                // them.
                                List<TabPrdWithRank> tabList4 = ((ModuleData.TodayBestModule) moduleData2).getTodayBest().getTabList();
                                if (tabList4 != null) {
                                    TabPrdWithRank tabPrdWithRank = (TabPrdWithRank) CollectionsKt.getOrNull(tabList4, pickResponse.getIndexPrimary());
                                    if (tabPrdWithRank != null) {
                                        List<PrdWithRank> list5 = tabPrdWithRank.getList();
                                        if (list5 != null) {
                                            PrdWithRank prdWithRank = (PrdWithRank) CollectionsKt.getOrNull(list5, pickResponse.getIndexSecondary());
                                            if (prdWithRank != null) {
                                                prdWithRank.setLikeYn(pickResponse.isPicked());
                                            }
                                        }
                                    }
                                }
                            } else if (moduleData2 instanceof ModuleData.StylingModule) {
                                List<Product> list6 = ((ModuleData.StylingModule) moduleData2).getStyling().getList();
                                if (list6 != null) {
                                    Product product5 = (Product) CollectionsKt.getOrNull(list6, pickResponse.getIndexPrimary());
                                    if (product5 != null) {
                                        product5.setLikeYn(pickResponse.isPicked());
                                    }
                                }
                            } else if (moduleData2 instanceof ModuleData.EditorsChoiceData) {
                                // The placeholders that the full build puts into empty tabs sit at
                                // index 0 of those tabs, so a pick with indexSecondary 0 on such a
                                // tab reaches the placeholder.
                                List<CommonTab> tabList5 = ((ModuleData.EditorsChoiceData) moduleData2).getEditorsChoice().getTabList();
                                if (tabList5 != null) {
                                    CommonTab commonTab2 = (CommonTab) CollectionsKt.getOrNull(tabList5, pickResponse.getIndexPrimary());
                                    if (commonTab2 != null) {
                                        List<Product> list7 = commonTab2.getList();
                                        if (list7 != null) {
                                            Product product6 = (Product) CollectionsKt.getOrNull(list7, pickResponse.getIndexSecondary());
                                            if (product6 != null) {
                                                product6.setLikeYn(pickResponse.isPicked());
                                            }
                                        }
                                    }
                                }
                            } else if (moduleData2 instanceof ModuleData.CurationModule) {
                                // Curation tabs keep their products in productList rather than in
                                // list, but indexing works the same way.
                                List<Curation.Tab> tabList6 = ((ModuleData.CurationModule) moduleData2).getCuration().getTabList();
                                if (tabList6 != null) {
                                    Curation.Tab tab = (Curation.Tab) CollectionsKt.getOrNull(tabList6, pickResponse.getIndexPrimary());
                                    if (tab != null) {
                                        List<Product> productList = tab.getProductList();
                                        if (productList != null) {
                                            Product product7 = (Product) CollectionsKt.getOrNull(productList, pickResponse.getIndexSecondary());
                                            if (product7 != null) {
                                                product7.setLikeYn(pickResponse.isPicked());
                                            }
                                        }
                                    }
                                }
                            }
                            // The list goes to the adapter's submitModules here, while the other
                            // branches go through the fragment's setModules. It is submitted even
                            // when no item matched the indexes.
                            fragment.getAdapter().submitModules(arrayList);
                            // The pick-on or pick-off message is posted only when isSuccessful is
                            // true, after the list was submitted. The list update itself depends
                            // only on the result code and not on isSuccessful.
                            if (pickResponse.isSuccessful()) {
                                String string3 = fragment.getString(pickResponse.isPicked() ? R.string.msg_pick_on : R.string.msg_pick_off);
                                fragment.postEvent(string3);
                            }
                        }
                    }
                }
                return;
            case 1:
                HomeModuleFragment fragment2 = this.fragment;
                MainHomeResponse mainHomeResponse = (MainHomeResponse) obj;
                int defaultIndex2 = HomeModuleFragment.DEFAULT_INDEX;
                // Loading is stopped and the recycler view's scroll-up flag is set before the list
                // is rebuilt; a null recyclerView skips only that flag.
                fragment2.stopTabLoading();
                BetterRecyclerView betterRecyclerView = fragment2.getAdapter().recyclerView;
                if (betterRecyclerView != null) {
                    betterRecyclerView.setScrollUp(true);
                }
                // Modules are collected here in the order given by AreaIndexComparator. Areas with
                // a null id, an id with no matching case, or a null or empty payload add nothing.
                ArrayList<ModuleData> arrayList2 = new ArrayList<>();
                List<Area> areaList = mainHomeResponse.getAreaList();
                if (!(areaList == null || areaList.isEmpty())) {
                    // Each case is reached by the id's hashCode and then confirmed with equals, so
                    // an id whose hash matches but whose text differs falls through to continue.
                    // Every module created gets a new random UUID and the area's own index, so ids
                    // are never reused between two full builds.
                    for (Area area : (List<Area>) CollectionsKt.sortedWith(mainHomeResponse.getAreaList(), new AreaIndexComparator<>())) {
                        String areaId = area.getAreaId();
                        if (areaId != null) {
                            switch (areaId.hashCode()) {
                                case -1287435834:
                                    // QualaVik needs a non-null payload with a non-empty list. The
                                    // pick branch later edits this module's infiniteList instead
                                    // of this list.
                                    if (areaId.equals("qualaVik") && mainHomeResponse.getQualaVik() != null) {
                                        Collection list8 = mainHomeResponse.getQualaVik().getList();
                                        if (!(list8 == null || list8.isEmpty())) {
                                            arrayList2.add(new ModuleData.QualaVikModule(mainHomeResponse.getQualaVik(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -1880973115:
                                    if (areaId.equals("todayBest") && mainHomeResponse.getTodayBest() != null) {
                                        // A TodayBest module is added whenever the tab list is
                                        // non-empty, even if every tab is empty, because empty
                                        // tabs are filled with a placeholder below.
                                        List<TabPrdWithRank> tabList7 = mainHomeResponse.getTodayBest().getTabList();
                                        if (!(tabList7 == null || tabList7.isEmpty())) {
                                            List<TabPrdWithRank> todayBestTabs = mainHomeResponse.getTodayBest().getTabList();
                                            if (todayBestTabs != null) {
                                                for (TabPrdWithRank rankTab : todayBestTabs) {
                                                    List<PrdWithRank> list9 = rankTab.getList();
                                                    if (list9 == null || list9.isEmpty()) {
                                                        z = true;
                                                    } else {
                                                        z = false;
                                                    }
                                                    // Empty tabs get a single placeholder item
                                                    if (z) {
                                                        // The placeholder is written into the tab of the
                                                        // response object itself, and that same object is
                                                        // handed to the module. The last argument is a new
                                                        // random UUID string, so two placeholders never
                                                        // carry the same value there.
                                                        rankTab.setList(CollectionsKt.listOf(new PrdWithRank(null, 0, null, "000", null, false, null, 0, 0, UUID.randomUUID().toString())));
                                                    }
                                                }
                                            }
                                            arrayList2.add(new ModuleData.TodayBestModule(mainHomeResponse.getTodayBest(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -1875209682:
                                    // Styling has one flat product list and no tabs; an empty list
                                    // adds no module.
                                    if (areaId.equals("styling") && mainHomeResponse.getStyling() != null) {
                                        List<Product> list10 = mainHomeResponse.getStyling().getList();
                                        if (!(list10 == null || list10.isEmpty())) {
                                            arrayList2.add(new ModuleData.StylingModule(mainHomeResponse.getStyling(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -1513373209:
                                    if (areaId.equals("editorsChoice") && mainHomeResponse.getEditorsChoice() != null) {
                                        List<CommonTab> tabList8 = mainHomeResponse.getEditorsChoice().getTabList();
                                        if (!(tabList8 == null || tabList8.isEmpty())) {
                                            List<CommonTab> editorsChoiceTabs = mainHomeResponse.getEditorsChoice().getTabList();
                                            if (editorsChoiceTabs != null) {
                                                for (CommonTab editorsTab : editorsChoiceTabs) {
                                                    List<Product> list11 = editorsTab.getList();
                                                    if (list11 == null || list11.isEmpty()) {
                                                        z = true;
                                                    } else {
                                                        z = false;
                                                    }
                                                    if (z) {
                                                        // Empty Editor's Choice tabs get a single Product
                                                        // built with the same arguments used for the
                                                        // Highlight, NewArrival and FavoriteBrandM
                                                        // placeholders, written into the response's tab.
                                                        editorsTab.setList(CollectionsKt.listOf(new Product(null, 0, null, "000", null, false, 0, null, 0)));
                                                    }
                                                }
                                            }
                                            arrayList2.add(new ModuleData.EditorsChoiceData(mainHomeResponse.getEditorsChoice(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -1505752956:
                                    // The main banner has no payload object to null-check, only
                                    // its list; a null or empty list skips the module.
                                    // updateBillboard can later replace only a banner module
                                    // created here.
                                    if (areaId.equals("homeMainBanner")) {
                                        List<HomeMainBanner> homeMainBanner = mainHomeResponse.getHomeMainBanner();
                                        if (!(homeMainBanner == null || homeMainBanner.isEmpty())) {
                                            List<HomeMainBanner> homeMainBanner2 = mainHomeResponse.getHomeMainBanner();
                                            int areaIndex = area.getAreaIndex();
                                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                                            UUID randomUUID = UUID.randomUUID();
                                            arrayList2.add(new ModuleData.HomeMainBannerModule(homeMainBanner2, linkedHashMap, randomUUID, areaIndex));
                                        }
                                    }
                                    continue;
                                case -1501952068:
                                    // Both quick menus wrap the raw list, CardData here and
                                    // BrandQuickMenuData below, before creating the module, and
                                    // each needs a non-empty list.
                                    if (areaId.equals("cardQuickMenu")) {
                                        List<CardQuickMenu> cardQuickMenu = mainHomeResponse.getCardQuickMenu();
                                        if (!(cardQuickMenu == null || cardQuickMenu.isEmpty())) {
                                            arrayList2.add(new ModuleData.CardQuickMenuModule(new CardData(mainHomeResponse.getCardQuickMenu()), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -1198234536:
                                    // DailyLook needs a non-null payload with a non-empty list
                                    // and, like the banner modules, is given a new empty
                                    // LinkedHashMap.
                                    if (areaId.equals("dailyLook") && mainHomeResponse.getDailyLook() != null) {
                                        Collection list12 = mainHomeResponse.getDailyLook().getList();
                                        if (!(list12 == null || list12.isEmpty())) {
                                            int areaIndex = area.getAreaIndex();
                                            LinkedHashMap linkedHashMap = new LinkedHashMap();
                                            UUID randomUUID = UUID.randomUUID();
                                            arrayList2.add(new ModuleData.DailyLookModule(mainHomeResponse.getDailyLook(), linkedHashMap, randomUUID, areaIndex));
                                        }
                                    }
                                    continue;
                                case -1015296731:
                                    if (areaId.equals("brandQuickMenu")) {
                                        List<BrandQuickMenu> brandQuickMenu = mainHomeResponse.getBrandQuickMenu();
                                        if (!(brandQuickMenu == null || brandQuickMenu.isEmpty())) {
                                            arrayList2.add(new ModuleData.BrandQuickMenuData2(new BrandQuickMenuData(mainHomeResponse.getBrandQuickMenu()), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -934348968:
                                    // Review, promBanner and hotVideo each need only a non-null
                                    // payload whose list is non-empty, and pass the payload to
                                    // their module unchanged.
                                    if (areaId.equals("review") && mainHomeResponse.getReview() != null) {
                                        Collection list13 = mainHomeResponse.getReview().getList();
                                        if (!(list13 == null || list13.isEmpty())) {
                                            arrayList2.add(new ModuleData.ReviewModule(mainHomeResponse.getReview(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -681210700:
                                    if (areaId.equals("highlight") && mainHomeResponse.getHighlight() != null) {
                                        List<BrandTabAndCnt> tabList9 = mainHomeResponse.getHighlight().getTabList();
                                        if (!(tabList9 == null || tabList9.isEmpty())) {
                                            List<BrandTabAndCnt> highlightTabs = mainHomeResponse.getHighlight().getTabList();
                                            if (highlightTabs != null) {
                                                for (BrandTabAndCnt highlightTab : highlightTabs) {
                                                    List<Product> list14 = highlightTab.getList();
                                                    if (list14 == null || list14.isEmpty()) {
                                                        z = true;
                                                    } else {
                                                        z = false;
                                                    }
                                                    if (z) {
                                                        // Same one-item placeholder as Editor's Choice, set
                                                        // on each empty Highlight tab before the module is
                                                        // created.
                                                        highlightTab.setList(CollectionsKt.listOf(new Product(null, 0, null, "000", null, false, 0, null, 0)));
                                                    }
                                                }
                                            }
                                            arrayList2.add(new ModuleData.HighlightModule(mainHomeResponse.getHighlight(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -575075969:
                                    if (areaId.equals("marketingTextBanner")) {
                                        List<MarketingTextBanner> marketingTextBanner = mainHomeResponse.getMarketingTextBanner();
                                        if (!(marketingTextBanner == null || marketingTextBanner.isEmpty())) {
                                            // Each text banner becomes a CommonBeltTextBanner
                                            // carrying its text, sub text, idx and link, in
                                            // response order, before take limits the count. The
                                            // module built below gets a height of 48 times the
                                            // system display density, truncated to int: at density
                                            // 2.625 that is 126 pixels.
                                            ArrayList arrayList3 = new ArrayList();
                                            for (MarketingTextBanner marketingTextBanner2 : mainHomeResponse.getMarketingTextBanner()) {
                                                arrayList3.add(new CommonBeltTextBanner(marketingTextBanner2.getTxt(), marketingTextBanner2.getSubTxt(), marketingTextBanner2.getIdx(), marketingTextBanner2.getLinkUrl()));
                                            }
                                            // The belt module shows the first six text banners. The
                                            // image banners below show the first seven.
                                            arrayList2.add(new ModuleData.BannerModuleData(CollectionsKt.take(arrayList3, 6), (int) (48 * Resources.getSystem().getDisplayMetrics().density), new LinkedHashMap(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -433094414:
                                    if (areaId.equals("marketingBanner")) {
                                        List<MarketingBanner> marketingBanner = mainHomeResponse.getMarketingBanner();
                                        if (!(marketingBanner == null || marketingBanner.isEmpty())) {
                                            // Image banners become CommonBeltBanner items with
                                            // text, sub text, image path and link. They use the
                                            // same 48-times-density height as the text banners; at
                                            // density 1.5 it is 72 pixels. The density comes from
                                            // Resources.getSystem, not from the fragment's
                                            // context.
                                            ArrayList arrayList4 = new ArrayList();
                                            for (MarketingBanner marketingBanner2 : mainHomeResponse.getMarketingBanner()) {
                                                arrayList4.add(new CommonBeltBanner(marketingBanner2.getTxt(), marketingBanner2.getSubTxt(), marketingBanner2.getImgPath(), marketingBanner2.getLinkUrl()));
                                            }
                                            // The first seven image marketing banners are shown.
                                            arrayList2.add(new ModuleData.MarketingBannerModule(CollectionsKt.take(arrayList4, 7), (int) (48 * Resources.getSystem().getDisplayMetrics().density), new LinkedHashMap(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -311490900:
                                    // promBanner's payload is passed whole to BannerData rather
                                    // than converted into belt banners like the marketing areas.
                                    if (areaId.equals("promBanner") && mainHomeResponse.getPromBanner() != null) {
                                        Collection list15 = mainHomeResponse.getPromBanner().getList();
                                        if (!(list15 == null || list15.isEmpty())) {
                                            arrayList2.add(new ModuleData.BannerData(mainHomeResponse.getPromBanner(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -299026386:
                                    if (areaId.equals("hotVideo") && mainHomeResponse.getHotVideo() != null) {
                                        Collection list16 = mainHomeResponse.getHotVideo().getList();
                                        if (!(list16 == null || list16.isEmpty())) {
                                            arrayList2.add(new ModuleData.HotVideoModule(mainHomeResponse.getHotVideo(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -233864625:
                                    // Built exactly like marketingBanner but from
                                    // getMarketingBannerAdd, producing a separate
                                    // MarketingBannerModule at its own area index.
                                    if (areaId.equals("marketingBannerAdd")) {
                                        List<MarketingBanner> marketingBannerAdd = mainHomeResponse.getMarketingBannerAdd();
                                        if (!(marketingBannerAdd == null || marketingBannerAdd.isEmpty())) {
                                            ArrayList arrayList5 = new ArrayList();
                                            for (MarketingBanner marketingBanner3 : mainHomeResponse.getMarketingBannerAdd()) {
                                                arrayList5.add(new CommonBeltBanner(marketingBanner3.getTxt(), marketingBanner3.getSubTxt(), marketingBanner3.getImgPath(), marketingBanner3.getLinkUrl()));
                                            }
                                            // The additional marketing banners use the same limit
                                            // of seven as marketingBanner.
                                            arrayList2.add(new ModuleData.MarketingBannerModule(CollectionsKt.take(arrayList5, 7), (int) (48 * Resources.getSystem().getDisplayMetrics().density), new LinkedHashMap(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case -139477447:
                                    if (areaId.equals("newArrival") && mainHomeResponse.getNewArrival() != null) {
                                        List<BrandTab> tabList10 = mainHomeResponse.getNewArrival().getTabList();
                                        if (!(tabList10 == null || tabList10.isEmpty())) {
                                            List<BrandTab> newArrivalTabs = mainHomeResponse.getNewArrival().getTabList();
                                            if (newArrivalTabs != null) {
                                                for (BrandTab newArrivalTab : newArrivalTabs) {
                                                    List<Product> list17 = newArrivalTab.getList();
                                                    if (list17 == null || list17.isEmpty()) {
                                                        z = true;
                                                    } else {
                                                        z = false;
                                                    }
                                                    if (z) {
                                                        // Same one-item placeholder for each empty
                                                        // NewArrival tab, so the NewArrival module never
                                                        // holds a tab with an empty list.
                                                        newArrivalTab.setList(CollectionsKt.listOf(new Product(null, 0, null, "000", null, false, 0, null, 0)));
                                                    }
                                                }
                                            }
                                            arrayList2.add(new ModuleData.NewArrivalModule(mainHomeResponse.getNewArrival(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case 117112:
                                    // Vtv needs a non-empty video list. The first video is
                                    // switched to PLAY only when it has a non-empty previewUrl;
                                    // otherwise its view type is left as it arrived.
                                    if (areaId.equals("vtv") && mainHomeResponse.getVtv() != null) {
                                        List<Vtv.Video> list18 = mainHomeResponse.getVtv().getList();
                                        if (!(list18 == null || list18.isEmpty())) {
                                            List<Vtv.Video> list19 = mainHomeResponse.getVtv().getList();
                                            Intrinsics.checkNotNull(list19);
                                            String previewUrl = list19.get(0).getPreviewUrl();
                                            if (previewUrl == null || previewUrl.length() == 0) {
                                                z = true;
                                            } else {
                                                z = false;
                                            }
                                            if (!z) {
                                                List<Vtv.Video> list20 = mainHomeResponse.getVtv().getList();
                                                Intrinsics.checkNotNull(list20);
                                                list20.get(0).setViewType(VtvViewType.PLAY);
                                            }
                                            arrayList2.add(new ModuleData.VtvModule(mainHomeResponse.getVtv(), UUID.randomUUID(), area.getAreaIndex()));
                                            // When more videos exist, a MORE entry is appended to
                                            // the response's own video list after the module is
                                            // created. The check looks at the last item's view
                                            // type, so the entry is appended only once.
                                            if (mainHomeResponse.getVtv().isExistMore()) {
                                                // The MORE entry is added to the list of the same
                                                // Vtv object already given to the module, so the
                                                // module sees it; getList must return a list that
                                                // accepts add.
                                                List<Vtv.Video> list21 = mainHomeResponse.getVtv().getList();
                                                Intrinsics.checkNotNull(list21);
                                                if (CollectionsKt.last(list21).getViewType() != VtvViewType.MORE) {
                                                    List<Vtv.Video> list22 = mainHomeResponse.getVtv().getList();
                                                    Intrinsics.checkNotNull(list22);
                                                    Vtv.Video video = new Vtv.Video();
                                                    video.setViewType(VtvViewType.MORE);
                                                    list22.add(video);
                                                }
                                            }
                                        }
                                    }
                                    continue;
                                case 536416930:
                                    if (areaId.equals("marketingTextBannerAdd")) {
                                        List<MarketingTextBanner> marketingTextBannerAdd = mainHomeResponse.getMarketingTextBannerAdd();
                                        if (!(marketingTextBannerAdd == null || marketingTextBannerAdd.isEmpty())) {
                                            ArrayList arrayList6 = new ArrayList();
                                            for (MarketingTextBanner marketingTextBanner3 : mainHomeResponse.getMarketingTextBannerAdd()) {
                                                arrayList6.add(new CommonBeltTextBanner(marketingTextBanner3.getTxt(), marketingTextBanner3.getSubTxt(), marketingTextBanner3.getIdx(), marketingTextBanner3.getLinkUrl()));
                                            }
                                            // The additional text banners use the same limit of six
                                            // as marketingTextBanner.
                                            arrayList2.add(new ModuleData.BannerModuleData(CollectionsKt.take(arrayList6, 6), (int) (48 * Resources.getSystem().getDisplayMetrics().density), new LinkedHashMap(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case 560144565:
                                    // Curation checks its tab list but, unlike the product-tab
                                    // areas, does not fill empty tabs, so a tab with an empty
                                    // productList stays empty.
                                    if (areaId.equals("curation")) {
                                        Curation curation = mainHomeResponse.getCuration();
                                        if (curation != null) {
                                            List<Curation.Tab> tabList11 = curation.getTabList();
                                            if (tabList11 == null || tabList11.isEmpty()) {
                                                z = true;
                                            } else {
                                                z = false;
                                            }
                                            if (!z) {
                                                arrayList2.add(new ModuleData.CurationModule(curation, UUID.randomUUID(), area.getAreaIndex()));
                                            }
                                        }
                                    }
                                    continue;
                                case 1232138546:
                                    if (areaId.equals("spcMallQuickMenu")) {
                                        List<SpcMallQuickMenu> spcMallQuickMenu = mainHomeResponse.getSpcMallQuickMenu();
                                        // At least five entries are required: a list of four
                                        // entries, like an empty one, adds no module.
                                        if (!(spcMallQuickMenu == null || spcMallQuickMenu.isEmpty()) && mainHomeResponse.getSpcMallQuickMenu().size() >= 5) {
                                            arrayList2.add(new ModuleData.SpcMallQuickMenuModule(new QuickMenuData(mainHomeResponse.getSpcMallQuickMenu(), true), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case 1363345002:
                                    // BrandStyle also checks only that its tab list is non-empty
                                    // and leaves empty tabs unfilled.
                                    if (areaId.equals("brandStyle") && mainHomeResponse.getBrandStyle() != null) {
                                        Collection tabList12 = mainHomeResponse.getBrandStyle().getTabList();
                                        if (!(tabList12 == null || tabList12.isEmpty())) {
                                            arrayList2.add(new ModuleData.BrandStyleModule(mainHomeResponse.getBrandStyle(), UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                case 2043098722:
                                    // FavoriteBrandM fills empty tabs like the other product-tab
                                    // areas and creates its module with false as the second
                                    // argument.
                                    if (areaId.equals("favoriteBrandM") && mainHomeResponse.getFavoriteBrandM() != null) {
                                        List<CommonTab> tabList13 = mainHomeResponse.getFavoriteBrandM().getTabList();
                                        if (!(tabList13 == null || tabList13.isEmpty())) {
                                            List<CommonTab> favoriteTabs = mainHomeResponse.getFavoriteBrandM().getTabList();
                                            if (favoriteTabs != null) {
                                                for (CommonTab favoriteTab : favoriteTabs) {
                                                    List<Product> list23 = favoriteTab.getList();
                                                    if (list23 == null || list23.isEmpty()) {
                                                        z = true;
                                                    } else {
                                                        z = false;
                                                    }
                                                    if (z) {
                                                        favoriteTab.setList(CollectionsKt.listOf(new Product(null, 0, null, "000", null, false, 0, null, 0)));
                                                    }
                                                }
                                            }
                                            arrayList2.add(new ModuleData.FavoriteBrandModule(mainHomeResponse.getFavoriteBrandM(), false, UUID.randomUUID(), area.getAreaIndex()));
                                        }
                                    }
                                    continue;
                                // Unknown area ids, styleNow included, add nothing here; a
                                // style-now module comes only from the kind 2 branch.
                                default:
                                    continue;
                            }
                        }
                    }
                }
                // The spacer is added only when at least one area module was built; at density 3.0
                // its 80 times density gives 240 pixels. With no modules, the root gets the
                // gray_f8f8f8 background instead and no spacer.
                if (!arrayList2.isEmpty()) {
                    // Bottom spacer of 80dp
                    arrayList2.add(new ModuleData.FooterModule2((int) (80 * Resources.getSystem().getDisplayMetrics().density), UUID.randomUUID()));
                } else {
                    ViewGroup root = fragment2.getBinding().getRoot();
                    Context requireContext4 = fragment2.requireContext();
                    root.setBackground(new ColorDrawable(ContextCompat.getColor(requireContext4, R.color.gray_f8f8f8)));
                }
                // The footer is read once from the main view model's current footerResult value. A
                // value that arrives later is not added by this branch. When present, it is
                // appended after the spacer, and even when no area module was built.
                FooterData d = fragment2.getMainViewModel().footerResult.getValue();
                if (d != null) {
                    arrayList2.add(new ModuleData.FooterModule(d, false, UUID.randomUUID()));
                }
                // setModules receives the modules in area-index order, followed by the spacer and
                // the footer. livePlayOn is then set every time this branch runs.
                fragment2.setModules(arrayList2);
                fragment2.livePlayOn = true;
                return;
            case 2:
                HomeModuleFragment fragment3 = this.fragment;
                // The observed value must be a non-null List. It is copied into a new list before
                // it is iterated.
                List list24 = (List) obj;
                int defaultIndex3 = HomeModuleFragment.DEFAULT_INDEX;
                List copyOf = CollectionsKt.toMutableList(list24);
                fragment3.stopTabLoading();
                // The response cached by updateBillboard supplies the styleNow area index. If
                // nothing is cached, the branch skips scrolling and list changes and only sets
                // livePlayOn.
                MainHomeResponse mainHomeResponse2 = AppCache.mainHomeResponse;
                if (mainHomeResponse2 != null) {
                    fragment3.scrollToTop();
                    // The working list is built from deepCopy of each current adapter item, as in
                    // the other branches that edit an existing list.
                    Iterable modules2 = fragment3.getAdapter().items;
                    ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(modules2, 10));
                    for (ModuleData moduleData3 : (Iterable<ModuleData>) modules2) {
                        arrayList7.add(moduleData3.deepCopy());
                    }
                    List mutable2 = CollectionsKt.toMutableList(arrayList7);
                    // Items that are not StyleNowResponse are ignored.
                    for (Object obj3 : copyOf) {
                        if (obj3 instanceof StyleNowResponse) {
                            ArrayList arrayList8 = (ArrayList) mutable2;
                            Iterator it6 = arrayList8.iterator();
                            // A search for an existing StyleNowModule. A module added in this loop
                            // joins the same list, so a second StyleNowResponse in the same
                            // delivery finds it and is skipped.
                            Object existingModule = null;
                            while (it6.hasNext()) {
                                Object next = it6.next();
                                if (((ModuleData) next) instanceof ModuleData.StyleNowModule) {
                                    existingModule = next;
                                    break;
                                }
                            }
                            // Only added when no style-now module is present yet
                            if (existingModule == null) {
                                // -1 means the cached response has no styleNow area, and then no
                                // module is created. Example: an area styleNow with areaIndex 7
                                // gives a StyleNowModule with index 7, which is then sorted with
                                // ModuleOrderComparator together with the rest.
                                int i = -1;
                                Iterable<Area> areaList2 = mainHomeResponse2.getAreaList();
                                if (areaList2 != null) {
                                    Area area2 = null;
                                    for (Area next2 : areaList2) {
                                        if (Intrinsics.areEqual(next2.getAreaId(), "styleNow")) {
                                            area2 = next2;
                                            break;
                                        }
                                    }
                                    if (area2 != null) {
                                        i = area2.getAreaIndex();
                                    }
                                }
                                StyleNowResponse styleNowResponse = (StyleNowResponse) obj3;
                                List<Product> list25 = styleNowResponse.getList();
                                // A null or empty product list also adds nothing, so this branch
                                // never inserts a StyleNowModule without products.
                                if (!(list25 == null || list25.isEmpty()) && i != -1) {
                                    arrayList8.add(new ModuleData.StyleNowModule(styleNowResponse, UUID.randomUUID(), i));
                                }
                            }
                        }
                    }
                    // Sorting runs after all responses were handled, and is skipped for a list of
                    // one module.
                    if (((ArrayList) mutable2).size() > 1) {
                        CollectionsKt.sortWith(mutable2, new ModuleOrderComparator<>());
                    }
                    fragment3.setModules(mutable2);
                    // Logs each module's index and simple class name in the sorted order that was
                    // just passed to setModules.
                    for (ModuleData moduleData5 : (ArrayList<ModuleData>) mutable2) {
                        Logger.log("#### - data  -> " + moduleData5.getModuleIndex() + " " + moduleData5.getClass().getSimpleName());
                    }
                }
                // livePlayOn is set even when nothing was cached and no list update happened.
                fragment3.livePlayOn = true;
                return;
            default:
                // Every kind other than 0, 1 and 2 ends here, with the raw observed value.
                updateBillboard(obj);
                return;
        }
    }

    /**
     * The fragment is kept for the observer's whole lifetime, and kind fixes which branch of
     * onChanged runs for every value it receives.
     */
    public HomeModuleObserver(HomeModuleFragment homeModuleFragment, int i) {
        this.kind = i;
        this.fragment = homeModuleFragment;
    }
}
