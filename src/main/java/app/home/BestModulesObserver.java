/*
 * Turns the observed values of the best-products screen into requests, adapter module lists or
 * alerts for the fragment it holds. Each instance is fixed to one observerType at construction,
 * and onChanged switches on it. Most streams deliver a ConsumableEvent whose take() yields the
 * payload, while type 4 receives the response object itself. Menu and category events write or
 * read the presenter's tabType and start loading. Response events build a new ModuleData list,
 * pass it to decorateModules and then to setModules. The pick handler later edits copies of the
 * adapter items that those response handlers built, so it depends on their layout.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Observer;

import app.data.AppState;
import app.ui.AlertDialogs;
import app.ui.events.ConsumableEvent;
import app.logging.Logger;
import com.si.simembers.R;
import com.si.simembers.SivApp;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.PickResponse;
import com.si.simembers.model.best.BestPrdItem;
import com.si.simembers.model.best.GiftBestResponse;
import com.si.simembers.model.best.PopularBestResponse;
import com.si.simembers.model.best.Tab;
import com.si.simembers.model.best.ViewBestResponse;
import com.si.simembers.ui.main.ModuleData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Observer for the best-modules screen; {@link #observerType} selects which stream this instance handles.
 */
public final class BestModulesObserver implements Observer {
    /**
     * Picks the branch of onChanged: 0 through 4 each have a case, and any other value falls to
     * the pick-result handler. Each case casts obj to the type it expects, so an instance must be
     * registered only on the matching stream, or the cast throws ClassCastException.
     */
    public final int observerType;
    /**
     * Target of every branch; the presenter, adapter and callbacks are all reached through it.
     */
    public final BestModulesFragment fragment;

