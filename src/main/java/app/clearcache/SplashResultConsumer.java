/*
 * Handles the results of the splash screen's startup requests, and kind picks which response is
 * expected: 1 the app intro, 0 the main tab list, any other value the main home data. Each branch
 * unwraps a kotlin Result through Results and shows the splash error on failure. Otherwise it
 * stores what it received in AppCache, AppConfig or MainState. The tab-list branch starts the main
 * home request with a kind 2 consumer, and the home branch sets dataReady. The intro branch
 * applies the server domain, a background image and the version check.
 */
package app.clearcache;

import app.util.Results;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.si.simembers.R;
import com.si.simembers.SivApp;
import com.si.simembers.SplashActivity;
import com.si.simembers.api.ApiManager;
import com.si.simembers.databinding.ActivitySplashBinding;
import com.si.simembers.model.AppIntroResponse;
import com.si.simembers.model.MainGnbResponse;
import com.si.simembers.model.TabItem;
import com.si.simembers.model.home.MainHomeResponse;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.data.AppCache;

import io.reactivex.Single;

import kotlin.Result;
import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppConfig;
import app.settings.MainState;

import app.ui.AlertDialogs;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class SplashResultConsumer implements Consumer {
    /**
     * 0 is the tab list, 1 the app intro and any other value main home; the value must match the
     * Single this consumer is subscribed to, or the response cast throws.
     */
    public final int kind;
    public final SplashActivity activity;

    @Override
    public final void accept(final Object o) {
        switch (kind) {
        case 0: {
            final SplashActivity splashActivity = this.activity;
            final Result result = (Result) o;
            Intrinsics.checkNotNullParameter(splashActivity, "this$0");
            Intrinsics.checkNotNullExpressionValue(result, "result");
            final Object value = Results.valueOf(result);
            final Throwable exceptionOrNull = Results.errorOf(result);
            // Failures arrive inside the Result rather than through onError, so every branch
            // checks errorOf before touching the value.
            if (exceptionOrNull != null) {
                splashActivity.showSplashError(exceptionOrNull);
                break;
            }
            final MainGnbResponse list = (MainGnbResponse) value;
            // A failed flag, a null list or an empty list all go to the generic splash error
            // below.
            if (list.isSuccessful() && list.getList() != null && !list.getList().isEmpty()) {
                // Cached before the Home tab lookup, so the tab list is stored even if that lookup
                // then throws.
                AppCache.mainGnbResponse = list;
                final Iterator<TabItem> iterator = list.getList().iterator();
                TabItem tabItem;
                // Finds the first Home tab; a list without one throws NoSuchElementException,
                // which this consumer does not catch.
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    tabItem = iterator.next();
                } while (tabItem.getTabType() != TabItem.TabType.Home);
                final String mainApiUrl = tabItem.getMainApiUrl();
                String apiUrl;
                // isBlank also counts whitespace-only URLs as missing, so those fall back to the
                // fixed home path after a debug message.
                if (StringsKt.isBlank(mainApiUrl)) {
                    AppUtils.showDebugMessage(SivApp.getAppContext(), "mainHome apiUrl \uc5c6\uc74c", null);
                    apiUrl = "app/mainHome.siv";
                }
                else {
                    apiUrl = mainApiUrl;
                }
                // Fails with UninitializedPropertyAccessException if the activity's viewModel was
                // never set, before any request is made.
                if (splashActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Only one leading slash is removed: /app/main.siv becomes app/main.siv, while //x
                // keeps one slash.
                final String path = StringsKt.removePrefix(apiUrl, "/");
                final Single requestMainHome = ApiManager.INSTANCE.requestMainHome(path);
                // Kind 2 routes the home response to the default branch of this same class.
                final SplashResultConsumer splashResultConsumer = new SplashResultConsumer(splashActivity, 2);
                final Consumer onError = Functions.ON_ERROR_MISSING;
                Objects.requireNonNull(requestMainHome);
                final ConsumerSingleObserver<MainHomeResponse> add = new ConsumerSingleObserver<MainHomeResponse>(splashResultConsumer, onError);
                requestMainHome.subscribe(add);
                final CompositeDisposable compositeDisposable = splashActivity.getCompositeDisposable();
                Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                // Kept in the activity's CompositeDisposable so the home request can be cancelled
                // with the activity's other subscriptions.
                compositeDisposable.add(add);
                // Second pass over the tab list: finds the first tab whose scheme equals the
                // response's default tab, using areEqual so two nulls match.
                final Iterator<TabItem> iterator2 = list.getList().iterator();
                Object o2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        o2 = null;
                        break;
                    }
                    final Object next = iterator2.next();
                    if (Intrinsics.areEqual(((TabItem) next).getScheme(), list.getDefaultTab())) {
                        o2 = next;
                        break;
                    }
                }
                final TabItem tabItem2 = (TabItem) o2;
                final MainState appConfig = SivApp.getInstance().appConfig;
                Object obj;
                TabItem.TabType tabType;
                if (tabItem2 == null) {
                    tabType = null;
                    obj = tabType;
                }
                else {
                    tabType = tabItem2.getTabType();
                    obj = tabType;
                }
                // A missing default tab and a tab with a null type both fall back to Home, so
                // setCurrentTab never gets null.
                if (tabType == null) {
                    obj = TabItem.TabType.Home;
                }
                // Set right after the home request is subscribed, without waiting for its
                // response.
                appConfig.setCurrentTab((TabItem.TabType) obj);
                break;
            }
            else {
                splashActivity.showSplashError(new Throwable());
                break;
            }
        }

        case 1: {
            final SplashActivity splashActivity2 = this.activity;
            final Result result2 = (Result) o;
            Intrinsics.checkNotNullParameter(splashActivity2, "this$0");
            Intrinsics.checkNotNullExpressionValue(result2, "result");
            final Object value2 = Results.valueOf(result2);
            final Throwable exceptionOrNull2 = Results.errorOf(result2);
            if (exceptionOrNull2 != null) {
                splashActivity2.showSplashError(exceptionOrNull2);
                break;
            }
            final AppIntroResponse list2 = (AppIntroResponse) value2;
            // An unsuccessful intro shows the server's result message in an alert whose action is
            // SplashCloseAction, and this branch goes no further.
            if (!list2.isSuccessful()) {
                AlertDialogs.showAlert(splashActivity2, list2.getResultMsg(), null, null, new SplashCloseAction(splashActivity2), false);
                break;
            }
            else {
                String domain;
                // A null domain falls back to a fixed default, and the same value is written to
                // all three AppConfig URLs.
                if ((domain = list2.getDomain()) == null) {
                    domain = "https://m.shop.example";
                }
                final AppConfig instance = AppConfig.INSTANCE;
                AppConfig.baseUrl = domain;
                AppConfig.siteUrl = domain;
                AppConfig.mobileUrl = domain;
                if (list2.getBgList() != null && !list2.getBgList().isEmpty()) {
                    final RequestManager requestManager = Glide.with(splashActivity2);
                    final List<AppIntroResponse.BgList> bgList = list2.getBgList();
                    Intrinsics.checkNotNullParameter(bgList, "<this>");
                    // Shuffling a mutable copy picks a random background without reordering the
                    // response's own list.
                    final List list3 = CollectionsKt.toMutableList(bgList);
                    Collections.shuffle(list3);
                    final RequestBuilder<Drawable> request = requestManager.load(((AppIntroResponse.BgList) CollectionsKt.first(list3)).getImgPath());
                    final DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    transitionOptions.crossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
                    // glideListener is attached to the load, so the activity learns the image
                    // outcome through it rather than through this consumer.
                    final RequestBuilder<Drawable> styledRequest = request.transition(transitionOptions).listener(splashActivity2.glideListener);
                    final ActivitySplashBinding binding = splashActivity2.binding;
                    // binding must be set before the intro result arrives, or this throws instead
                    // of loading the image.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    styledRequest.into(binding.bg);
                }
                else {
                    // With no background to show, the fade flag is cleared and listReady is set at
                    // once.
                    splashActivity2.useFadeTransition = false;
                    final SplashViewModel viewModel = splashActivity2.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.listReady.setValue(Boolean.TRUE);
                }
                final MainState appConfig = SivApp.getInstance().appConfig;
                List blockDeepLinks;
                // Null link lists from the server become empty lists, so MainState readers never
                // see null.
                if ((blockDeepLinks = list2.getBlockDeepLinks()) == null) {
                    blockDeepLinks = new ArrayList();
                }
                Objects.requireNonNull(appConfig);
                appConfig.blockDeepLinks = blockDeepLinks;
                List whiteDomainLinks;
                if ((whiteDomainLinks = list2.getWhiteDomainLinks()) == null) {
                    whiteDomainLinks = new ArrayList();
                }
                appConfig.whiteDomainLinks = whiteDomainLinks;
                final AppIntroResponse.VerInfo verInfo = list2.getVerInfo();
                // Every version state that shows no dialog continues the launch.
                Object verResult = null;
                if (verInfo != null) {
                    final String appTp = verInfo.getAppTp();
                    if (appTp != null) {
                        // A one-character string's hashCode is its char code, so 50, 51 and 57 are
                        // the hashes of "2", "3" and "9"; equals then confirms the match.
                        final int hashCode = appTp.hashCode();
                        if (hashCode != 50) {
                            if (hashCode != 51) {
                                if (hashCode == 57 && appTp.equals("9")) {
                                    final String sysChkMsg = verInfo.getSysChkMsg();
                                    String msg;
                                    // A null or empty system-check text uses the
                                    // R.string.msg_sys_check resource instead.
                                    if (sysChkMsg == null || sysChkMsg.length() == 0) {
                                        msg = splashActivity2.getString(R.string.msg_sys_check);
                                    }
                                    else {
                                        msg = verInfo.getSysChkMsg();
                                    }
                                    Intrinsics.checkNotNull(msg);
                                    // Code 9 shows only this alert with SplashFinishAction and
                                    // does not call continueLaunch.
                                    AlertDialogs.showAlert(splashActivity2, msg, null, null, new SplashFinishAction(splashActivity2), false);
                                }
                                else {
                                    splashActivity2.continueLaunch();
                                }
                            }
                            else if (appTp.equals("3")) {
                                final String string = splashActivity2.getString(R.string.msg_app_force_update);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_app_force_update)");
                                // Code 3 shows the force-update alert, and continueLaunch is not
                                // called here.
                                AlertDialogs.showAlert(splashActivity2, string, null, null, new SplashErrorDialogAction(splashActivity2), false);
                            }
                            else {
                                splashActivity2.continueLaunch();
                            }
                        }
                        else if (appTp.equals("2")) {
                            final String string2 = splashActivity2.getString(R.string.msg_app_normal_update);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_app_normal_update)");
                            // Code 2 asks for confirmation with SplashErrorDismissAction and
                            // SplashStartAction as its two actions, and does not continue the
                            // launch itself.
                            AlertDialogs.showConfirm(splashActivity2, string2, null, null, null, new SplashErrorDismissAction(splashActivity2), new SplashStartAction(splashActivity2), false);
                        }
                        else {
                            splashActivity2.continueLaunch();
                        }
                    }
                    else {
                        splashActivity2.continueLaunch();
                    }
                    // Marks the version info as handled, so the null check below only catches a
                    // missing verInfo.
                    verResult = Unit.INSTANCE;
                }
                // A response without verInfo skips the check and continues the launch.
                if (verResult == null) {
                    splashActivity2.continueLaunch();
                }
                break;
            }
        }

        default: {
            final SplashActivity splashActivity3 = this.activity;
            final Result result3 = (Result) o;
            Intrinsics.checkNotNullParameter(splashActivity3, "this$0");
            Intrinsics.checkNotNullExpressionValue(result3, "result");
            final Object value3 = Results.valueOf(result3);
            final Throwable exceptionOrNull3 = Results.errorOf(result3);
            if (exceptionOrNull3 != null) {
                splashActivity3.showSplashError(exceptionOrNull3);
                break;
            }
            final MainHomeResponse list4 = (MainHomeResponse) value3;
            // Only a successful home response is cached and sets dataReady; otherwise a plain
            // Throwable goes to the splash error.
            if (list4.isSuccessful()) {
                AppCache.mainHomeResponse = list4;
                final SplashViewModel viewModel = splashActivity3.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // dataReady is set with setValue, so this consumer must run on the main thread.
                viewModel.dataReady.setValue(Boolean.TRUE);
                break;
            }
            else {
                splashActivity3.showSplashError(new Throwable());
                break;
            }
        }
        }
    }

    public SplashResultConsumer(final SplashActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
