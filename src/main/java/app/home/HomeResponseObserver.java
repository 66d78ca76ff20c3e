/*
 * Reacts to LiveData updates either by rebuilding the module list of an event list screen or by
 * wiring the mall drop-down in the main top bar. The kind field is fixed at construction and picks
 * the branch. Values 0 to 3 handle benefit, affiliation, all-events and brand plan-shop responses
 * for an EventListFragment and its EventViewModel. The activity constructor sets 4, which lands in
 * the default branch. On a first page each event branch inserts a header and its rows after the
 * last top anchor of the fragment's filtered items; on later pages it adds rows before the last
 * bottom anchor of the adapter's current list, and every path that changes the list ends with
 * setModules.
 */
package app.home;

import android.webkit.URLUtil;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.si.simembers.MainActivity;
import com.si.simembers.databinding.TopBarBinding;
import com.si.simembers.model.MainGnbResponse;
import com.si.simembers.model.MallList;
import com.si.simembers.model.event.AffilBenefitResponse;
import com.si.simembers.model.event.BrandPlanshopResponse;
import com.si.simembers.model.event.EventAllListResponse;
import com.si.simembers.model.event.EventBenefitResponse;
import com.si.simembers.ui.main.ModuleData;

import app.logging.Logger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import mall.MallAdapter;
import eventfilter.DispCtg;
import app.settings.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * Observer that listen the data for each menu
 */
public final class HomeResponseObserver implements Observer<Object> {

    /**
     * Selects the branch in onChanged; 0 to 3 come from the fragment constructor and 4 from the
     * activity constructor.
     */
    public final int kind;
    /**
     * Holds an EventListFragment or a MainActivity and is cast in onChanged according to kind, so
     * the two must match.
     */
    public final Object owner;
    /**
     * Holds the EventViewModel for the event kinds, or the TopBarBinding whose drop-down arrow the
     * mall branch wires.
     */
    public final Object payload;

    /**
     * The caller must pass a kind from 0 to 3, because any other value sends the fragment to the
     * default branch, which casts owner to MainActivity.
     */
    public HomeResponseObserver(EventListFragment fragment, EventViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.payload = viewModel;
    }

    public HomeResponseObserver(MainActivity activity, TopBarBinding binding) {
        kind = 4;
        this.owner = activity;
        this.payload = binding;
    }

