/*
 * Routes LiveData updates into MainActivity's views and actions. One class serves many observers,
 * and the caseId fixed at construction picks the branch of onChanged that reads the incoming value
 * and the type it is cast to. Most branches toggle views: the loading overlay, the header, the
 * toast, the cart badge and the on-air banners. The GNB branches rebuild the tab list or, once
 * tabs exist, start a merged batch of per-tab API requests whose results go back into the view
 * model's LiveData. Event branches unwrap ConsumableEvent payloads and pass them to the activity,
 * the current tab fragment or a cached web tab. All of this reads and writes shared state on the
 * activity, its view model and SivApp's app config.
 */
package app.clearcache;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

import app.data.AppCache;
import app.fragments.RequestParams;
import app.home.CommonModulesFragment;
import app.home.MainTabPagerAdapter;
import app.home.MainWebTabFragment;
import app.logging.Logger;
import app.settings.AppConfig;
import app.settings.MainState;
import app.ui.AlertDialogs;
import app.ui.AppUtils;
import app.ui.events.AlarmEvent;
import app.ui.events.ConsumableEvent;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.PickEvent;

import com.si.simembers.MainActivity;
import com.si.simembers.R;
import com.si.simembers.SivApp;
import com.si.simembers.databinding.ActivityMainBinding;
import com.si.simembers.model.CartCountResponse;
import com.si.simembers.model.MainGnbResponse;
import com.si.simembers.model.MallList;
import com.si.simembers.model.NotifyResponse;
import com.si.simembers.model.TabItem;
import com.si.simembers.model.live.LiveOnBannerResponse;
import com.si.simembers.ui.logview.CustomLogView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Each instance observes one LiveData, so the caseId it is built with must match that LiveData's
 * value type; every branch casts the value without checking.
 */
