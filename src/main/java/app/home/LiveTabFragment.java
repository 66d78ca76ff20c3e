/*
 * Shows the Live tab as a RecyclerView of modules and drives autoplay and alarms in it. Observers
 * registered in setupRecyclerView and setupDecor pass responses and events to ResponseObserver.
 * buildModuleList turns a SiLiveResponse into an ordered module list for decorateModules and
 * setModules. Visibility is measured again when scrolling settles and on resume, and each visible
 * row gets a play-on or play-off payload. Alarm events go through ApiManager, and their answers
 * come back via the view model's notiLiveData.
 */
package app.home;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Util;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.live.HotReplay;
import com.si.simembers.model.live.HotSale;
import com.si.simembers.model.live.Replay;
import com.si.simembers.model.live.SiLiveResponse;
import com.si.simembers.model.live.SnsTab;
import com.si.simembers.model.live.TodayNoti;
import com.si.simembers.ui.main.ModuleData;

import app.data.AppState;
import app.ui.events.AlarmEvent;
import app.ui.events.LiveEventBus;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class LiveTabFragment extends CommonModulesFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The view model is created on the first read, through the factory given in the constructor,
     * and getPresenter is the only reader here.
     */
    public final Lazy viewModel;

    // Scrolls the list so that the live menu module is at the top.
    public final Function0<Unit> scrollToLiveMenu = () -> {
        // A linear search for the first LiveMenuData; index ends at -1 when there is none, and
        // then nothing scrolls. buildModuleList hands this callback to the header module.
        Iterator<? extends ModuleData> iterator = getAdapter().items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next() instanceof ModuleData.LiveMenuData) {
                break;
            }
            index++;
        }
        if (index != -1) {
            RecyclerView.LayoutManager layoutManager = getBinding().list.getLayoutManager();
            LinearLayoutManager manager;
            if (layoutManager instanceof LinearLayoutManager) {
                manager = (LinearLayoutManager) layoutManager;
            } else {
                manager = null;
            }
            if (manager != null) {
                // An offset of 0 aligns the item's top with the list's top; a layout manager that
                // is not linear is skipped.
                manager.scrollToPositionWithOffset(index, 0);
            }
        }
        return Unit.INSTANCE;
    };

    public LiveTabFragment() {
        // The factory lambda runs only when the lazy is first read, so scheme and path are read at
        // that point. The path loses one leading slash: "/live" becomes "live".
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LiveViewModel.class),
                new ViewModelStoreProvider(new FragmentProvider(this)),
                () -> getDefaultViewModelCreationExtras(), () -> new TabViewModelFactory(scheme, kotlin.text.StringsKt.removePrefix(path, "/")));
    }

    private void onListScrollStateChanged(RecyclerView recyclerView, int i) {
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so visibility is measured once the list comes to
        // rest, not during a drag or fling.
        if (i == 0) {
            updateVisibleItems();
        }
    }

    /**
     * onResume adds this listener and onPause removes it, so it is registered only while the
     * fragment is resumed.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            LiveTabFragment.this.onListScrollStateChanged(recyclerView, i);
        }
    };

    // Tells every visible item whether more than 60% of it is on screen, so it can start or stop playback.
    public final void updateVisibleItems() {
        LinearLayoutManager linearLayoutManager;
        RecyclerView.LayoutManager layoutManager = getBinding().list.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        // Positions run from the first to the last visible item, both included; with no linear
        // layout manager both are 0.
        int firstVisibleItemPosition = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager == null ? 0 : linearLayoutManager.findLastVisibleItemPosition();
        Rect rect = new Rect();
        getBinding().list.getGlobalVisibleRect(rect);
        boolean isEmpty = true;
        // The loop is skipped only when a linear layout manager reports zero items.
        if (linearLayoutManager == null || linearLayoutManager.getItemCount() != 0) {
            isEmpty = false;
        }
        if (!isEmpty && firstVisibleItemPosition <= lastVisibleItemPosition) {
            while (true) {
                int nextPosition = firstVisibleItemPosition + 1;
                Rect itemRect = new Rect();
                View itemView = linearLayoutManager == null ? null : linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                if (itemView != null) {
                    itemView.getGlobalVisibleRect(itemRect);
                }
                int visiblePercent;
                int itemBottom = itemRect.bottom;
                int listBottom = rect.bottom;
                // Percent visible is measured from whichever list edge the item crosses, using
                // integer division. Height 500, top 100, list bottom 500 gives 400*100/500 = 80,
                // so play on. An item ending at 250 with list top 0 gives 250*100/500 = 50, so
                // play off. An item wholly inside the list is measured from the list top: bottom
                // 400, height 200 gives 200, still above 60.
                if (itemBottom >= listBottom) {
                    int visibleHeight = listBottom - itemRect.top;
                    View itemView2 = linearLayoutManager == null ? null : linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    int height = itemView2 == null ? 0 : itemView2.getHeight();
                    visiblePercent = (visibleHeight * 100) / height;
                } else {
                    int visibleHeight = itemBottom - rect.top;
                    View itemView3 = linearLayoutManager == null ? null : linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    int height2 = itemView3 == null ? 0 : itemView3.getHeight();
                    visiblePercent = (visibleHeight * 100) / height2;
                }
                if (visiblePercent > 60) {
                    // The string reaches the adapter's onBindViewHolder as a payload for this
                    // position.
                    getAdapter().notifyItemChanged(firstVisibleItemPosition, "live_play_on");
                } else {
                    getAdapter().notifyItemChanged(firstVisibleItemPosition, "live_play_off");
                }
                // Stepping stops once the last visible position has been handled.
                if (firstVisibleItemPosition != lastVisibleItemPosition) {
                    firstVisibleItemPosition = nextPosition;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        showLiveAlarmTooltip();
    }

    @Override
    public boolean isCachedData() {
        return AppState.liveCache.isPending();
    }

    public final void buildModuleList(SiLiveResponse siLiveResponse) {
        // Modules are appended in display order: header, today's notice with its goods banner,
        // notice list, replay, hot replay, hot sale, divider, then the SNS menu block. Any
        // exception, including a ParseException from the dates, leaves through the catch before
        // decorateModules and setModules run.
        try {
            Iterator it;
            ArrayList arrayList = new ArrayList();
            // Every module gets a new random UUID, so each rebuild yields new ids even for
            // unchanged data.
            arrayList.add(new ModuleData.LiveHeaderData(siLiveResponse.getTimeLinkUrl(), this.scrollToLiveMenu, java.util.UUID.randomUUID()));
            TodayNoti todayNoti = siLiveResponse.getTodayNoti();
            if (todayNoti != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                String reservStartTimeStr = todayNoti.getReservStartTimeStr();
                if (reservStartTimeStr == null) {
                    reservStartTimeStr = "00000000000000";
                }
                // Both times use the pattern yyyyMMddHHmmss, and a missing value is parsed as all zeros.
                // A failed parse raises a checked ParseException, which the catch rethrows
                // unchanged.
                Date parse = simpleDateFormat.parse(reservStartTimeStr);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                String reservEndTimeStr = todayNoti.getReservEndTimeStr();
                if (reservEndTimeStr == null) {
                    reservEndTimeStr = "00000000000000";
                }
                Date parse2 = simpleDateFormat2.parse(reservEndTimeStr);
                TimeUnit.MILLISECONDS.toSeconds(parse.getTime() - new Date().getTime());
                TimeUnit.MILLISECONDS.toSeconds(parse2.getTime() - new Date().getTime());
                // A notice that is live now becomes a LiveBroadcastData; otherwise it becomes a
                // TodayNotiData, the only kind that showLiveAlarmTooltip looks for.
                if (todayNoti.getNow()) {
                    arrayList.add(new ModuleData.LiveBroadcastData(todayNoti, java.util.UUID.randomUUID()));
                } else {
                    arrayList.add(new ModuleData.TodayNotiData(todayNoti, java.util.UUID.randomUUID()));
                }
                // Goods are shown only when goodsDispYn equals "Y" exactly and the goods list is
                // non-null and non-empty.
                if (Intrinsics.areEqual(todayNoti.getGoodsDispYn(), "Y")) {
                    Collection goodsList = todayNoti.getGoodsList();
                    if (!(goodsList == null || goodsList.isEmpty())) {
                        arrayList.add(new ModuleData.LiveNoticeBannerGoodsListData(todayNoti.getGoodsList(), java.util.UUID.randomUUID()));
                    }
                }
            }
            Collection notiList = siLiveResponse.getNotiList();
            // The notice list, replay, hot replay and hot sale modules each need a non-null,
            // non-empty list; a missing section adds nothing.
            if (!(notiList == null || notiList.isEmpty())) {
                arrayList.add(new ModuleData.LiveNotiListData(siLiveResponse.getNotiList(), java.util.UUID.randomUUID()));
            }
            Replay replay = siLiveResponse.getReplay();
            if (replay != null) {
                Collection list = replay.getList();
                if (!(list == null || list.isEmpty())) {
                    arrayList.add(new ModuleData.ReplayData(replay, java.util.UUID.randomUUID()));
                }
            }
            HotReplay hotReplay = siLiveResponse.getHotReplay();
            if (hotReplay != null) {
                Collection list2 = hotReplay.getList();
                if (!(list2 == null || list2.isEmpty())) {
                    arrayList.add(new ModuleData.LiveHotReplayData(hotReplay, java.util.UUID.randomUUID()));
                }
            }
            HotSale hotSale = siLiveResponse.getHotSale();
            if (hotSale != null) {
                Collection list3 = hotSale.getList();
                if (!(list3 == null || list3.isEmpty())) {
                    arrayList.add(new ModuleData.LiveHotSaleData(hotSale, java.util.UUID.randomUUID()));
                }
            }
            // Divider sizes are dp values times the system display density, truncated to int; at
            // density 3.0 they come to 30 and 144 pixels.
            int i = (int) (Resources.getSystem().getDisplayMetrics().density * 10.0f);
            arrayList.add(new ModuleData.CommonDividerData(i, (int) (48.0f * Resources.getSystem().getDisplayMetrics().density), java.util.UUID.randomUUID()));
            ArrayList arrayList2 = new ArrayList();
            SnsTab snsTab1 = siLiveResponse.getSnsTab1();
            String bottomTitle = snsTab1 == null ? null : snsTab1.getBottomTitle();
            // A tab joins the menu only if its bottom title is non-empty. Tab 1 is marked
            // Instagram and unselected, tab 2 Youtube and selected, by changing the response's own
            // SnsTab objects.
            if (!(bottomTitle == null || bottomTitle.length() == 0)) {
                SnsTab snsTab12 = siLiveResponse.getSnsTab1();
                if (snsTab12 != null) {
                    ModuleData.LiveMenuData.MenuType menuType = ModuleData.LiveMenuData.MenuType.Instagram;
                    snsTab12.setType(menuType);
                    snsTab12.setSelected(false);
                }
                arrayList2.add(snsTab12 == null ? new SnsTab(null, null, null, null, false, ModuleData.LiveMenuData.MenuType.Instagram) : snsTab12);
            }
            SnsTab snsTab2 = siLiveResponse.getSnsTab2();
            String bottomTitle2 = snsTab2 == null ? null : snsTab2.getBottomTitle();
            if (!(bottomTitle2 == null || bottomTitle2.length() == 0)) {
                SnsTab snsTab22 = siLiveResponse.getSnsTab2();
                if (snsTab22 != null) {
                    ModuleData.LiveMenuData.MenuType menuType2 = ModuleData.LiveMenuData.MenuType.Youtube;
                    snsTab22.setType(menuType2);
                    snsTab22.setSelected(true);
                }
                arrayList2.add(snsTab22 == null ? new SnsTab(null, null, null, null, true, ModuleData.LiveMenuData.MenuType.Youtube) : snsTab22);
            }
            // With no tab in the menu list, the menu, its items, the banner and the footer are all
            // left out.
            if (arrayList2.size() > 0) {
                arrayList.add(new ModuleData.LiveMenuData(arrayList2, java.util.UUID.randomUUID()));
                // The items under the menu come from the last tab in the list, which is tab 2 when
                // both tabs are present.
                SnsTab snsTab = (SnsTab) arrayList2.get(arrayList2.size() - 1);
                // Instagram items are grouped by chunked, whose last group may be short: five
                // items give rows of 2, 2 and 1. Any other type adds one LiveYoutubeTypeData per
                // item, and a null list adds no rows.
                if (snsTab.getType() == ModuleData.LiveMenuData.MenuType.Instagram) {
                    Iterable list4 = snsTab.getList();
                    if (list4 == null) {
                        it = null;
                    } else {
                        // Instagram items are shown two per row
                        it = CollectionsKt.chunked(list4, 2).iterator();
                    }
                    if (it != null) {
                        while (it.hasNext()) {
                            arrayList.add(new ModuleData.LiveInstagramModule((List) it.next(), java.util.UUID.randomUUID()));
                        }
                    }
                } else {
                    Iterable list5 = snsTab.getList();
                    if (list5 != null) {
                        Iterator it2 = list5.iterator();
                        while (it2.hasNext()) {
                            arrayList.add(new ModuleData.LiveYoutubeTypeData((SnsTab.SnsTabItem) it2.next(), java.util.UUID.randomUUID()));
                        }
                    }
                }
                // The trailing banner needs a non-empty item list; it links to the tab's linkUrl
                // and uses a fixed title when bottomTitle is null.
                List list6 = snsTab.getList();
                if (!(list6 == null || list6.isEmpty())) {
                    String linkUrl = snsTab.getLinkUrl();
                    String bottomTitle3 = snsTab.getBottomTitle();
                    if (bottomTitle3 == null) {
                        bottomTitle3 = "전체 보기";
                    }
                    arrayList.add(new ModuleData.BannerModule(linkUrl, bottomTitle3, java.util.UUID.randomUUID()));
                }
                if (!arrayList.isEmpty()) {
                    // The footer height is 80 dp in pixels, for example 240 at density 3.0.
                    arrayList.add(new ModuleData.FooterModule2((int) (80.0f * Resources.getSystem().getDisplayMetrics().density), java.util.UUID.randomUUID()));
                }
            }
            decorateModules(arrayList);
            setModules(arrayList);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public LiveViewModel getPresenter() {
        // The first call triggers the lazy, which creates the LiveViewModel through
        // TabViewModelFactory.
        return (LiveViewModel) this.viewModel.getValue();
    }

    @Override
    public void onAlarmEvent(AlarmEvent alarmEvent) {
        Intrinsics.checkNotNullParameter(alarmEvent, "event");
        // The request starts in the fragment, but its result and subscription belong to the view
        // model. The reply is posted to notiLiveData, which setupRecyclerView observes, and the
        // disposable joins the view model's CompositeDisposable.
        LiveViewModel presenter = getPresenter();
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(alarmEvent, "event");
        Disposable disposable = ApiManager.INSTANCE.requestAlarm(alarmEvent.liveCommReservNo, alarmEvent.notiReqCnclYn)
                .subscribe(result -> {
                    // The answer carries the positions of the row whose alarm was set, or the error.
                    Object value = ApiManager.getOrNull(result);
                    // A failed or empty result still produces a response. An empty AlarmResponse
                    // carries the exception, and the event's three positions are copied in either
                    // case.
                    com.si.simembers.model.AlarmResponse response = value != null ? (com.si.simembers.model.AlarmResponse) value : new com.si.simembers.model.AlarmResponse();
                    response.setThrowable(ApiManager.exceptionOrNull(result));
                    response.setBindPosition(alarmEvent.bindPosition);
                    response.setIndexPrimary(alarmEvent.indexPrimary);
                    response.setIndexSecondary(alarmEvent.indexSecondary);
                    presenter.notiLiveData.setValue(new app.ui.events.ConsumableEvent<>(response));
                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
        CompositeDisposable compositeDisposable = presenter.getCompositeDisposable();
        compositeDisposable.add(disposable);
    }

    @Override
    public void setupDecor() {
        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and added again for each new view.
        LiveEventBus.liveMenuFlagEvents.observe(getViewLifecycleOwner(), new ResponseObserver(this, 1));
    }

    /** MainActivity calls this when the Live tab is selected: the alarm tooltip is shown again. */
    public final void onLiveTabSelected() {
        showLiveAlarmTooltip();
    }

    public final void showLiveAlarmTooltip() {
        // Only the first TodayNotiData in the adapter gets the tooltip payload; if there is none,
        // nothing happens.
        ArrayList arrayList = new ArrayList();
        Iterator it = getAdapter().items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof ModuleData.TodayNotiData) {
                arrayList.add(next);
            }
        }
        ModuleData.TodayNotiData todayNotiData = (ModuleData.TodayNotiData) CollectionsKt.getOrNull(arrayList, 0);
        if (todayNotiData != null) {
            getAdapter().notifyItemChanged(getAdapter().items.indexOf(todayNotiData), "live_alam_tooltip_show");
        }
    }

    @Override
    public void setupRecyclerView() {
        // Each source gets a ResponseObserver with its own index, and all three are tied to the
        // view lifecycle.
        getPresenter().alarmLiveData.observe(getViewLifecycleOwner(), new ResponseObserver(this, 2));
        getMainViewModel().liveResult.observe(getViewLifecycleOwner(), new ResponseObserver(this, 0));
        getPresenter().notiLiveData.observe(getViewLifecycleOwner(), new ResponseObserver(this, 3));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is measured right away because resuming brings no scroll event; the listener
        // then handles later scrolls.
        updateVisibleItems();
        RecyclerView.OnScrollListener onScrollListener = this.scrollListener;
        Intrinsics.checkNotNullParameter(onScrollListener, "listener");
        getBinding().list.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On SDK 23 and below the shared player is paused here, and on newer SDKs in onStop, so
        // only one of the two acts on a device. Either one acts only when isLoggedIn is false and
        // the player is playing, and setPlayWhenReady(false) pauses without releasing the player.
        if (Util.SDK_INT <= 23) {
            AppStateHolder instance = AppStateHolder.instance;
            if (!instance.isLoggedIn) {
                com.google.android.exoplayer2.SimpleExoPlayer sessionInfo = instance.sessionInfo;
                if (sessionInfo != null && sessionInfo.isPlaying()) {
                    sessionInfo.setPlayWhenReady(false);
                }
            }
        }
        RecyclerView.OnScrollListener onScrollListener = this.scrollListener;
        Intrinsics.checkNotNullParameter(onScrollListener, "listener");
        // This removal matches the addition in onResume, so resuming again does not register the
        // listener twice.
        getBinding().list.removeOnScrollListener(onScrollListener);
    }

    @Override
    public void onStop() {
        AppStateHolder instance;
        com.google.android.exoplayer2.SimpleExoPlayer sessionInfo;
        super.onStop();
        if (Util.SDK_INT > 23 && !(instance = AppStateHolder.instance).isLoggedIn && (sessionInfo = instance.sessionInfo) != null && sessionInfo.isPlaying()) {
            sessionInfo.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Rethrows checked exceptions (such as a ParseException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
