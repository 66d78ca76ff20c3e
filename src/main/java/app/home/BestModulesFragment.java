/*
 * Builds and updates the module list of a Best screen that switches among popular, most-viewed and
 * gift rankings. A lazily created BestViewModel, reached through getPresenter, serves the data.
 * LiveData and event-bus streams registered in setupRecyclerView and setupDecor feed
 * BestModulesObserver instances. updateMenuSelection and addTabItems append the menu and tab
 * modules for a given response. The onTagSelected and onKeywordSelected callbacks rebuild the list
 * from deepCopy() results of the adapter's current items, insert or remove product rows, and pass
 * the result to setModules. The sticky bar mirrors the first menu module in the adapter whenever
 * it is shown.
 */
package app.home;

import android.view.View;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppState;
import app.fragments.RequestParams;
import app.clearcache.PushViewModel;
import app.logging.Logger;
import app.ui.events.LiveEventBus;
import app.ui.events.PickEvent;
import com.si.simembers.model.best.BestPrdItem;
import com.si.simembers.model.best.GiftBestResponse;
import com.si.simembers.model.best.PopularBestResponse;
import com.si.simembers.model.best.Tab;
import com.si.simembers.model.best.ViewBestResponse;
import com.si.simembers.ui.main.ModuleData;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BestModulesFragment extends CommonModulesFragment {
    static {
        DEFAULT_TAB_INDEX = 0;
    }
    /**
     * Always 0, assigned in the static block above.
     */
    public static final int DEFAULT_TAB_INDEX;
    /**
     * Starts empty; addTabItems replaces it with a popular response's tab list, and only when that
     * list is non-empty.
     */
    public List<Tab> tabList = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Created on the first getValue, which happens in getPresenter, and scoped to this fragment's
     * own ViewModelStore through ViewModelStoreSupplier and FragmentOwnerSupplier.
     */
    public final Lazy viewModel;
    /**
     * Called with a hashtag position; rebuilds the list with that tag selected and its products
     * laid out under the gift hashtag tab.
     */
    public final Function1<Integer, Unit> onTagSelected;
    /**
     * Called with the adapter position of a keyword module and the keyword's new state; shows or
     * hides that keyword's product row directly beneath it.
     */
    public final Function2<Integer, ViewBestResponse.BestKeyword, Unit> onKeywordSelected;

    public BestModulesFragment()
    {
        super();
        // The factory runs only when the view model is first created, so title and path are read
        // at that moment and not when the fragment is constructed.
        final class ViewModelFactory extends Lambda implements Function0
        {
            public ViewModelFactory()
            {
                super(0);
            }

            @Override
            public Object invoke()
            {
                RequestParams params = BestModulesFragment.this;
                String title = params.title;
                // Only one leading slash is dropped, so "/best" becomes "best", and a path without
                // a slash passes unchanged.
                String path = kotlin.text.StringsKt.removePrefix(params.path, "/");
                return new HomeViewModelFactory(title, path, 0);
            }
        }
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BestViewModel.class),
                new ViewModelStoreSupplier(new FragmentOwnerSupplier(this)),
                () -> getDefaultViewModelCreationExtras(), new ViewModelFactory());

        final class TagSelectedCallback extends Lambda implements Function1
        {
            public TagSelectedCallback()
            {
                super(1);
            }

            @Override
            public Object invoke(Object obj)
            {
                return invoke(((Number) obj).intValue());
            }

            private Unit invoke(int tagPosition)
            {
                // Every adapter item is replaced by its deepCopy() result, and the selection flags
                // below are set on those copies before they go to setModules.
                Iterable modulesList = getAdapter().items;
                List module = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(modulesList, 10));
                Iterator iter = modulesList.iterator();
                while (iter.hasNext()) {
                    ModuleData it = (ModuleData) iter.next();
                    module.add(it.deepCopy());
                }
                List list = kotlin.collections.CollectionsKt.toMutableList(module);
                // Items matching ModuleTypeFilter are dropped before the search, so every position
                // below refers to the filtered list.
                kotlin.collections.CollectionsKt.removeAll(list, ModuleTypeFilter.INSTANCE);
                // tabIndex ends as the position of the first BestGiftHashTagTabData in the
                // filtered list, or -1 when there is none; in that case nothing changes and
                // setModules is not called.
                int tabIndex = 0;
                Iterator moduleIterator = list.iterator();
                while (true) {
                    if (moduleIterator.hasNext()) {
                        Object element = moduleIterator.next();
                        if (!(element instanceof ModuleData.BestGiftHashTagTabData)) {
                            ++tabIndex;
                            continue;
                        }
                        break;
                    }

                    tabIndex = -1;
                    break;
                }
                if (tabIndex != -1) {
                    ModuleData.BestGiftHashTagTabData data = null;
                    Iterator dataIterator = list.iterator();
                    while (dataIterator.hasNext()) {
                        Object element = dataIterator.next();
                        if (element instanceof ModuleData.BestGiftHashTagTabData) {
                            data = (ModuleData.BestGiftHashTagTabData) element;
                            break;
                        }
                    }

                    if (data != null) {
                        CommonModulesFragment fragment = BestModulesFragment.this;
                        List<GiftBestResponse.HasTag> tagList = data.getData().getHasTag();
                        if (tagList != null) {
                            // Every tag is cleared first, so at most one stays selected. An
                            // out-of-range tagPosition leaves all tags unselected and adds no
                            // product rows, but the list is still pushed.
                            for (GiftBestResponse.HasTag tag : tagList) {
                                tag.setSelected(false);
                            }
                            GiftBestResponse.HasTag selectedTag = (GiftBestResponse.HasTag) kotlin.collections.CollectionsKt.getOrNull(tagList, tagPosition);
                            if (selectedTag != null) {
                                selectedTag.setSelected(true);
                            }

                            selectedTag = (GiftBestResponse.HasTag) kotlin.collections.CollectionsKt.getOrNull(tagList, tagPosition);
                            if (selectedTag != null) {
                                List<BestPrdItem> products = selectedTag.getList();
                                if (products != null) {
                                    // products of the selected tag go below the tag tab, three per row
                                    for (List chunk : kotlin.collections.CollectionsKt.chunked(products, 3)) {
                                        // Incrementing before each insert keeps the chunks in
                                        // order right after the tab. With the tab at 4 and seven
                                        // products, chunks of 3, 3 and 1 go to positions 5, 6 and
                                        // 7.
                                        tabIndex++;
                                        ((ArrayList) list).add(tabIndex, new ModuleData.BestTabSmall3PrdData(chunk, java.util.UUID.randomUUID()));
                                    }
                                }
                            }
                            fragment.setModules(list);
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
        this.onTagSelected = new TagSelectedCallback();

        final class KeywordSelectedCallback extends Lambda implements Function2
        {
            public KeywordSelectedCallback()
            {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2)
            {
                return invoke(((Number) obj).intValue(), (ViewBestResponse.BestKeyword) obj2);
            }

            private Unit invoke(int keywordPosition, ViewBestResponse.BestKeyword keywordSelected)
            {
                Iterable modulesList = getAdapter().items;
                List keywordItem = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(modulesList, 10));

                Iterator iter = modulesList.iterator();
                while (iter.hasNext()) {
                    ModuleData it = (ModuleData) iter.next();
                    keywordItem.add(it.deepCopy());
                }

                List modulesData = kotlin.collections.CollectionsKt.toMutableList(keywordItem);
                // getOrNull gives null for an out-of-range position, which fails the instanceof
                // check below, so nothing is pushed.
                Object currentIndexData = kotlin.collections.CollectionsKt.getOrNull(modulesData, keywordPosition);

                if (currentIndexData instanceof ModuleData.BestViewKeywordData) {
                    ModuleData.BestViewKeywordData keywordItem4View = (ModuleData.BestViewKeywordData) currentIndexData;
                    ViewBestResponse.BestKeyword currentKeywordItem = keywordItem4View.getKeyword();

                    // A null keywordSelected counts as deselected.
                    currentKeywordItem.setSelected(keywordSelected != null && keywordSelected.isSelected());
                    if (keywordSelected != null && keywordSelected.isSelected()) {
                        Collection products = keywordSelected.getList();
                        if (products != null && !products.isEmpty()) {
                            // The row goes directly after the keyword, so a keyword at 6 gets its
                            // products at 7. An empty or null product list selects the keyword
                            // without adding a row.
                            ModuleData.BestViewKeywordPrdData prdData = new ModuleData.BestViewKeywordPrdData(keywordSelected.getList(), java.util.UUID.randomUUID());
                            ((ArrayList) modulesData).add(keywordPosition + 1, prdData);
                        }
                    } else {
                        // Deselecting removes the following item only when it is a
                        // BestViewKeywordPrdData, so a neighbouring module of any other type is
                        // kept.
                        int index = keywordPosition + 1;
                        if (kotlin.collections.CollectionsKt.getOrNull(modulesData, index) instanceof ModuleData.BestViewKeywordPrdData) {
                            ((ArrayList) modulesData).remove(index);
                        }
                    }
                    CommonModulesFragment it = BestModulesFragment.this;
                    it.setModules(modulesData);
                }

                return Unit.INSTANCE;
            }
        }
        this.onKeywordSelected = new KeywordSelectedCallback();
    }

    @Override
    public BestViewModel getPresenter() {
        // The first call creates the view model through the lazy set up in the constructor; later
        // calls return the same instance.
        return (BestViewModel) this.viewModel.getValue();
    }

    @Override
    public void onRefresh()
    {
        // The menu type is reset to Popular before the shared refresh runs, so the refresh starts
        // with the popular type set.
        getPresenter().tabType = ModuleData.SelectModuleData.BestMenuType.Popular;
        super.onRefresh();
    }

    @Override
    public boolean isCachedData()
    {
        // Reports whether the popular-best load held in AppState is still pending.
        return AppState.popularBestLoading.isPending();
    }

    @Override
    public void onEventLoaded(PickEvent pick) {
        Logger.log(Intrinsics.stringPlus("BestModulesFragment Pick Event >> ", pick));
        PushViewModel presenter = getPresenter();
        // Pick events are only logged here and forwarded to the view model.
        presenter.requestPick(pick);
    }

    // Adds the best menu module, with the entry for the response's type selected
    public final void updateMenuSelection(List<ModuleData> modules, Object response)
    {
        ModuleData.SelectModuleData.BestMenuType gift = ModuleData.SelectModuleData.BestMenuType.Gift;
        ModuleData.SelectModuleData.BestMenuType view = ModuleData.SelectModuleData.BestMenuType.View;
        ModuleData.SelectModuleData.BestMenuType popular = ModuleData.SelectModuleData.BestMenuType.Popular;
        List menuList = new ArrayList();
        // Only the first SelectModuleData among the adapter items is used; any later ones are
        // ignored.
        for (Object element : getAdapter().items) {
            if (element instanceof ModuleData.SelectModuleData) {
                menuList.add(element);
            }
        }

        ModuleData menuData = (ModuleData) kotlin.collections.CollectionsKt.getOrNull(menuList, 0);
        // With no menu yet, a new three-item menu (popular, view, gift) is added. Each item is
        // selected exactly when the response has the matching type, so any other response leaves
        // all three unselected.
        if (menuData == null) {
            modules.add(new ModuleData.SelectModuleData(kotlin.collections.CollectionsKt.listOf(new ModuleData.SelectModuleData.SelectModuleItem[]{
                    new ModuleData.SelectModuleData.SelectModuleItem(com.si.simembers.R.drawable.ic_best_menu_popular, popular, "인기 있는 상품", response instanceof PopularBestResponse),
                    new ModuleData.SelectModuleData.SelectModuleItem(com.si.simembers.R.drawable.ic_best_menu_click, view, "많이 보는 상품", response instanceof ViewBestResponse),
                    new ModuleData.SelectModuleData.SelectModuleItem(com.si.simembers.R.drawable.ic_best_menu_gift, gift, "선물하기 좋은 상품", response instanceof GiftBestResponse)}), java.util.UUID.randomUUID()));
            return;
        }

        // For an existing menu, the selection is changed on a deepCopy() result, and that copy,
        // not the adapter's item, is what gets added.
        ModuleData copied = menuData.deepCopy();
        ModuleData.SelectModuleData item;
        if (copied instanceof ModuleData.SelectModuleData) {
            item = (ModuleData.SelectModuleData) copied;
        } else {
            item = null;
        }
        // If the copy is not a SelectModuleData, nothing is added and modules ends up without a
        // menu.
        if (item == null) {
            return;
        }

        // Clearing every flag first means a response of none of the three types leaves the menu
        // with nothing selected.
        for (ModuleData.SelectModuleData.SelectModuleItem menuItem : item.items) {
            menuItem.selected = false;
        }

        // Each branch selects only the first item whose type matches.
        if (response instanceof PopularBestResponse) {
            for (ModuleData.SelectModuleData.SelectModuleItem menuItem : item.items) {
                if (menuItem.type == popular) {
                    menuItem.selected = true;
                    break;
                }
            }
        } else if (response instanceof ViewBestResponse) {
            for (ModuleData.SelectModuleData.SelectModuleItem menuItem : item.items) {
                if (menuItem.type == view) {
                    menuItem.selected = true;
                    break;
                }
            }
        } else if (response instanceof GiftBestResponse) {
            for (ModuleData.SelectModuleData.SelectModuleItem menuItem : item.items) {
                if (menuItem.type == gift) {
                    menuItem.selected = true;
                    break;
                }
            }
        }
        modules.add(item);
    }

    // Adds the tab module for the response; a gift response reuses the current tab module when it already holds gift data
    public final void addTabItems(List<ModuleData> modules, Object response)
    {
        // Only popular and gift responses add anything; a view response or any other type leaves
        // modules unchanged.
        if (response instanceof PopularBestResponse) {
            PopularBestResponse popularResponse = (PopularBestResponse) response;
            Collection tabCollection = popularResponse.getTabList();
            // A null or empty tab list adds nothing and leaves tabList as it was.
            if (tabCollection != null && !tabCollection.isEmpty()) {
                List<Tab> tabs = popularResponse.getTabList();
                Intrinsics.checkNotNull(tabs);
                this.tabList = tabs;
                // The expanded flag picks between the expanded category tab module and the
                // collapsed one; both wrap the whole response.
                if (popularResponse.isTabExpanded()) {
                    modules.add(new ModuleData.BestPopularCategoryTabExpandData(response, java.util.UUID.randomUUID()));
                } else {
                    modules.add(new ModuleData.PopularBestData(response, java.util.UUID.randomUUID()));
                }
            }
        } else if (response instanceof GiftBestResponse) {
            GiftBestResponse giftBestResponse = (GiftBestResponse) response;
            Collection categories = giftBestResponse.getDispCtg();
            // A gift response needs a non-empty display category list; otherwise no tab module is
            // added.
            if (categories == null || categories.isEmpty()) {
                return;
            }

            if (giftBestResponse.isTabExpanded()) {
                ModuleData.BestPopularCategoryTabExpandData expandData = null;
                for (ModuleData element : getAdapter().items) {
                    if (element instanceof ModuleData.BestPopularCategoryTabExpandData) {
                        expandData = (ModuleData.BestPopularCategoryTabExpandData) element;
                        break;
                    }
                }

                // The existing expanded module is reused, as the same instance, only while it
                // still wraps a gift response. A module left over from a popular response is
                // replaced with a new one built from this response.
                if (expandData != null && expandData.getData() instanceof GiftBestResponse) {
                    modules.add(expandData);
                } else {
                    modules.add(new ModuleData.BestPopularCategoryTabExpandData(response, java.util.UUID.randomUUID()));
                }
                return;
            }

            ModuleData.PopularBestData tabData = null;
            for (ModuleData element : getAdapter().items) {
                if (element instanceof ModuleData.PopularBestData) {
                    tabData = (ModuleData.PopularBestData) element;
                    break;
                }
            }

            // The collapsed module follows the same reuse rule.
            if (tabData != null && tabData.getData() instanceof GiftBestResponse) {
                modules.add(tabData);
            } else {
                modules.add(new ModuleData.PopularBestData(response, java.util.UUID.randomUUID()));
            }
        }
    }

    @Override
    public void setupRecyclerView()
    {
        // Each observer is tied to the view lifecycle owner, so it stops receiving updates once
        // the fragment's view is destroyed.
        getPresenter().bestResult.observe(getViewLifecycleOwner(), new BestModulesObserver(this, 4));
        getMainViewModel().popularBestResult.observe(getViewLifecycleOwner(), new BestModulesObserver(this, 3));
        getPresenter().pickLiveData.observe(getViewLifecycleOwner(), new BestModulesObserver(this, 5));
    }

    @Override
    public void setupDecor() {

        LiveEventBus eventBus = LiveEventBus.INSTANCE;

        LiveEventBus.moduleFlagEvents.observe(getViewLifecycleOwner(), new BestModulesObserver(this, 0)); // 0 == moduleFlagEvents
        // Like the module flag stream, these event streams follow the view lifecycle.
        LiveEventBus.anyFlagEvents.observe(getViewLifecycleOwner(), new BestModulesObserver(this, 1));

        LiveEventBus.tabFlagEvents.observe(getViewLifecycleOwner(), new BestModulesObserver(this, 2));
    }

    /** Opens the Best menu that info names (Popular, View or Gift, in any case), as a tap on it does. */
    public final void moveToBestTab(String info) {
        for (ModuleData.SelectModuleData.BestMenuType type : ModuleData.SelectModuleData.BestMenuType.values()) {
            // Matching ignores case, so "popular" and "POPULAR" both reach the Popular menu; a
            // string that matches no type posts nothing.
            if (type.name().equalsIgnoreCase(info)) {
                LiveEventBus.INSTANCE.postModuleFlag(type, true);
            }
        }
    }

    @Override
    public void onTopVisibilityChanged(boolean isSticky)
    {
        // The bar is hidden whenever isSticky is false.
        RecyclerView recyclerView = getBinding().stickyTab;

        Logger.log(Intrinsics.stringPlus("Sticky State >> ", isSticky));

        if (!isSticky) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);

            // The bar mirrors the first menu module currently in the adapter. With none, the bar
            // becomes visible but keeps whatever layout and adapter it had before.
            List menuList = new ArrayList();
            for (Object element : getAdapter().items) {
                if (element instanceof ModuleData.SelectModuleData) {
                    menuList.add(element);
                }
            }

            ModuleData menuData = (ModuleData) kotlin.collections.CollectionsKt.getOrNull(menuList, 0);
            ModuleData.SelectModuleData bestMenuData;
            if (menuData instanceof ModuleData.SelectModuleData) {
                bestMenuData = (ModuleData.SelectModuleData) menuData;
            } else {
                bestMenuData = null;
            }

            if (bestMenuData != null) {
                Logger.log(Intrinsics.stringPlus("bestMenuData >> ", bestMenuData));

                // One grid column per menu item puts all items in a single row; three items give
                // three columns.
                recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), bestMenuData.items.size()));
                recyclerView.setAdapter(new StickyTabAdapter(bestMenuData.items));
            }
        }
    }
}