public final class MainActivityObserver implements Observer {
    /**
     * Values 0 to 14 select a numbered branch; any other value falls to the default branch, which
     * expects a ConsumableEvent holding a LinkAction.
     */
    public final int caseId;
    public final MainActivity activity;
    public MainActivityObserver(final MainActivity activity, final int caseId) {
        this.caseId = caseId;
        // The switch has only a default label, so activity is assigned for every caseId.
        switch (caseId) {
            default:
                this.activity = activity;
        }
    }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object o) {
        switch (this.caseId) {
            case 0: {
                final MainActivity activity = this.activity;
                final Boolean b = (Boolean)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                Logger.debug(Intrinsics.stringPlus("LoadingByTabRefresh: ", b));
                // 8 is View.GONE. When no error is flagged and the overlay is still on screen,
                // home is marked visible before the overlay changes. For example, isError false
                // with the overlay VISIBLE sets isHomeVisible to true whether b is true or false.
                if (Intrinsics.areEqual(Boolean.FALSE, (Object)activity.getViewModel().isError.getValue()) && 8 != activity.binding.loadingLayout.getVisibility()) {
                    activity.getViewModel().isHomeVisible.setValue(Boolean.TRUE);
                }
                // True shows the overlay and starts its animation. False cancels the animation
                // before hiding the overlay.
                if (b) {
                    activity.binding.loadingLayout.setVisibility(View.VISIBLE);
                    activity.binding.loadingAnimation.playAnimation();
                    return;
                }
                activity.binding.loadingAnimation.cancelAnimation();
                activity.binding.loadingLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                final MainActivity activity = this.activity;
                final Boolean completed = (Boolean)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                Logger.debug(Intrinsics.stringPlus("isCompletedLoading: ", completed));
                // 0 is View.VISIBLE. The mall button animates only when loading has completed and
                // the button is shown, so a button hidden by the GNB branch never animates.
                if (completed && activity.binding.headerBar.mallButton.getVisibility() == 0) {
                    activity.binding.headerBar.mallButton.playAnimation();
                }
                return;
            }
            case 2: {
                final MainActivity activity = this.activity;
                final MainGnbResponse mainGnbResponse = (MainGnbResponse)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                Object result = null;
                // A null response leaves result null and falls through to the error alert below.
                if (mainGnbResponse != null) {
                    final ImageView imageView = activity.binding.headerBar.gnbLogo;
                    com.bumptech.glide.Glide.with(imageView).load(mainGnbResponse.getLogoImgPath()).listener(activity.glideListener).into(activity.binding.headerBar.gnbLogo);

                    // A null tab list also ends in the error alert. An empty list skips tab and
                    // request work but still updates the mall button and clears isError.
                    List list = mainGnbResponse.getList();
                    if (list != null) {
                        if (!list.isEmpty()) {
                            // With no tabs yet, this delivery builds them. Once tabs exist, it
                            // instead requests fresh data for the benefit tabs.
                            if (activity.tabItems.isEmpty()) {
                                // Only items with a tab type become tabs; items whose type is null
                                // are dropped.
                                List list1 = new ArrayList();
                                for (Object item: list) {
                                    TabItem tabItem = (TabItem) item;
                                    if (tabItem.getTabType() != null) {
                                        list1.add(item);
                                    }
                                }
                                activity.tabItems = list1;
                                // position of the first "outlink" tab, -1 when there is none
                                Iterator it = list.iterator();
                                // The index counts over the unfiltered list, and schemes are
                                // matched after lowercasing with Locale.ROOT. For example, schemes
                                // [null, "OutLink"] give index 1. A null scheme never matches.
                                int index = 0;
                                while (true) {
                                    if (!it.hasNext()) {
                                        index = -1;
                                        break;
                                    }

                                    String scheme = ((TabItem) it.next()).getScheme();
                                    if (scheme == null) {
                                        scheme = null;
                                    } else {
                                        scheme = scheme.toLowerCase(Locale.ROOT);
                                    }
                                    if (Intrinsics.areEqual(scheme, "outlink")) break;
                                    index++;
                                }

                                activity.touchChildIndex = index;
                                activity.hasOutLink = (index > -1);
                                // outLinkItem is only replaced when an outlink exists; otherwise
                                // the earlier value stays.
                                if (activity.hasOutLink) {
                                    activity.outLinkItem = (TabItem)list.get(index);
                                }

                                activity.setupTabs();

                            } else {
                                MainHomeViewModel viewModel = activity.getViewModel();
                                kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                                final ArrayList<String> arrayList = new ArrayList<String>();
                                // All seven load and visibility flags are set true before any
                                // request is built.
                                viewModel.isLiveOn = true;
                                viewModel.isRecentLoaded = true;
                                viewModel.isLiveBannerLoaded = true;
                                viewModel.isFooterLoaded = true;
                                viewModel.isNotifyOn = true;
                                viewModel.isCartLoaded = true;
                                viewModel.isNotifyLoaded = true;
                                final List internetList = new ArrayList();
                                // Each tab that passes BenefitTabFilter adds its requests to
                                // internetList, in list order.
                                Iterator iterator = kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(list), BenefitTabFilter.INSTANCE).iterator();
                                while (iterator.hasNext()) {
                                    final TabItem tabItem2 = (TabItem)iterator.next();
                                    // removePrefix strips one leading slash. For example,
                                    // "/app/deal.siv" becomes "app/deal.siv". A blank result makes
                                    // each case use its own default path.
                                    final String apiPath = kotlin.text.StringsKt.removePrefix(tabItem2.getMainApiUrl(), "/");
                                    final TabItem.TabType tabType = tabItem2.getTabType();
                                    // A null tab type maps to -1 and adds no request. Otherwise
                                    // the switch map turns the enum ordinal into a case number
                                    // from 1 to 7, and unmapped types hit default.
                                    switch ((tabType == null) ? -1 :
                                            MainHomeViewModel.TabTypeSwitchMap.$SwitchMap$com$si$simembers$model$TabItem$TabType[tabType.ordinal()]) {
                                        case 1:
                                            //메인
                                            internetList.add(viewModel.getHelper().getMainHome(StringsKt.isBlank(apiPath) ? "app/mainHome.siv" : apiPath));
                                            break;
                                        case 2:
                                            //빅
                                            if (StringsKt.isBlank(apiPath)) {
                                                // A blank Big Promotion path only triggers a debug
                                                // message; the request still goes out with the
                                                // default path.
                                                AppUtils.showDebugMessage(SivApp.getAppContext(), "Big Promotion apiUrl 없음", (String) null);
                                            }

                                            internetList.add(viewModel.getHelper().getBigPromotion(StringsKt.isBlank(apiPath) ? "app/bigPromotion.siv" : apiPath));
                                            break;
                                        case 3:
                                            //이벤트
                                            internetList.add(viewModel.getHelper().getEventMain(StringsKt.isBlank(apiPath) ? "app/eventMain.siv" : apiPath));
                                            // The event tab is the only one that adds two
                                            // requests: the main event data and the event info.
                                            internetList.add(viewModel.getHelper().getEventInfo());
                                            break;
                                        case 4:
                                            //인기상품
                                            internetList.add(viewModel.getHelper().getPopularBest(StringsKt.isBlank(apiPath) ? "app/popularBest.siv" : apiPath));
                                            break;
                                        case 5:
                                            //특가
                                            internetList.add(viewModel.getHelper().getDeal(StringsKt.isBlank(apiPath) ? "app/deal.siv" : apiPath));
                                            break;
                                        case 6:
                                            //매거진
                                            internetList.add(viewModel.getHelper().getMagazine(StringsKt.isBlank(apiPath) ? "app/magazine.siv" : apiPath));
                                            break;
                                        case 7:
                                            //라이브
                                            internetList.add(viewModel.getHelper().getSiLive(StringsKt.isBlank(apiPath) ? "app/siLive.siv" : apiPath));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // mergeDelayError subscribes to all the Singles and emits each
                                // result as it arrives. An error is held back until the other
                                // requests have finished.
                                final Flowable merged = io.reactivex.Single.mergeDelayError(internetList);
                                final Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                                Objects.requireNonNull(scheduler, "scheduler is null");
                                // The requests are subscribed on the io scheduler, and the true
                                // flag also routes upstream requests through that scheduler.
                                final FlowableSubscribeOn subscribeOn = new FlowableSubscribeOn(merged, scheduler, true);
                                final Scheduler mainThread = AndroidSchedulers.mainThread();
                                final int bufferSize = Flowable.bufferSize();
                                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                                // Results are observed on the main thread with delayError true, so
                                // each LiveData setValue below runs on the main thread. Stream
                                // errors go to ApiResultConsumer, completion logs the collected
                                // class names, and RequestMax requests every item up front.
                                final Disposable subscribe = new FlowableObserveOn(subscribeOn, mainThread, true, bufferSize).subscribe(response -> {
                                    // Each tab's answer goes to the LiveData its fragment observes;
                                    // a failed request is only logged.
                                    final Object value = app.util.Results.valueOf(response);
                                    final Throwable error = app.util.Results.errorOf(response);
                                    if (error != null) {
                                        Logger.log("Main mergeDelayError Api Subscribe Error > " + error.getMessage());
                                        return;
                                    }
                                    // Each successful value's class name is recorded for the
                                    // completion log, for example [DealResponse,
                                    // MagazineResponse]; a null value is recorded as "null".
                                    arrayList.add(value == null ? "null" : value.getClass().getSimpleName());
                                    if (value instanceof com.si.simembers.model.home.MainHomeResponse) {
                                        // Main home gets the whole Result wrapper through its
                                        // subject. Every other type is unwrapped and posted inside
                                        // a new ConsumableEvent.
                                        viewModel.mainHomeSubject.onNext((kotlin.Result) response);
                                    } else if (value instanceof com.si.simembers.model.big_promotion.BigPromotionResponse) {
                                        viewModel.bigPromotionResult.setValue(new ConsumableEvent(value));
                                    } else if (value instanceof com.si.simembers.model.event.EventMainResponse) {
                                        viewModel.eventMainResult.setValue(new ConsumableEvent(value));
                                    } else if (value instanceof com.si.simembers.model.event.EventAllListResponse) {
                                        viewModel.eventAllListResult.setValue(new ConsumableEvent(value));
                                    } else if (value instanceof com.si.simembers.model.best.PopularBestResponse) {
                                        viewModel.popularBestResult.setValue(new ConsumableEvent(value));
                                    } else if (value instanceof com.si.simembers.model.deal.DealResponse) {
                                        viewModel.dealResult.setValue(new ConsumableEvent(value));
                                    } else if (value instanceof com.si.simembers.model.magazine.MagazineResponse) {
                                        viewModel.magazineResult.setValue(new ConsumableEvent(value));
                                    } else if (value instanceof com.si.simembers.model.live.SiLiveResponse) {
                                        viewModel.liveResult.setValue(new ConsumableEvent(value));
                                    }
                                }, new ApiResultConsumer(viewModel, 5), () -> Logger.log("Main mergeDelayError Api Complete > " + arrayList), FlowableInternalHelper.RequestMax.INSTANCE);
                                final CompositeDisposable compositeDisposable = viewModel.getCompositeDisposable();
                                // The subscription is held in the view model's CompositeDisposable
                                // so it can be disposed together with the view model's other
                                // subscriptions.
                                compositeDisposable.add(subscribe);
                                if (viewModel.isBenefitTab()) {
                                    // The snapshot comes from AppCache, not from mainGnbResponse,
                                    // and is only set when the view model reports the benefit tab.
                                    viewModel.gnbSnapshot.setValue(AppCache.mainGnbResponse);
                                }
                            }

                            // The rest of this block runs in both branches and rebuilds the
                            // app-wide map from site path to scheme for tabs that have a type.
                            final SivApp instance = SivApp.getInstance();
                            final ArrayList<TabItem> selected = new ArrayList<TabItem>();
                            for (final Object next : list) {
                                if (((TabItem) next).getTabType() != null) {
                                    selected.add((TabItem) next);
                                }
                            }
                            final HashMap<String, String> extras = instance.appConfig.extras;
                            // The map is cleared first, so paths from an earlier GNB response do
                            // not survive.
                            extras.clear();
                            for (final TabItem tabItem4 : selected) {
                                String siteUrl = tabItem4.getSiteUrl();
                                // A null or blank site URL becomes "" and is then skipped at the
                                // path check. A relative URL such as "/benefit/main" is prefixed
                                // with AppConfig.baseUrl before parsing.
                                if (siteUrl == null || StringsKt.isBlank(siteUrl)) {
                                    siteUrl = "";
                                }
                                else if (!URLUtil.isNetworkUrl(siteUrl)) {
                                    siteUrl = Intrinsics.stringPlus(AppConfig.baseUrl, siteUrl);
                                }
                                final String path = Uri.parse(siteUrl).getPath();
                                // Only the URL path is kept as a key; host and query are dropped,
                                // and a null or blank path adds nothing.
                                if (path == null) {
                                    continue;
                                }
                                if (StringsKt.isBlank(path)) {
                                    continue;
                                }
                                final String lowerCase = path.toLowerCase(Locale.ROOT);
                                String scheme2;
                                if ((scheme2 = tabItem4.getScheme()) == null) {
                                    scheme2 = "";
                                }
                                // Keys are lowercased, and a null scheme is stored as "". When two
                                // tabs share a path, the later tab's scheme wins.
                                extras.put(lowerCase, scheme2);
                            }
                            final MainState appConfig = instance.appConfig;
                            // dataLoaded is reset before navigating, so the pending title is
                            // handled once and later GNB updates do not navigate again.
                            if (appConfig.dataLoaded) {
                                appConfig.dataLoaded = false;
                                final String title = appConfig.title;
                                activity.handleNavCommand(new LinkAction(title, null, 2));
                            }
                        }

                        final MallList mallList = mainGnbResponse.getMallList();
                        // The mall button stays only when isDisable equals "N", ignoring case; "n"
                        // keeps it. A null mall list, a null flag or any other value hides it.
                        if (!StringsKt.equals(mallList == null ? null : mallList.isDisable(), "N", true)) {
                            activity.binding.headerBar.mallButton.setVisibility(View.GONE);
                        }
                        // Reaching here means the response and its tab list were present, so any
                        // earlier error flag is cleared.
                        activity.getViewModel().isError.setValue(Boolean.FALSE);
                        result = Unit.INSTANCE;
                    }
                }
                // Only a null response or a null tab list reaches here. isError is set to true
                // before the service-unavailable alert is shown.
                if (result == null) {
                    activity.getViewModel().isError.setValue(Boolean.TRUE);
                    final String string = activity.getString(R.string.msg_service_unavailable);
                    AlertDialogs.showAlert(activity, string, null, null, null, false);
                }
                return;
            }
            case 3: {
                final MainActivity activity = this.activity;
                final MainGnbResponse mainGnbResponse2 = (MainGnbResponse)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                Object result = null;
                // Unlike branch 2, this branch rebuilds the tabs even when tabs already exist. An
                // empty list yields no tabs without an error, while a null response or null list
                // shows the service alert.
                if (mainGnbResponse2 != null) {
                    final List list2 = mainGnbResponse2.getList();
                    if (list2 != null) {
                        final List list3 = new ArrayList();
                        for (final Object next : list2) {
                            // Items with a null tab type are filtered out before setupTabs, as in
                            // branch 2.
                            if (((TabItem)next).getTabType() != null) {
                                list3.add(next);
                            }
                        }
                        activity.tabItems = list3;
                        Logger.debug("makeGnbTabAndPage");
                        activity.setupTabs();
                        result = Unit.INSTANCE;
                    }
                }
                if (result == null) {
                    activity.getViewModel().isError.setValue(Boolean.TRUE);
                    final String string2 = activity.getString(R.string.msg_service_unavailable);
                    AlertDialogs.showAlert(activity, string2, null, null, null, false);
                }
                return;
            }
            case 4: {
                final MainActivity activity = this.activity;
                final Boolean visible = (Boolean)o;

                final int defaultRequestCode = MainActivity.defaultRequestCode;
                final ActivityMainBinding binding = activity.binding;
                final FrameLayout topButtonView = binding.topButtonView;
                // 0 is View.VISIBLE and 8 is View.GONE.
                topButtonView.setVisibility(visible ? 0 : 8);
                // Both on-air buttons are asked to lay out again after the top button's visibility
                // changes.
                activity.binding.onAirBtn1.requestLayout();
                activity.binding.onAirBtn2.requestLayout();
                return;
            }
            case 5: {
                final MainActivity activity = this.activity;
                final ConsumableEvent consumableEvent = (ConsumableEvent)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                // take() supplies the refresh request; a null result ends the handler without
                // loading anything.
                final RequestRefresh requestRefresh = (RequestRefresh)consumableEvent.take();
                if (requestRefresh != null) {
                    // isWhole and tabType are passed straight to loadTabData, which decides what
                    // to reload.
                    activity.loadTabData(requestRefresh.isWhole, requestRefresh.tabType);
                }
                return;
            }
            case 6: {
                final MainActivity activity = this.activity;
                final String s = (String)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                // A null answer shows the login error alert. Any other string calls
                // onBooleanResult with true only for an exact, case-sensitive "Y".
                if (s == null) {
                    final String string3 = activity.getString(R.string.msg_error_login);
                    AlertDialogs.showAlert(activity, string3, null, null, null, false);
                }
                else {
                    activity.onBooleanResult.invoke(Intrinsics.areEqual(s, "Y"));
                }
                return;
            }
            case 7: {
                final MainActivity activity = this.activity;
                final List list4 = (List)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                final CustomLogView logView = activity.binding.logLayout.logView;
                // The log list is handed to the log view unchanged.
                logView.setData(list4);
                return;
            }
            case 8: {
                final MainActivity activity = this.activity;
                final String s2 = (String)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                Logger.debug(Intrinsics.stringPlus("showBigPromoToolTip ", s2));
                // Nothing happens without tooltip text or a Big tab.
                if (s2 != null && activity.hasBigTab()) {
                    final TabItem.TabType currentTab = SivApp.getInstance().appConfig.currentTab;
                    Iterator iterator2 = activity.tabItems.iterator();
                    // index2 ends as the position of the first Big tab in tabItems, or -1 when
                    // none is found.
                    int index2 = 0;
                    while (true) {
                        if (!iterator2.hasNext()) {
                            index2 = -1;
                            break;
                        }
                        if (((TabItem) iterator2.next()).getTabType() == TabItem.TabType.Big) {
                            break;
                        }
                        index2++;
                    }
                    boolean currentIsSecond;
                    // The tooltip needs the Big tab first and the current tab second. With tabs
                    // [Big, Main, Deal], current Main shows it and current Deal does not. When no
                    // item matches currentTab, indexOf(null) is not 1, so nothing is shown.
                    if (index2 == 0) {
                        final List<TabItem> tabItems = activity.tabItems;
                        final Iterator<TabItem> iterator4 = activity.tabItems.iterator();
                        Object current;
                        while (true) {
                            if (!iterator4.hasNext()) {
                                current = null;
                                break;
                            }
                            final Object next2 = iterator4.next();
                            if (((TabItem)next2).getTabType() == currentTab) {
                                current = next2;
                                break;
                            }
                        }
                        currentIsSecond = (tabItems.indexOf(current) == 1);
                    }
                    else {
                        currentIsSecond = false;
                    }
                    if (!currentIsSecond) {
                        return;
                    }
                    activity.showBigTabTooltip(s2);
                    return;
                }
                return;
            }
            case 9: {
                final MainActivity activity = this.activity;
                final NotifyResponse notifyResponse = (NotifyResponse)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                String openedTime;
                // A missing preference gives "", and the null check also turns a null result into
                // "".
                if ((openedTime = AppConfig.INSTANCE.getPrefs().getString("pref_notify_opened_time", "")) == null) {
                    openedTime = "";
                }
                boolean hasUnopened = false;
                if (notifyResponse != null) {
                    final List pushList = notifyResponse.getPushList();
                    if (pushList != null) {
                        final List list5 = new ArrayList();
                        for (final Object next3 : pushList) {
                            // Dates are compared as plain strings, character by character, with
                            // the stored opened time. With an empty opened time, every non-empty
                            // date counts as newer.
                            if (((NotifyResponse.PushList)next3).getDate().compareTo(openedTime) > 0) {
                                list5.add(next3);
                            }
                        }
                        final Iterator iterator5 = list5.iterator();
                        while (iterator5.hasNext()) {
                            // Any newer item whose opened flag equals "N", ignoring case, marks
                            // the alarm as unread; later items cannot clear it.
                            if (StringsKt.equals(((NotifyResponse.PushList)iterator5.next()).getOpened(), "N", true)) {
                                hasUnopened = true;
                            }
                        }
                    }
                }
                // This runs even for a null response or null push list, passing false in those
                // cases.
                activity.updateAlarmStatus(hasUnopened);
                return;
            }
            case 10: {
                final MainActivity activity = this.activity;
                final ConsumableEvent consumableEvent2 = (ConsumableEvent)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                final AlarmEvent alarmEvent = (AlarmEvent)consumableEvent2.take();
                if (alarmEvent != null) {
                    // Without configuration, only the login prompt is shown and the alarm request
                    // is not acted on.
                    if (SivApp.getInstance().isConfigured()) {
                        String s3;
                        // "N" asks to turn the live notification on and "Y" asks to turn it off;
                        // any other value, including null, shows nothing.
                        if (Intrinsics.areEqual(alarmEvent.notiReqCnclYn, "N")) {
                            s3 = activity.getString(R.string.msg_live_noti_y);
                        }
                        else if (Intrinsics.areEqual(alarmEvent.notiReqCnclYn, "Y")) {
                            s3 = activity.getString(R.string.msg_live_noti_n);
                        }
                        else {
                            return;
                        }
                        // Confirming runs MainSessionAction with this alarm event, and cancelling
                        // runs NoOpAction.
                        AlertDialogs.showConfirm(activity, s3, null, null, null, new MainSessionAction(activity, alarmEvent), NoOpAction.INSTANCE, false);
                    }
                    else {
                        final String string5 = activity.getString(R.string.msg_need_login);
                        // Confirming this prompt runs RunAndReturnUnit; no cancel action is
                        // passed.
                        AlertDialogs.showConfirm(activity, string5, null, null, null, RunAndReturnUnit.INSTANCE, null, false);
                    }
                }
                return;
            }
            case 11: {
                final MainActivity activity = this.activity;
                final ConsumableEvent consumableEvent3 = (ConsumableEvent)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                final PickEvent pickEvent = (PickEvent)consumableEvent3.take();
                if (pickEvent != null) {
                    // Only a CommonModulesFragment receives the pick event. Any other fragment, or
                    // none, drops it.
                    final RequestParams currentTabFragment = activity.getCurrentTabFragment();
                    CommonModulesFragment commonModulesFragment = null;
                    if (currentTabFragment instanceof CommonModulesFragment) {
                        commonModulesFragment = (CommonModulesFragment)currentTabFragment;
                    }
                    if (commonModulesFragment != null) {
                        commonModulesFragment.onEventLoaded(pickEvent);
                    }
                }
                return;
            }
            case 12: {
                final MainActivity activity = this.activity;
                final ShowToast showToast = (ShowToast)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                final String message = showToast.msg;
                final long duration = showToast.duration;
                final ActivityMainBinding binding2 = activity.binding;
                final TextView cartToast = binding2.cartToast;
                // The toast is reset to full opacity before fading, so a new message starts fully
                // visible.
                cartToast.setText((CharSequence)message);
                cartToast.setVisibility(View.VISIBLE);
                cartToast.setAlpha(1.0f);
                // The fade to 0 lasts duration milliseconds, and the end action hides the view
                // once it is transparent.
                cartToast.animate().alpha(0f).setDuration(duration).withEndAction(() -> cartToast.setVisibility(View.GONE)).start();
                return;
            }
            case 13: {
                final MainActivity activity = this.activity;
                final CartCountResponse cartCountResponse = (CartCountResponse)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                Logger.debug(Intrinsics.stringPlus("cartCnt received ", cartCountResponse));
                if (cartCountResponse != null) {
                    final ActivityMainBinding binding3 = activity.binding;
                    final TextView mainHeaderNewCnt = binding3.headerBar.mainHeaderNewCnt;
                    int visibility;
                    // The badge is visible for a positive count and gone for zero or a negative
                    // count.
                    if (cartCountResponse.getCartCount() > 0) {
                        visibility = View.VISIBLE;
                    }
                    else {
                        visibility = View.GONE;
                    }
                    mainHeaderNewCnt.setVisibility(visibility);
                    String text;
                    // Counts of 100 or more are shown as "100". For example, 42 shows "42" and 150
                    // shows "100".
                    if (cartCountResponse.getCartCount() < 100) {
                        text = String.valueOf(cartCountResponse.getCartCount());
                    }
                    else {
                        text = String.valueOf(100);
                    }
                    mainHeaderNewCnt.setText((CharSequence)text);
                }
                return;
            }
            case 14: {
                final MainActivity activity = this.activity;
                final LiveOnBannerResponse liveOnBannerResponse = (LiveOnBannerResponse)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                // A now value of "N" leaves the banners untouched. A null now, or any other value,
                // goes on to show banners.
                if (liveOnBannerResponse != null && !Intrinsics.areEqual(liveOnBannerResponse.getNow(), "N")) {
                    final ActivityMainBinding binding4 = activity.binding;
                    final FrameLayout onAirBtn1 = binding4.onAirBtn1;
                    final List<LiveOnBannerResponse.BannerItem> bannerList = liveOnBannerResponse.getBannerList();
                    LiveOnBannerResponse.BannerItem item2 = null;
                    LiveOnBannerResponse.BannerItem item;
                    if (bannerList == null) {
                        item = null;
                    }
                    else {
                        // getOrNull gives null when the list has no first item, so a missing
                        // banner is treated like one without an image.
                        item = CollectionsKt.getOrNull(bannerList, 0);
                    }
                    String imgPath;
                    if (item == null) {
                        imgPath = null;
                    }
                    else {
                        imgPath = item.getImgPath();
                    }
                    int n;
                    // n is 0 only when the first banner has a non-empty image path.
                    if (imgPath != null && imgPath.length() != 0) {
                        n = 0;
                    }
                    else {
                        n = 1;
                    }

                    if (n == 0) {
                        // The button is only ever made visible here, never hidden, so a button
                        // shown by an earlier update stays visible.
                        onAirBtn1.setVisibility(View.VISIBLE);
                        final ActivityMainBinding binding5 = activity.binding;
                        final ImageView onAirImg1 = binding5.onAirImg1;
                        activity.loadBannerImage(onAirImg1, item);
                    }

                    final ActivityMainBinding binding6 = activity.binding;
                    final FrameLayout onAirBtn2 = binding6.onAirBtn2;
                    final List<LiveOnBannerResponse.BannerItem> bannerList2 = liveOnBannerResponse.getBannerList();

                    if (bannerList2 == null) {
                        item2 = null;
                    }
                    else {
                        // The second banner fills onAirBtn2 by the same rule, independent of
                        // whether the first was shown.
                        item2 = CollectionsKt.getOrNull(bannerList2, 1);
                    }
                    String imgPath2;
                    if (item2 == null) {
                        imgPath2 = null;
                    }
                    else {
                        imgPath2 = item2.getImgPath();
                    }

                    // An empty or missing image path leaves onAirBtn2 as it was.
                    if (imgPath2 != null && imgPath2.length() != 0) {
                        onAirBtn2.setVisibility(View.VISIBLE);
                        final ActivityMainBinding binding7 = activity.binding;
                        final ImageView onAirImg2 = binding7.onAirImg2;
                        activity.loadBannerImage(onAirImg2, item2);
                    }
                }
                return;
            }
            default: {
                final MainActivity activity = this.activity;
                final ConsumableEvent consumableEvent4 = (ConsumableEvent)o;
                final int defaultRequestCode = MainActivity.defaultRequestCode;
                // take() supplies the link action; a null result ends the handler.
                final LinkAction action = (LinkAction)consumableEvent4.take();
                if (action != null) {
                    // Benefit-apply links act on a cached web tab. Every other link type goes to
                    // handleNavCommand.
                    if (action.type == LinkType.BENEFIT_APPLY) {
                        final ActivityMainBinding binding8 = activity.binding;
                        final PagerAdapter adapter = binding8.viewPager.getAdapter();
                        MainTabPagerAdapter mainTabPagerAdapter;
                        if (adapter instanceof MainTabPagerAdapter) {
                            mainTabPagerAdapter = (MainTabPagerAdapter)adapter;
                        }
                        else {
                            mainTabPagerAdapter = null;
                        }

                        final Map map;
                        // The cache key is the tab type parsed from action.extra, with "" used
                        // when extra is null. A missing pager adapter or cache gives no fragment.
                        final RequestParams event = (mainTabPagerAdapter == null || (map = mainTabPagerAdapter.fragmentCache) == null) ? null : ((RequestParams)map.get(TabItem.TabType.Companion.from(action.extra == null ? "" : action.extra)));

                        MainWebTabFragment mainWebTabFragment;
                        if (event instanceof MainWebTabFragment) {
                            mainWebTabFragment = (MainWebTabFragment)event;
                        }
                        else {
                            mainWebTabFragment = null;
                        }

                        // Only a cached MainWebTabFragment receives the script; any other
                        // fragment, or none, does nothing.
                        if (mainWebTabFragment != null && !StringsKt.isBlank("javascript:getLoungeCond();")) {
                            String replace;
                            // The "javascript:" prefix is removed with replaceFirst, leaving
                            // "getLoungeCond();" to run in the tab's WebView. The result is
                            // ignored because the callback is null.
                            if (StringsKt.startsWith("javascript:getLoungeCond();", "javascript:", false)) {
                                final WebView webView = mainWebTabFragment.getBinding6().webView;
                                final Pattern compile = Pattern.compile("javascript:");
                                replace = compile.matcher((CharSequence)"javascript:getLoungeCond();").replaceFirst("");
                                webView.evaluateJavascript(replace, null);
                            }
                            else {
                                replace = "javascript:getLoungeCond();";
                                mainWebTabFragment.getBinding6().webView.loadUrl(replace);
                            }
                        }
                    }
                    else {
                        // Non-benefit links are routed through the same navigation handler used
                        // for the app config's pending title.
                        activity.handleNavCommand(action);
                    }
                }
                return;
            }
        }
    }
}