    /**
     * The response type must match kind, since each branch casts it directly; in the event
     * branches a null response only stops tab loading.
     */
    @Override
    public final void onChanged(Object response) {
        switch (kind) {
            case 0:
                EventListFragment fragment = (EventListFragment) owner;
                EventViewModel viewModel = (EventViewModel) payload;

                int DEFAULT_INDEX = EventListFragment.DEFAULT_INDEX;

                // Tab loading stops first, so it ends even when the response is null or a later
                // check returns early.
                fragment.stopTabLoading();

                EventBenefitResponse itemResponse = (EventBenefitResponse) response;

                Logger.debug("eventBenefit " + (itemResponse == null ? null : itemResponse.isSuccessful()));

                if (itemResponse != null) {
                    List<EventBenefitResponse.EventBenefit> list = itemResponse.getEventBenefit();

                    Logger.debug("count = " + (list == null ? null : list.size()));

                    // A first page rebuilds the list from the filtered items with a header that
                    // carries the total count; later pages only add rows.
                    if (viewModel.isFirstPage()) {
                        List<ModuleData> filteredItems = fragment.getFilteredItems();

                        // Insert right after the last top anchor module
                        int lastTopIndex = -1;
                        // Walks backwards from the end. After previous() returns the element at
                        // position i, nextIndex() is i, so this records where the last top anchor
                        // sits. With [Top, Top, Banner], lastTopIndex is 1 and the header goes at
                        // 2; with no anchor it stays -1 and the header goes at 0.
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListTopData) {
                                lastTopIndex = iterator.nextIndex();
                                break;
                            }
                        }

                        int index = lastTopIndex + 1;

                        // The header is built from the total count, the menu type, the response's
                        // search filter and a new random UUID.
                        filteredItems.add(index, new ModuleData.EventItemHeaderData(
                                itemResponse.getTotalCount(),
                                ModuleData.EventMenuData.EventMenuType.Benefit,
                                itemResponse.getSearchFilter(),
                                java.util.UUID.randomUUID()
                        ));

                        // A positive count puts the rows right after the header; a count of zero
                        // or less puts the empty message there instead. A positive count with a
                        // null list adds only the header.
                        if (itemResponse.getTotalCount() > 0) {
                            ArrayList<ModuleData> items = new ArrayList<>();

                            if (itemResponse.getEventBenefit() != null) {
                                fragment.addEventBenefitItems(items, itemResponse.getEventBenefit()); // Benefit Item
                                // Rows go at index + 1, after the header and ahead of whatever
                                // followed the top anchors.
                                filteredItems.addAll(index + 1, items);
                            }
                        } else {
                            fragment.addEmptyMessage(filteredItems, index + 1);
                        }

                        // setModules receives the same list object that getFilteredItems returned,
                        // now holding the inserts.
                        fragment.setModules(filteredItems);
                    } else {
                        // A later page with no rows leaves the shown list as it is and skips
                        // setModules.
                        if (itemResponse.getEventBenefit() == null || itemResponse.getEventBenefit().isEmpty()) {
                            return;
                        }

                        ArrayList<ModuleData> items = new ArrayList<>();
                        fragment.addEventBenefitItems(items, itemResponse.getEventBenefit()); // Benefit Item

                        // Works on a copy of the adapter items, so the adapter's current list is
                        // not altered before setModules receives the new one.
                        List<ModuleData> filteredItems = CollectionsKt.toMutableList(fragment.getAdapter().items);

                        // Insert before the last bottom anchor module
                        int index = -1;
                        // The new page goes just before the last EventListBottomData, so footer
                        // modules stay last. For [Header, A, B, Bottom], index is 3 and the rows
                        // land between B and Bottom. The list must hold a bottom anchor, since
                        // addAll rejects an index of -1.
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListBottomData) {
                                index = iterator.nextIndex();
                                break;
                            }
                        }

                        filteredItems.addAll(index, items);