    /**
     * Dispatches on observerType and returns at the end of each case, so only one branch runs per
     * emitted value.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0: {
                // Menu type changed: store it, show loading and request the matching best list.
                BestModulesFragment bestModulesFragment = this.fragment;
                // take() returning null leaves nothing to handle, so the whole case is skipped for
                // that emission.
                ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                // The pair carries the chosen menu type first and a flag second that says whether
                // the list should jump to the top.
                Pair triple = (Pair) consumableEvent.take();
                if (triple != null) {
                    // The menu type is stored before any request starts, because case 2 later
                    // reads tabType to decide which list a category tab reloads.
                    bestModulesFragment.getPresenter().tabType = (ModuleData.SelectModuleData.BestMenuType) triple.getFirst();
                    bestModulesFragment.startTabLoading();
                    BestViewModel presenter = bestModulesFragment.getPresenter();
                    ModuleData.SelectModuleData.BestMenuType bestMenuType = (ModuleData.SelectModuleData.BestMenuType) triple.getFirst();
                    // Ordinal 0 loads the popular list, 1 the view list and 2 the gift list; any
                    // other ordinal starts the tab loading but sends no request.
                    int ordinal = bestMenuType.ordinal();
                    if (ordinal == 0) {
                        presenter.refreshPopularBest();
                    } else if (ordinal == 1) {
                        // The view list is requested straight from ApiManager here, not through a
                        // presenter loader, and BestResponseConsumer receives the result.
                        io.reactivex.Single single = ApiManager.INSTANCE.requestViewBest();
                        BestResponseConsumer bestResponseConsumer = new BestResponseConsumer(presenter, 2);
                        // With ON_ERROR_MISSING a failed request is passed to
                        // RxJavaPlugins.onError, not to any handler in this class.
                        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
                        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(bestResponseConsumer, onError);
                        single.subscribe(observer);
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = presenter.getCompositeDisposable();
                        // Registering the observer in the presenter's CompositeDisposable lets it
                        // be disposed together with the presenter's other subscriptions.
                        compositeDisposable.add(observer);
                    } else if (ordinal == 2) {
                        // Gift best is loaded with a null category number and false, the same
                        // loader that case 2 calls with a real category.
                        presenter.loadGiftBest(null, false);
                    }
                    // Scrolling happens after the request is started, so the reset does not wait
                    // for the response.
                    if ((Boolean) triple.getSecond()) {
                        bestModulesFragment.scrollToTop();
                    }
                }
                return;
            }
            case 1: {
                // Swap the popular category module between its expanded and collapsed form.
                CommonModulesFragment commonModulesFragment = this.fragment;
                ConsumableEvent consumableEvent2 = (ConsumableEvent) obj;
                // The pair's first element is the category payload and its second says whether the
                // expanded form should replace the collapsed one.
                Pair triple2 = (Pair) consumableEvent2.take();
                if (triple2 != null) {
                    Iterable items = commonModulesFragment.getAdapter().items;
                    // A new list is filled from each item's deepCopy(), so the remove and add
                    // below change only this list, not the adapter's own list.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (ModuleData moduleData : (Iterable<ModuleData>) items) {
                        arrayList.add(moduleData.deepCopy());
                    }
                    // copy and arrayList2 are the same mutable list; changes made through
                    // arrayList2 are what setModules receives.
                    List copy = CollectionsKt.toMutableList(arrayList);
                    ArrayList arrayList2 = (ArrayList) copy;
                    Iterator it = arrayList2.iterator();
                    // position counts the items passed, so it ends as the index of the first
                    // expanded module, or -1 when none exists.
                    int position = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            position = -1;
                            break;
                        }
                        if ((ModuleData) it.next() instanceof ModuleData.BestPopularCategoryTabExpandData) {
                            break;
                        }
                        position++;
                    }
                    // Only when no expanded module exists is the first collapsed PopularBestData
                    // searched; an expanded one always takes priority.
                    if (position == -1) {
                        Iterator it2 = arrayList2.iterator();
                        int index = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                position = -1;
                                break;
                            }
                            if ((ModuleData) it2.next() instanceof ModuleData.PopularBestData) {
                                position = index;
                                break;
                            }
                            index++;
                        }
                    }
                    if (position == -1) {
                        return;
                    }
                    // second holds the pair's first element, the payload given to whichever module
                    // replaces the old one; a null payload leaves the list unchanged.
                    Object second = triple2.getFirst();
                    if (second == null) {
                        return;
                    }
                    // Removing and inserting at the same index keeps the module in place. For
                    // example, with [tabs, PopularBestData, footer] and a true flag, index 1
                    // becomes a BestPopularCategoryTabExpandData.
                    arrayList2.remove(position);
                    arrayList2.add(position, ((Boolean) triple2.getSecond()).booleanValue()
                            ? new ModuleData.BestPopularCategoryTabExpandData(second, java.util.UUID.randomUUID())
                            : new ModuleData.PopularBestData(second, java.util.UUID.randomUUID()));
                    // The whole edited list is set, not only the changed item.
                    commonModulesFragment.setModules(copy);
                }
                return;
            }
            case 2: {
                // Category tab selected: reload the list of the current menu type.
                BestModulesFragment bestModulesFragment2 = this.fragment;
                ConsumableEvent consumableEvent3 = (ConsumableEvent) obj;
                // The pair holds the selected Tab and a flag that is passed through unchanged to
                // the loader.
                Pair triple3 = (Pair) consumableEvent3.take();
                if (triple3 != null) {
                    bestModulesFragment2.startTabLoading();
                    // This reads the tabType stored by case 0, so a category event depends on a
                    // menu event having set it first.
                    int ordinal2 = bestModulesFragment2.getPresenter().tabType.ordinal();
                    // Only the popular (0) and gift (2) lists take a category number; for the view
                    // list (1) the tab loading starts but nothing is reloaded here.
                    if (ordinal2 == 0) {
                        bestModulesFragment2.getPresenter().loadPopularBest(((Tab) triple3.getFirst()).getConrSetCmpsNo(), (Boolean) triple3.getSecond());
                    } else if (ordinal2 == 2) {
                        bestModulesFragment2.getPresenter().loadGiftBest(((Tab) triple3.getFirst()).getConrSetCmpsNo(), (Boolean) triple3.getSecond());
                    }
                }
                return;
            }
            case 3: {
                BestModulesFragment bestModulesFragment3 = this.fragment;
                ConsumableEvent consumableEvent4 = (ConsumableEvent) obj;
                // This stream carries a PopularBestResponse inside a ConsumableEvent, unlike case
                // 4, which receives the response object directly.
                PopularBestResponse popularBestResponse = (PopularBestResponse) consumableEvent4.take();
                if (popularBestResponse != null) {
                    // The shared popular-best loading state in AppState is finished before the
                    // modules are built.
                    AppState.popularBestLoading.finish();
                    bestModulesFragment3.stopTabLoading();
                    ArrayList<ModuleData> arrayList3 = new ArrayList<>();
                    // The menu selection and tab modules are added first, so the ranked product
                    // modules always follow them in the list.
                    bestModulesFragment3.updateMenuSelection(arrayList3, popularBestResponse);
                    Logger.log("Best - Popular");
                    bestModulesFragment3.addTabItems(arrayList3, popularBestResponse);
                    Collection list = popularBestResponse.getList();
                    if (list == null || list.isEmpty()) {
                        // The placeholder module is used when the list is null or empty; no ranked
                        // modules are built in that case.
                        arrayList3.add(new ModuleData.BestPrdEmptyData("\uc778\uae30 \uc788\ub294 \uc0c1\ud488 \uc21c\uc704\ub97c \uc900\ube44\uc911\uc785\ub2c8\ub2e4.", java.util.UUID.randomUUID()));
                    } else {
                        // The list is ordered with BestRankComparator before being split, so the
                        // order inside each group below follows that comparator.
                        List<BestPrdItem> sortedWith = CollectionsKt.sortedWith(popularBestResponse.getList(), new BestRankComparator<>());
                        ArrayList<Unit> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
                        Iterator<BestPrdItem> it3 = sortedWith.iterator();
                        while (it3.hasNext()) {
                            // Every sorted item is marked with setUsedRank(true) before grouping,
                            // including items later dropped by the rank filter.
                            it3.next().setUsedRank(true);
                            arrayList4.add(Unit.INSTANCE);
                        }
                        if (!sortedWith.isEmpty()) {
                            ArrayList<BestPrdItem> arrayList5 = new ArrayList<>();
                            ArrayList<BestPrdItem> arrayList6 = new ArrayList<>();
                            // Items are split by rank. For ranks 1 to 10, items 1 and 2 go into
                            // one large two-product module, and items 3 to 10 go into small
                            // modules.
                            for (BestPrdItem item : sortedWith) {
                                int rank = item.getRank();
                                if (rank == 1 || rank == 2) {
                                    arrayList5.add(item);
                                    continue;
                                }
                                // Only ranks 3 to 98 reach the small modules; ranks below 1 and
                                // ranks of 99 and above are dropped without any placeholder.
                                if (3 <= rank && rank < 99) {
                                    arrayList6.add(item);
                                }
                            }
                            if (!arrayList5.isEmpty()) {
                                arrayList3.add(new ModuleData.BestTabLarge2PrdData(arrayList5, java.util.UUID.randomUUID()));
                            }
                            if (!arrayList6.isEmpty()) {
                                // Each group of three becomes its own row. For example, 7 items
                                // give rows of 3, 3 and 1.
                                for (List<BestPrdItem> chunked : CollectionsKt.chunked(arrayList6, 3)) {
                                    arrayList3.add(new ModuleData.BestTabSmall3PrdData(chunked, java.util.UUID.randomUUID()));
                                }
                            }
                        }
                    }
                    // The footer is added only when something was built, so an empty result gets
                    // no trailing space.
                    if (!arrayList3.isEmpty()) {
                        // The height converts 96 density-independent units to pixels with the
                        // system display metrics, and the int cast drops the fraction. For
                        // example, a density of 2.625 gives 252.
                        int footerHeight = (int) (96 * Resources.getSystem().getDisplayMetrics().density);
                        arrayList3.add(new ModuleData.FooterModule2(footerHeight, java.util.UUID.randomUUID()));
                    }
                    // decorateModules always gets the finished list before setModules shows it.
                    bestModulesFragment3.decorateModules(arrayList3);
                    bestModulesFragment3.setModules(arrayList3);
                }
                return;
            }
            case 4: {
                BestModulesFragment bestModulesFragment4 = this.fragment;
                // Loading stops even for a null value, so the spinner never stays up on a missing
                // response.
                bestModulesFragment4.stopTabLoading();
                // A null value is only logged; the modules on screen stay as they were.
                if (obj == null) {
                    Logger.log("Best - null");
                } else {
                    ArrayList<ModuleData> arrayList7 = new ArrayList<>();
                    // The branch is chosen by the runtime response type; any other type gets only
                    // the menu selection before it is decorated and set.
                    bestModulesFragment4.updateMenuSelection(arrayList7, obj);
                    if (obj instanceof PopularBestResponse) {
                        Logger.log("Best - Popular");
                        bestModulesFragment4.addTabItems(arrayList7, obj);
                        PopularBestResponse popularBestResponse2 = (PopularBestResponse) obj;
                        Collection list2 = popularBestResponse2.getList();
                        if (list2 == null || list2.isEmpty()) {
                            arrayList7.add(new ModuleData.BestPrdEmptyData("\uc778\uae30 \uc788\ub294 \uc0c1\ud488 \uc21c\uc704\ub97c \uc900\ube44\uc911\uc785\ub2c8\ub2e4.", java.util.UUID.randomUUID()));
                        } else {
                            // This path sorts with BestRankOrderComparator, not the comparator of
                            // case 3, but it marks, splits and chunks the items by the same rank
                            // rules.
                            List<BestPrdItem> sortedWith2 = CollectionsKt.sortedWith(popularBestResponse2.getList(), new BestRankOrderComparator<>());
                            ArrayList<Unit> arrayList8 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedWith2, 10));
                            Iterator<BestPrdItem> it4 = sortedWith2.iterator();
                            while (it4.hasNext()) {
                                it4.next().setUsedRank(true);
                                arrayList8.add(Unit.INSTANCE);
                            }
                            if (!sortedWith2.isEmpty()) {
                                ArrayList<BestPrdItem> arrayList9 = new ArrayList<>();
                                ArrayList<BestPrdItem> arrayList10 = new ArrayList<>();
                                for (BestPrdItem item2 : sortedWith2) {
                                    int rank2 = item2.getRank();
                                    if (rank2 == 1 || rank2 == 2) {
                                        arrayList9.add(item2);
                                        continue;
                                    }
                                    if (3 <= rank2 && rank2 < 99) {
                                        arrayList10.add(item2);
                                    }
                                }
                                if (!arrayList9.isEmpty()) {
                                    arrayList7.add(new ModuleData.BestTabLarge2PrdData(arrayList9, java.util.UUID.randomUUID()));
                                }
                                if (!arrayList10.isEmpty()) {
                                    for (List<BestPrdItem> chunked2 : CollectionsKt.chunked(arrayList10, 3)) {
                                        arrayList7.add(new ModuleData.BestTabSmall3PrdData(chunked2, java.util.UUID.randomUUID()));
                                    }
                                }
                            }
                        }
                        // Unlike case 3, the popular footer is added whether or not products were
                        // found.
                        int footerHeight = (int) (96 * Resources.getSystem().getDisplayMetrics().density);
                        arrayList7.add(new ModuleData.FooterModule2(footerHeight, java.util.UUID.randomUUID()));
                    } else if (obj instanceof GiftBestResponse) {
                        Logger.log("Best - Gift >> " + obj);
                        GiftBestResponse giftBestResponse = (GiftBestResponse) obj;
                        // Gift modules are built only when the categories or at least one of the
                        // three gift lists has content.
                        Collection dispCtg = giftBestResponse.getDispCtg();
                        // The labeled block lets the placeholder path jump past the tab items and
                        // gift lists while the hash-tag section after the block still runs.
                        giftModules:
                        {
                            // Only when categories and all three gift lists are empty is the placeholder shown.
                            if (dispCtg == null || dispCtg.isEmpty()) {
                                Collection emptyCheck1 = giftBestResponse.getGiftBest1();
                                if (emptyCheck1 == null || emptyCheck1.isEmpty()) {
                                    Collection emptyCheck2 = giftBestResponse.getGiftBest2();
                                    if (emptyCheck2 == null || emptyCheck2.isEmpty()) {
                                        Collection emptyCheck3 = giftBestResponse.getGiftBest3();
                                        if (emptyCheck3 == null || emptyCheck3.isEmpty()) {
                                            arrayList7.add(new ModuleData.BestPrdEmptyData("\uc120\ubb3c\ud558\uae30 \uc88b\uc740 \uc0c1\ud488\uc744 \uc900\ube44\uc911\uc785\ub2c8\ub2e4.", java.util.UUID.randomUUID()));
                                            break giftModules;
                                        }
                                    }
                                }
                            }
                            // Tab items are added only when the response is not fully empty, so
                            // the placeholder appears without them.
                            bestModulesFragment4.addTabItems(arrayList7, obj);
                            Collection giftBestCheck1 = giftBestResponse.getGiftBest1();
                            if (!(giftBestCheck1 == null || giftBestCheck1.isEmpty())) {
                                List<GiftBestResponse.GiftBest> giftBest1 = giftBestResponse.getGiftBest1();
                                // The three gift lists become separate titled modules in the order
                                // 1, 2, 3; each null or empty list is skipped on its own.
                                arrayList7.add(new ModuleData.BestTabLargeListWithTitleData("5\ub9cc\uc6d0 \ubbf8\ub9cc\uc758 \uc120\ubb3c\ud558\uae30 \uc88b\uc740 \uc0c1\ud488", giftBest1, java.util.UUID.randomUUID()));
                            }
                            Collection giftBestCheck2 = giftBestResponse.getGiftBest2();
                            if (!(giftBestCheck2 == null || giftBestCheck2.isEmpty())) {
                                List<GiftBestResponse.GiftBest> giftBest2 = giftBestResponse.getGiftBest2();
                                arrayList7.add(new ModuleData.BestTabLargeListWithTitleData("10\ub9cc\uc6d0 \ubbf8\ub9cc\uc758 \uc120\ubb3c\ud558\uae30 \uc88b\uc740 \uc0c1\ud488", giftBest2, java.util.UUID.randomUUID()));
                            }
                            Collection giftBestCheck3 = giftBestResponse.getGiftBest3();
                            if (!(giftBestCheck3 == null || giftBestCheck3.isEmpty())) {
                                List<GiftBestResponse.GiftBest> giftBest3 = giftBestResponse.getGiftBest3();
                                arrayList7.add(new ModuleData.BestTabLargeListWithTitleData("10\ub9cc\uc6d0 \uc774\uc0c1\uc758 \uc120\ubb3c\ud558\uae30 \uc88b\uc740 \uc0c1\ud488", giftBest3, java.util.UUID.randomUUID()));
                            }
                        }
                        // The hash-tag section runs whether or not the block above used the
                        // placeholder.
                        Collection hasTag = giftBestResponse.getHasTag();
                        if (!(hasTag == null || hasTag.isEmpty())) {
                            // The user-name prefix is added only when the app is configured and
                            // kotlin.text.StringsKt.isBlank returns false for the name.
                            String title = (SivApp.getInstance().isConfigured() && !kotlin.text.StringsKt.isBlank(SivApp.getInstance().appConfig.memberName)
                                    ? SivApp.getInstance().appConfig.memberName + "\ub2d8, " : "")
                                    + "\ub204\uad6c\ub97c \uc704\ud55c \uc120\ubb3c\uc778\uac00\uc694?";
                            Iterable hasTag2 = giftBestResponse.getHasTag();
                            if (hasTag2 != null) {
                                for (GiftBestResponse.HasTag hasTag3 : (Iterable<GiftBestResponse.HasTag>) hasTag2) {
                                    // This prepends "#" to every tag name in the response object
                                    // itself, unless the name already starts with "#", so
                                    // building twice from the same response keeps one "#".
                                    if (hasTag3.getHashTagNm() == null || !hasTag3.getHashTagNm().startsWith("#")) {
                                        hasTag3.setHashTagNm("#" + hasTag3.getHashTagNm());
                                    }
                                }
                            }
                            // The title is stored on the response object itself, which is the
                            // object the hash-tag module is built from.
                            giftBestResponse.setHashTagTitle(title);
                            // The fragment's onTagSelected callback is handed to the module, so
                            // tag taps are reported back to the fragment.
                            Function1<Integer, Unit> function1 = bestModulesFragment4.onTagSelected;
                            UUID randomUUID = UUID.randomUUID();
                            arrayList7.add(new ModuleData.BestGiftHashTagTabData(giftBestResponse, function1, randomUUID));
                            Iterable hasTag4 = giftBestResponse.getHasTag();
                            if (hasTag4 != null) {
                                // The first tag whose isSelected() is true is found; when none is
                                // selected, no product rows follow the tag module.
                                Iterator it6 = hasTag4.iterator();
                                Object selectedTag;
                                while (true) {
                                    if (!it6.hasNext()) {
                                        selectedTag = null;
                                        break;
                                    }
                                    selectedTag = it6.next();
                                    if (((GiftBestResponse.HasTag) selectedTag).isSelected()) {
                                        break;
                                    }
                                }
                                GiftBestResponse.HasTag hasTag5 = (GiftBestResponse.HasTag) selectedTag;
                                if (hasTag5 != null) {
                                    List<BestPrdItem> list3 = hasTag5.getList();
                                    if (list3 != null) {
                                        // The selected tag's products appear in rows of three, the
                                        // same row type that the pick handler later updates for
                                        // gift tags.
                                        for (List<BestPrdItem> chunked3 : CollectionsKt.chunked(list3, 3)) {
                                            arrayList7.add(new ModuleData.BestTabSmall3PrdData(chunked3, java.util.UUID.randomUUID()));
                                        }
                                    }
                                }
                            }
                        }
                        // Gift and view pages use an 80-unit footer, smaller than the 96 units
                        // used for the popular page.
                        int footerHeight = (int) (80 * Resources.getSystem().getDisplayMetrics().density);
                        arrayList7.add(new ModuleData.FooterModule2(footerHeight, java.util.UUID.randomUUID()));
                    } else if (obj instanceof ViewBestResponse) {
                        Logger.log("Best - View >> " + obj);
                        ViewBestResponse viewBestResponse = (ViewBestResponse) obj;
                        Collection bestKeyword = viewBestResponse.getBestKeyword();
                        if (!(bestKeyword == null || bestKeyword.isEmpty())) {
                            ArrayList arrayList11 = new ArrayList<>();
                            // This works on a copy, so whatever kotlin.collections.CollectionsKt.removeAll does to the list leaves
                            // the response's own keyword list unchanged.
                            arrayList11.addAll(viewBestResponse.getBestKeyword());
                            // Entries matched by EmptyKeywordPredicate are dropped from the copy
                            // before any keyword module is built.
                            kotlin.collections.CollectionsKt.removeAll(arrayList11, EmptyKeywordPredicate.INSTANCE);
                            // The keyword title gets a top margin of 28 units in pixels, while the
                            // later view-best title is given 0.
                            int titleMargin = (int) (28 * Resources.getSystem().getDisplayMetrics().density);
                            arrayList7.add(new ModuleData.JustModuleTitleData("\ud0a4\uc6cc\ub4dc\ub85c \ubcf4\ub294 \uc778\uae30\uc0c1\ud488", titleMargin, java.util.UUID.randomUUID()));
                            // index counts every entry in the filtered copy, including entries
                            // skipped below for having no products.
                            int index = 0;
                            for (Object element : arrayList11) {
                                int nextIndex = index + 1;
                                // index can only be negative after int overflow, and
                                // throwIndexOverflow then throws, so the throw null after it is
                                // never reached.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ViewBestResponse.BestKeyword bestKeyword2 = (ViewBestResponse.BestKeyword) element;
                                Collection list4 = bestKeyword2.getList();
                                if (!(list4 == null || list4.isEmpty())) {
                                    // The rank is the 1-based position in the filtered copy. For
                                    // keywords [A, B, C] where only A is empty, B gets rank 2 and
                                    // C gets rank 3.
                                    bestKeyword2.setRank(nextIndex);
                                    // Only the entry at index 0 is marked selected, so if that
                                    // entry has no products, no keyword ends up selected.
                                    boolean isFirst = index == 0;
                                    bestKeyword2.setSelected(isFirst);
                                    Function2<Integer, ViewBestResponse.BestKeyword, Unit> onKeywordSelected = bestModulesFragment4.onKeywordSelected;
                                    UUID uuid = UUID.randomUUID();
                                    arrayList7.add(new ModuleData.BestViewKeywordData(bestKeyword2, onKeywordSelected, uuid));
                                    // Only the selected keyword gets a product row; the other
                                    // keywords show a header and a divider only.
                                    if (isFirst) {
                                        List<BestPrdItem> list5 = bestKeyword2.getList();
                                        arrayList7.add(new ModuleData.BestViewKeywordPrdData(list5, java.util.UUID.randomUUID()));
                                    }
                                    // A divider follows every kept keyword, including the last one
                                    // before the view-best section.
                                    arrayList7.add(new ModuleData.BestViewKeywordDividerData(null, java.util.UUID.randomUUID()));
                                }
                                index = nextIndex;
                            }
                        }
                        Collection viewBest = viewBestResponse.getViewBest();
                        if (!(viewBest == null || viewBest.isEmpty())) {
                            // The view-best title is added only when the view-best list has items.
                            arrayList7.add(new ModuleData.JustModuleTitleData("\uc0ac\ub78c\ub4e4\uc774 \ub9ce\uc774 \ubcf8 \uc778\uae30\uc0c1\ud488", 0, java.util.UUID.randomUUID()));
                            // View-best products go two per large module. For example, 5 items
                            // give modules of 2, 2 and 1.
                            for (List<BestPrdItem> chunked4 : CollectionsKt.chunked(viewBestResponse.getViewBest(), 2)) {
                                arrayList7.add(new ModuleData.BestTabLarge2PrdData(chunked4, java.util.UUID.randomUUID()));
                            }
                        }
                        int footerHeight = (int) (80 * Resources.getSystem().getDisplayMetrics().density);
                        arrayList7.add(new ModuleData.FooterModule2(footerHeight, java.util.UUID.randomUUID()));
                    }
                    bestModulesFragment4.decorateModules(arrayList7);
                    bestModulesFragment4.setModules(arrayList7);
                }
                return;
            }
            default: {
                // Pick (like) result: show errors, or update the like state of the affected item.
                BestModulesFragment bestModulesFragment5 = this.fragment;
                ConsumableEvent consumableEvent5 = (ConsumableEvent) obj;
                // The pick result arrives wrapped in a ConsumableEvent; a null take() means there
                // is nothing to show.
                PickResponse pickResponse = (PickResponse) consumableEvent5.take();
                if (pickResponse != null) {
                    // A request failure is reported from its throwable, and no item state is
                    // changed.
                    if (pickResponse.getThrowable() != null) {
                        Context requireContext = bestModulesFragment5.requireContext();
                        // IOException failures get the network-error text; every other throwable
                        // gets the service-unavailable text.
                        String message = pickResponse.getThrowable() instanceof IOException
                                ? bestModulesFragment5.getString(R.string.msg_network_error)
                                : bestModulesFragment5.getString(R.string.msg_service_unavailable);
                        AlertDialogs.showAlert(requireContext, message);
                    } else {
                        Logger.log("BestModulesFragment Pick Response >> " + pickResponse);
                        // "0000" is the success code; "0002" asks for login, and any other code
                        // shows the server's own result message.
                        if (!Objects.equals(pickResponse.getResultCd(), "0000")) {
                            if (Objects.equals(pickResponse.getResultCd(), "0002")) {
                                Context requireContext2 = bestModulesFragment5.requireContext();
                                String string = bestModulesFragment5.requireContext().getString(R.string.msg_need_login);
                                // ResetBestAction and SessionClearAction are passed as the confirm
                                // dialog's two callbacks.
                                AlertDialogs.showConfirm(requireContext2, string, null, null, null, ResetBestAction.INSTANCE, SessionClearAction.INSTANCE);
                            } else {
                                Context requireContext3 = bestModulesFragment5.requireContext();
                                // The alert shows getResultMsg() as returned, and the like state
                                // is not changed.
                                AlertDialogs.showAlert(requireContext3, pickResponse.getResultMsg());
                            }
                        } else {
                            // The likes are changed on a new list built from each item's
                            // deepCopy(), and that list is submitted below.
                            Iterable items2 = bestModulesFragment5.getAdapter().items;
                            ArrayList arrayList12 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items2, 10));
                            for (ModuleData moduleData2 : (Iterable<ModuleData>) items2) {
                                arrayList12.add(moduleData2.deepCopy());
                            }
                            // bindPosition must index a row of the current adapter list;
                            // ArrayList.get throws when it is outside that range.
                            ModuleData moduleData3 = (ModuleData) arrayList12.get(pickResponse.getBindPosition());
                            if (moduleData3 instanceof ModuleData.BestTabLarge2PrdData) {
                                // getOrNull returns null when indexPrimary is outside the row's
                                // list, so a bad index changes nothing.
                                BestPrdItem bestPrdItem = CollectionsKt.getOrNull(((ModuleData.BestTabLarge2PrdData) moduleData3).getList(), pickResponse.getIndexPrimary());
                                if (bestPrdItem != null) {
                                    bestPrdItem.setLikeYn(pickResponse.isPicked());
                                }
                            } else if (moduleData3 instanceof ModuleData.BestTabSmall3PrdData) {
                                // Three-product rows can come from a gift tag, so the selected
                                // tag's list inside the first BestGiftHashTagTabData is updated at
                                // the same indexPrimary as well.
                                Iterator it7 = arrayList12.iterator();
                                Object found;
                                while (true) {
                                    if (!it7.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it7.next();
                                    if ((ModuleData) found instanceof ModuleData.BestGiftHashTagTabData) {
                                        break;
                                    }
                                }
                                ModuleData.BestGiftHashTagTabData bestGiftHashTagTabData = found instanceof ModuleData.BestGiftHashTagTabData
                                        ? (ModuleData.BestGiftHashTagTabData) found : null;
                                if (bestGiftHashTagTabData != null) {
                                    Iterable hasTag6 = bestGiftHashTagTabData.getData().getHasTag();
                                    if (hasTag6 != null) {
                                        Object selectedTag = null;
                                        for (Object tag : hasTag6) {
                                            if (((GiftBestResponse.HasTag) tag).isSelected()) {
                                                selectedTag = tag;
                                                break;
                                            }
                                        }
                                        GiftBestResponse.HasTag hasTag7 = (GiftBestResponse.HasTag) selectedTag;
                                        if (hasTag7 != null) {
                                            List<BestPrdItem> list6 = hasTag7.getList();
                                            if (list6 != null) {
                                                BestPrdItem bestPrdItem2 = CollectionsKt.getOrNull(list6, pickResponse.getIndexPrimary());
                                                if (bestPrdItem2 != null) {
                                                    bestPrdItem2.setLikeYn(pickResponse.isPicked());
                                                }
                                            }
                                        }
                                    }
                                }
                                // After the tag data is updated, the tapped row's own item is
                                // updated, whether or not a hash-tag module was found.
                                BestPrdItem bestPrdItem3 = CollectionsKt.getOrNull(((ModuleData.BestTabSmall3PrdData) moduleData3).getList(), pickResponse.getIndexPrimary());
                                if (bestPrdItem3 != null) {
                                    bestPrdItem3.setLikeYn(pickResponse.isPicked());
                                }
                            } else if (moduleData3 instanceof ModuleData.BestViewKeywordPrdData) {
                                // The keyword header sits directly above its product row.
                                ModuleData moduleData4 = (ModuleData) arrayList12.get(pickResponse.getBindPosition() - 1);
                                ModuleData.BestViewKeywordData bestViewKeywordData = null;
                                // This depends on the layout built in case 4, where each keyword's
                                // product row directly follows its header; if bindPosition is 0,
                                // get(-1) throws before this check.
                                if (moduleData4 instanceof ModuleData.BestViewKeywordData) {
                                    bestViewKeywordData = (ModuleData.BestViewKeywordData) moduleData4;
                                }
                                if (bestViewKeywordData != null) {
                                    List<BestPrdItem> list7 = bestViewKeywordData.getKeyword().getList();
                                    if (list7 != null) {
                                        BestPrdItem bestPrdItem4 = CollectionsKt.getOrNull(list7, pickResponse.getIndexPrimary());
                                        if (bestPrdItem4 != null) {
                                            bestPrdItem4.setLikeYn(pickResponse.isPicked());
                                        }
                                    }
                                }
                                // The product row's own list is updated as well as the keyword's
                                // list above.
                                BestPrdItem bestPrdItem5 = CollectionsKt.getOrNull(((ModuleData.BestViewKeywordPrdData) moduleData3).getPrdList(), pickResponse.getIndexPrimary());
                                if (bestPrdItem5 != null) {
                                    bestPrdItem5.setLikeYn(pickResponse.isPicked());
                                }
                            } else if (moduleData3 instanceof ModuleData.BestTabLargeListWithTitleData) {
                                // Titled gift lists hold GiftBest entries rather than BestPrdItem,
                                // so they are looked up by their own getter.
                                GiftBestResponse.GiftBest giftBest = CollectionsKt.getOrNull(((ModuleData.BestTabLargeListWithTitleData) moduleData3).getGiftBest(), pickResponse.getIndexPrimary());
                                if (giftBest != null) {
                                    giftBest.setLikeYn(pickResponse.isPicked());
                                }
                            }
                            // The edited copies go to submitModules, not setModules, so
                            // decorateModules is not run again on this list.
                            bestModulesFragment5.getAdapter().submitModules(arrayList12);
                            // The on or off message is posted only when isSuccessful() is true,
                            // and it uses the picked flag to choose the text.
                            if (pickResponse.isSuccessful()) {
                                String string = bestModulesFragment5.getString(pickResponse.isPicked() ? R.string.msg_pick_on : R.string.msg_pick_off);
                                bestModulesFragment5.postEvent(string);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * The fragment and observerType are fixed for the life of the observer; registering one
     * instance per observerType covers every stream.
     */
    public BestModulesObserver(BestModulesFragment fragment, int observerType) {
        this.observerType = observerType;
        this.fragment = fragment;
    }
}
