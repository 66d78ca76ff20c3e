/*
 * Home tab fragment that connects a HomeViewModel to the module list; the view model is created
 * lazily through HomeViewModelFactory and scoped to the fragment. setupRecyclerView registers four
 * LiveData observers and a billboard-update subscription that runs HomeRefreshAction, and
 * onDestroyView disposes that subscription. The scroll listener is attached in onResume and
 * removed in onPause. While attached, it clears livePlayOn once a VtvModule is more than 60
 * percent visible. When holder.isLoggedIn is false, onPause and onStop pause the shared player,
 * and a login-state change hands a one-shot home request to mergeRequests.
 */
package app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.SivApp;
import com.si.simembers.model.home.StyleNowResponse;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

import app.clearcache.PushViewModel;
import app.clearcache.BillboardUpdateEvent;
import app.clearcache.MainHomeViewModel;
import app.ui.AppUtils;
import app.ui.EventSubscriber;
import app.ui.LoggingErrorHandler;
import app.ui.Subscription;
import app.ui.events.PickEvent;
import app.fragments.BaseFragment;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import app.logging.Logger;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import com.google.android.exoplayer2.SimpleExoPlayer;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import io.reactivex.subjects.PublishSubject;
import kotlin.text.StringsKt;

public final class HomeModuleFragment extends CommonModulesFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Checked and cleared by the scroll listener; once it is false, later scrolls send no
     * live_play_on payload until something sets it true again.
     */
    public boolean livePlayOn;
    /**
     * Set in setupRecyclerView and disposed in onDestroyView, so billboard events stop once the
     * view is gone.
     */
    public Subscription subscription;
    public final Lazy viewModel;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            // State 0 is RecyclerView's idle state, so visibility is measured only after scrolling
            // settles, not on every frame.
            if (i == 0) {
                HomeModuleFragment homeModuleFragment = HomeModuleFragment.this;
                RecyclerView.LayoutManager layoutManager = homeModuleFragment.getBinding().list.getLayoutManager();
                // With any other layout manager both positions become 0, and the null manager
                // gives the live module no item rect.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                int first = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager == null ? 0 : linearLayoutManager.findLastVisibleItemPosition();
                Rect rect = new Rect();
                homeModuleFragment.getBinding().list.getGlobalVisibleRect(rect);
                boolean z = linearLayoutManager != null && linearLayoutManager.getItemCount() == 0;
                // A position of -1 means nothing is visible, so the scan is skipped; otherwise
                // every position from first to last, inclusive, is checked.
                if (!z && !homeModuleFragment.getAdapter().items.isEmpty() && first != -1 && last != -1 && first <= last) {
                    while (true) {
                        int next = first + 1;
                        if (homeModuleFragment.getAdapter().items.get(first) instanceof ModuleData.VtvModule) {
                            Rect itemRect = new Rect();
                            View itemView;
                            if (linearLayoutManager != null && (itemView = linearLayoutManager.findViewByPosition(first)) != null) {
                                itemView.getGlobalVisibleRect(itemRect);
                            }
                            // Percentage of the live module's height that is visible on screen.
                            int visiblePercent;
                            // If the item runs past the list's bottom edge, its visible part is
                            // list bottom minus item top; otherwise it is item bottom minus list
                            // top. For example, list bottom 1000, item top 700 and height 400 give
                            // 300*100/400 = 75 percent, and integer division truncates.
                            if (itemRect.bottom >= rect.bottom) {
                                visiblePercent = ((rect.bottom - itemRect.top) * 100) / (linearLayoutManager != null && (itemView = linearLayoutManager.findViewByPosition(first)) != null ? itemView.getHeight() : 0);
                            } else {
                                visiblePercent = ((itemRect.bottom - rect.top) * 100) / (linearLayoutManager != null && (itemView = linearLayoutManager.findViewByPosition(first)) != null ? itemView.getHeight() : 0);
                            }
                            // The threshold is strict: exactly 60 percent does not trigger the
                            // payload.
                            if (homeModuleFragment.livePlayOn && visiblePercent > 60) {
                                homeModuleFragment.livePlayOn = false;
                                // A payload-only change lets the adapter update the bound holder
                                // without a full rebind.
                                homeModuleFragment.getAdapter().notifyItemChanged(first, "live_play_on");
                            }
                        }
                        if (first != last) {
                            first = next;
                        } else {
                            return;
                        }
                    }
                }
            }
        }
    };

    public HomeModuleFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The factory runs when the lazy view model is first read, so it sees scheme and
                // path as they are at that moment.
                BaseFragment fragment = HomeModuleFragment.this;
                String scheme = fragment.scheme;
                // removePrefix strips at most one leading slash; for example "/home" becomes
                // "home", and "home" is left as it is.
                String path = StringsKt.removePrefix(fragment.path, "/");
                // Kind 1 makes the factory build a HomeViewModel rather than a BestViewModel.
                return new HomeViewModelFactory(scheme, path, 1);
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // The store comes from this fragment itself, so the view model lives as long as the
        // fragment, not the activity.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreProducer(ownerProducer), () -> getDefaultViewModelCreationExtras(), factoryProducer);
    }

    @Override
    public void onModuleAttached(int i) {
        ModuleData data = getAdapter().items.get(i);
        if (data instanceof ModuleData.StyleNowModule) {
            ModuleData.StyleNowModule styleNowData = (ModuleData.StyleNowModule) data;
            StyleNowResponse response = styleNowData.getStyleNowResponse();
            // Setting the flag before notifying makes the tooltip payload fire once per response,
            // even if the module attaches again later.
            if (response != null && !response.isTooltipShow()) {
                response.setTooltipShow(true);
                View view = getView();
                if (view != null) {
                    // Posting moves the notification out of the attach callback, because
                    // RecyclerView rejects adapter notifications while it is laying out. If the
                    // view is gone, the flag stays set and no notification is sent.
                    view.post(() -> getAdapter().notifyItemChanged(i, "style_now_tooltip_show"));
                }
            }
        }
    }

    @Override
    public boolean isActive() {
        // A null LiveData value counts as not visible.
        return Boolean.TRUE.equals(getMainViewModel().isHomeVisible.getValue());
    }

    @Override
    public void onEventLoaded(PickEvent event) {
        Logger.debug(Intrinsics.stringPlus("HomeModuleFragment Pick Event >> ", event));
        // getPresenter returns a HomeViewModel, so this assignment holds only because
        // HomeViewModel is a PushViewModel subtype.
        PushViewModel moduleViewModel = getPresenter();
        moduleViewModel.requestPick(event);
    }

    @Override
    public void setupRecyclerView() {
        HomeViewModel homeViewModel = getPresenter();
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and registered again with each new view.
        homeViewModel.homeLiveData.observe(getViewLifecycleOwner(), new HomeModuleObserver(this, 1));
        homeViewModel.homeListLiveData.observe(getViewLifecycleOwner(), new HomeModuleObserver(this, 2));
        getPresenter().pickLiveData.observe(getViewLifecycleOwner(), new HomeModuleObserver(this, 0));
        getPresenter().styleNowLiveData.observe(getViewLifecycleOwner(), new HomeModuleObserver(this, 3));
        // The shared EventSubscriber is created on first use with a logging error handler, and
        // later fragments reuse it.
        if (EventSubscriber.instance == null) {
            EventSubscriber.instance = new EventSubscriber(new LoggingErrorHandler());
        }
        EventSubscriber eventSubscriber = EventSubscriber.instance;
        Intrinsics.checkNotNull(eventSubscriber);
        subscription = eventSubscriber.subscribe(BillboardUpdateEvent.class, new HomeRefreshAction(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Subscription current = subscription;
        if (current != null) {
            current.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppStateHolder holder = AppStateHolder.instance;
        // The player is paused only when isLoggedIn is false; setPlayWhenReady(false) pauses it
        // without releasing it.
        if (!holder.isLoggedIn) {
            SimpleExoPlayer player = holder.sessionInfo;
            if (player != null && player.isPlaying()) {
                player.setPlayWhenReady(false);
            }
        }
        RecyclerView.OnScrollListener listener = this.scrollListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Paired with addOnScrollListener in onResume, so the listener is registered only while
        // the fragment is resumed and is never added twice.
        getBinding().list.removeOnScrollListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView.OnScrollListener listener = this.scrollListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        getBinding().list.addOnScrollListener(listener);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppStateHolder holder = AppStateHolder.instance;
        // The same pause check as in onPause runs here too, so the player is also paused when the
        // fragment stops.
        if (!holder.isLoggedIn) {
            SimpleExoPlayer player = holder.sessionInfo;
            if (player != null && player.isPlaying()) {
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onLoginStateChanged() {
        super.onLoginStateChanged();
        MainHomeViewModel mainViewModel = getMainViewModel();
        // A fresh subject is installed first, so only reload signals sent from now on count.
        // The reload sends one home answer; take(1) ends the wait with it.
        mainViewModel.mainHomeSubject = PublishSubject.create();
        Observable observable = getMainViewModel().mainHomeSubject.take(1);
        // The list is built once take(1) completes, and 16 is only the initial capacity hint, so
        // the list holds at most one element.
        ObservableToListSingle source = new ObservableToListSingle<>(observable, 16);
        // The freshest of the collected reload results is the one merged.
        Function<List, Object> mapper = list -> list.get(list.size() - 1);
        SingleMap single = new SingleMap<>(source, mapper);
        HomeViewModel homeViewModel = getPresenter();
        AppUtils.showDebugMessage(SivApp.getAppContext(), "\ub85c\uadf8\uc778/\ub85c\uadf8\uc544\uc6c3 \uc804\uccb4 api \ud638\ucd9c");
        // Both the reload-driven Single and the cached main-home request for the current apiUrl
        // are passed together to mergeRequests.
        homeViewModel.mergeRequests(CollectionsKt.listOf(new Single[]{single, homeViewModel.cacheRepository.getMainHome((String) homeViewModel.apiUrl.getValue())}));
    }

    @Override
    public HomeViewModel getPresenter() {
        // The first call resolves the lazy, which builds the view model through the factory.
        return (HomeViewModel) viewModel.getValue();
    }
}