                        fragment.setModules(filteredItems);
                    }
                }
                break;

            // Follows the same flow as the benefit branch, but for affiliation benefits, and its
            // header gets no search filter.
            case 1:
                EventListFragment fragment1 = (EventListFragment) owner;
                EventViewModel viewModel1 = (EventViewModel) payload;

                int DEFAULT_INDEX1 = EventListFragment.DEFAULT_INDEX;

                fragment1.stopTabLoading();

                AffilBenefitResponse affilResponse = (AffilBenefitResponse) response;

                Logger.debug("eventAffilBenefit " + (affilResponse == null ? null : affilResponse.isSuccessful()));

                if (affilResponse != null) {
                    List<AffilBenefitResponse.AffilBenefit> list = affilResponse.getAffilBenefit();

                    Logger.debug("count = " + (list == null ? null : list.size()));

                    if (viewModel1.isFirstPage()) {
                        List<ModuleData> filteredItems = fragment1.getFilteredItems();

                        int lastTopIndex = -1;
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListTopData) {
                                lastTopIndex = iterator.nextIndex();
                                break;
                            }
                        }

                        int index = lastTopIndex + 1;

                        filteredItems.add(index, new ModuleData.EventItemHeaderData(
                                affilResponse.getTotalCount(),
                                ModuleData.EventMenuData.EventMenuType.Affiliation,
                                null,
                                java.util.UUID.randomUUID()
                        ));

                        if (affilResponse.getTotalCount() > 0) {
                            ArrayList<ModuleData> items = new ArrayList<>();
                            if (affilResponse.getAffilBenefit() != null) {
                                fragment1.addAffilBenefitItems(items, affilResponse.getAffilBenefit());
                                filteredItems.addAll(index + 1, items);
                            }
                        } else {
                            fragment1.addEmptyMessage(filteredItems, index + 1);
                        }

                        fragment1.setModules(filteredItems);
                    } else {
                        if (affilResponse.getAffilBenefit() == null || affilResponse.getAffilBenefit().isEmpty()) {
                            return;
                        }

                        ArrayList<ModuleData> items = new ArrayList<>();
                        fragment1.addAffilBenefitItems(items, affilResponse.getAffilBenefit());

                        List<ModuleData> filteredItems = CollectionsKt.toMutableList(fragment1.getAdapter().items);

                        int index = -1;
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListBottomData) {
                                index = iterator.nextIndex();
                                break;
                            }
                        }

                        filteredItems.addAll(index, items);

                        fragment1.setModules(filteredItems);
                    }
                }
                break;

            // Follows the same flow again for the all-events list, and also logs the insert
            // position on later pages.
            case 2:
                EventListFragment fragment2 = (EventListFragment) owner;
                EventViewModel viewModel2 = (EventViewModel) payload;

                int DEFAULT_INDEX2 = EventListFragment.DEFAULT_INDEX;

                fragment2.stopTabLoading();

                EventAllListResponse itemAllResponse = (EventAllListResponse) response;

                Logger.debug("eventAll " + (itemAllResponse == null ? null : itemAllResponse.isSuccessful()));

                if (itemAllResponse != null) {
                    List<EventAllListResponse.EventAll> list = itemAllResponse.getEventAllList();

                    Logger.debug("count = " + (list == null ? null : list.size()));

                    if (viewModel2.isFirstPage()) {
                        List<ModuleData> filteredItems = fragment2.getFilteredItems();

                        int lastTopIndex = -1;
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListTopData) {
                                lastTopIndex = iterator.nextIndex();
                                break;
                            }
                        }

                        int index = lastTopIndex + 1;
                        filteredItems.add(index, new ModuleData.EventItemHeaderData(
                                itemAllResponse.getTotalCount(),
                                ModuleData.EventMenuData.EventMenuType.All,
                                itemAllResponse.getSearchFilter(),
                                java.util.UUID.randomUUID()
                        ));

                        if (itemAllResponse.getTotalCount() > 0) {
                            ArrayList<ModuleData> items = new ArrayList<>();

                            if (itemAllResponse.getEventAllList() != null) {
                                fragment2.addEventAllItems(items, itemAllResponse.getEventAllList());
                                filteredItems.addAll(index + 1, items);
                            }
                        } else {
                            fragment2.addEmptyMessage(filteredItems, index + 1);
                        }

                        fragment2.setModules(filteredItems);
                    } else {
                        if (itemAllResponse.getEventAllList() == null || itemAllResponse.getEventAllList().isEmpty()) {
                            return;
                        }

                        ArrayList<ModuleData> items = new ArrayList<>();
                        fragment2.addEventAllItems(items, itemAllResponse.getEventAllList());

                        List<ModuleData> filteredItems = CollectionsKt.toMutableList(fragment2.getAdapter().items);

                        int index = -1;
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListBottomData) {
                                index = iterator.nextIndex();
                                break;
                            }
                        }

                        Logger.debug("insert index: " + index);

                        filteredItems.addAll(index, items);

                        fragment2.setModules(filteredItems);
                    }
                }
                break;

            // Brand plan-shop responses also place a category tab above the header. On a first
            // page the tab sits at index, the header at index + 1, and the rows or the empty
            // message from index + 2.
            case 3:
                EventListFragment fragment3 = (EventListFragment) owner;
                EventViewModel viewModel3 = (EventViewModel) payload;

                int DEFAULT_INDEX3 = EventListFragment.DEFAULT_INDEX;

                fragment3.stopTabLoading();

                BrandPlanshopResponse brandResponse = (BrandPlanshopResponse) response;

                Logger.debug("eventPlanShop " + (brandResponse == null ? null : brandResponse.isSuccessful()));

                if (brandResponse != null) {
                    List<BrandPlanshopResponse.BrandPlanshop> list = brandResponse.getBrandPlanshop();

                    Logger.debug("count = " + (list == null ? null : list.size()));

                    if (viewModel3.isFirstPage()) {
                        List<ModuleData> filteredItems = fragment3.getFilteredItems();

                        int lastTopIndex = -1;
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListTopData) {
                                lastTopIndex = iterator.nextIndex();
                                break;
                            }
                        }

                        int index = lastTopIndex + 1;

                        List<DispCtg> categories = null;

                        // Maps each response category to a DispCtg, turning a null name or number
                        // into an empty string, then prepends a fixed first entry whose number is
                        // empty.
                        if (brandResponse.getDispCtg() != null) {
                            List<DispCtg> mapped = new ArrayList<>();
                            for (BrandPlanshopResponse.DispCtg it : brandResponse.getDispCtg()) {
                                String categoryName;
                                String categoryNo;
                                if (it.getDispCtgNm() == null) {
                                    categoryName = "";
                                } else {
                                    categoryName = it.getDispCtgNm();
                                }

                                if (it.getDispCtgNo() == null) {
                                    categoryNo = "";
                                } else {
                                    categoryNo = it.getDispCtgNo();
                                }

                                mapped.add(new DispCtg(categoryName, categoryNo, false));
                            }
                            categories = CollectionsKt.toMutableList(mapped);

                            categories.add(0, new DispCtg("전체", "", false));
                        }

                        // Without categories the branch returns before any insert, so the first
                        // page is not redrawn, although tab loading has already stopped.
                        if (categories == null) {
                            return;
                        }

                        // A category is marked selected when its number equals that of the first
                        // element of selectedMenu, and areEqual treats two nulls as equal. The
                        // fixed first entry, numbered "", is selected when the stored number is
                        // also empty.
                        for (DispCtg category : categories) {
                            category.selected = Intrinsics.areEqual(category.categoryNo,
                                    viewModel3.selectedMenu.getFirst().categoryNo);
                        }

                        // The second element of selectedMenu picks the expanded or the collapsed
                        // form of the tab.
                        filteredItems.add(index, viewModel3.selectedMenu.getSecond().booleanValue() ?
                                new ModuleData.EventCategoryTabExpandData(categories, false, java.util.UUID.randomUUID()) :
                                new ModuleData.EventCategoryTabCollapseData(categories, false, java.util.UUID.randomUUID())
                        );

                        // The header follows the tab at index + 1 and carries the response's total
                        // count and search filter.
                        filteredItems.add(index + 1, new ModuleData.EventItemHeaderData(
                                brandResponse.getTotalCount(),
                                ModuleData.EventMenuData.EventMenuType.BrandPlanShop,
                                brandResponse.getSearchFilter(),
                                java.util.UUID.randomUUID()
                        ));

                        if (brandResponse.getTotalCount() > 0) {
                            ArrayList<ModuleData> items = new ArrayList<>();

                            if (brandResponse.getBrandPlanshop() != null) {
                                fragment3.addBrandPlanshopItems(items, brandResponse.getBrandPlanshop());
                                filteredItems.addAll(index + 2, items);
                            }
                        } else {
                            fragment3.addEmptyMessage(filteredItems, index + 2);
                        }

                        fragment3.setModules(filteredItems);
                    } else {
                        // Later pages add only rows; the category tab and header from the first
                        // page stay in place.
                        if (brandResponse.getBrandPlanshop() == null || brandResponse.getBrandPlanshop().isEmpty()) {
                            return;
                        }

                        ArrayList<ModuleData> items = new ArrayList<>();

                        fragment3.addBrandPlanshopItems(items, brandResponse.getBrandPlanshop());

                        List<ModuleData> filteredItems = CollectionsKt.toMutableList(fragment3.getAdapter().items);

                        int index = -1;
                        ListIterator<ModuleData> iterator = filteredItems.listIterator(filteredItems.size());
                        while (iterator.hasPrevious()) {
                            if (iterator.previous() instanceof ModuleData.EventListBottomData) {
                                index = iterator.nextIndex();
                                break;
                            }
                        }

                        filteredItems.addAll(index, items);

                        fragment3.setModules(filteredItems);
                    }
                }
                break;

            // Handles a MainGnbResponse for the activity. A null response, or a mall list whose
            // disable flag is not "N" in any letter case, leaves the drop-down arrow without a new
            // listener.
            default:
                MainActivity activity = (MainActivity) owner;
                TopBarBinding binding = (TopBarBinding) payload;

                int REQUEST_CODE = MainActivity.defaultRequestCode;

                if (response != null) {
                    MainGnbResponse menu = (MainGnbResponse) response;

                    // StringsKt.equals with ignoreCase true returns false when the flag or the
                    // mall list is null, so only a present "N" or "n" continues.
                    if (StringsKt.equals(
                            menu.getMallList() == null ? null : menu.getMallList().isDisable(),
                            "N", true
                    )) {
                        MallList mallList = menu.getMallList();

                        ArrayList<MallList.MallItem> list =
                                mallList == null ? null : mallList.getList();

                        // Only a list of exactly two malls is taken from the response; any other
                        // size, or a null list, falls back to the stored malls.
                        boolean move2Valid = list != null && list.size() == 2;

                        if (move2Valid) {
                            boolean shouldSave = false;

                            if (list instanceof Collection && list.isEmpty()) {
                                shouldSave = true;
                            } else {
                                // Checks every item, and any failing check sets shouldSave to
                                // false and stops the loop. An item needs a non-empty image path
                                // that is a valid URL, a non-empty link that is still valid once
                                // made absolute, and non-empty text.
                                for (MallList.MallItem item : list) {
                                    if (item.getImgPath() == null || item.getImgPath().length() == 0) {
                                        shouldSave = false;
                                        break;
                                    }

                                    if (!URLUtil.isValidUrl(item.getImgPath())) {
                                        shouldSave = false;
                                        break;
                                    }

                                    if (item.getLinkUrl() == null || item.getLinkUrl().length() == 0) {
                                        shouldSave = false;
                                        break;
                                    }

                                    String linkUrl = item.getLinkUrl();

                                    // A link that already starts with http is kept. Any other link
                                    // is joined to the fixed shop host, with a slash added only
                                    // when the link lacks one, so "/a" and "a" both become host +
                                    // "/a". The result is used only for this check, and the item
                                    // keeps its own link.
                                    if (linkUrl == null) {
                                        linkUrl = "";
                                    } else if (!StringsKt.startsWith(linkUrl, "http", false)) {
                                        if (StringsKt.startsWith(linkUrl, "/", false)) {
                                            linkUrl = "https://m.shop.example" + linkUrl;
                                        } else {
                                            linkUrl = "https://m.shop.example/" + linkUrl;
                                        }
                                    }

                                    if (!URLUtil.isValidUrl(linkUrl)) {
                                        shouldSave = false;
                                        break;
                                    }

                                    if (item.getTxt() == null || item.getTxt().length() == 0) {
                                        shouldSave = false;
                                        break;
                                    }

                                    shouldSave = true;
                                }
                            }

                            // The list is stored as JSON under pref_move_mall only when every item
                            // passed; the adapter below is built from the response list either
                            // way.
                            if (shouldSave) {
                                AppConfig appConfig = AppConfig.INSTANCE;
                                String json = new Gson().toJson(list);
                                appConfig.getPreferences().edit().putString("pref_move_mall", json).apply();
                            }

                            MallAdapter mallAdapter = new MallAdapter(list, activity);

                            // This replaces any earlier listener on the arrow, so the latest
                            // response decides which malls the dialog shows.
                            binding.dropDownArrow.setOnClickListener(
                                    mallDropDown(activity, binding, mallAdapter));
                        } else {
                            // The fallback uses AppConfig's mall list when it has entries and
                            // otherwise AppConfig.mallItems.
                            AppConfig appConfig = AppConfig.INSTANCE;
                            if (!appConfig.getMallList().isEmpty()) {
                                binding.dropDownArrow.setOnClickListener(mallDropDown(
                                        activity, binding, new MallAdapter(appConfig.getMallList(), activity)));
                            } else {
                                binding.dropDownArrow.setOnClickListener(mallDropDown(
                                        activity, binding, new MallAdapter(AppConfig.mallItems, activity)));
                            }
                        }
                    }
                }
                break;
        }
    }
    // The drop-down arrow opens the mall list; a pick goes through MallItemClickListener.
    private static android.view.View.OnClickListener mallDropDown(MainActivity activity, TopBarBinding binding, MallAdapter mallAdapter) {
        // A new dialog is built and shown on each click, while the same adapter is reused across
        // clicks.
        return v -> new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setAdapter(mallAdapter, new app.ui.MallItemClickListener(mallAdapter, activity, binding)).show();
    }
}
