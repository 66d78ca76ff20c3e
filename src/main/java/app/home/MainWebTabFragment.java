/*
 * Shows a web page as a main tab and reports its loading and scroll state to the main view model.
 * onViewCreated wires the web view, listener callbacks and swipe refresh, then loads defaultUrl.
 * The client callback and onResume share pendingRefresh: a finished page clears tabLoading at once
 * if the fragment is resumed, otherwise on the next onResume. Custom-scheme URLs are dispatched by
 * lowercase host to a benefit popup, back navigation, login or an external browser. External URLs
 * are posted to LiveEventBus. The view binding is inflated through a reflection delegate and
 * looked up with delegatedProperties[0].
 */
package app.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import by.kirich1409.viewbindingdelegate.CreateMethod;
import by.kirich1409.viewbindingdelegate.ReflectionFragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.si.simembers.databinding.FragmentMainTabWebviewBinding;

import app.settings.AppConfig;
import app.ui.AppUtils;
import app.webview.NestedWebViewClient;
import app.fragments.RequestParams;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.logging.Logger;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

public final class MainWebTabFragment extends RequestParams {

    /**
     * Reflection-based delegate that inflates FragmentMainTabWebviewBinding on first access.
     */
    public final ViewBindingProperty binding;
    public final NestedWebViewClient.Listener clientCallback;
    public static final Factory companion = new Factory(null);
    public final Lazy defaultUrl;
    /**
     * Set when a page finishes while the fragment is not resumed; onResume uses it to report
     * completion late.
     */
    private boolean pendingRefresh;
    /**
     * Given to the web view so its interface callbacks are accepted and ignored.
     */
    public final NoOpWebInterfaceCallback webInterfaceCallback;

    @Override
    public boolean canScrollUp() {
        // Direction -1 asks whether the page can still scroll up.
        return getBinding6().webView.canScrollVertically(-1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Cleared before reloading so a stale finish cannot be reported on resume; the new load
        // sets it again.
        this.pendingRefresh = false;
        getBinding6().webView.loadUrl(getDefaultUrl());
    }

    @Override
    public void scrollToTop() {
        getBinding6().webView.scrollTo(0, 0);
    }

    public final FragmentMainTabWebviewBinding getBinding6() {
        // Property index 0 is the binding entry in delegatedProperties.
        return (FragmentMainTabWebviewBinding) binding.getValue(this, delegatedProperties[0]);
    }

    public final String getDefaultUrl() {
        return (String) defaultUrl.getValue();
    }

    public final void onPageLoaded() {
        Logger.debug("stop Loading " + this.scheme);
        // Ends the main view model's tab loading state; reached only while the fragment is
        // resumed.
        getMainViewModel().tabLoading.setValue(Boolean.FALSE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The delegate inflates the binding itself, so inflater and container are not used.
        ConstraintLayout root = getBinding6().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any load before destroying the WebView so it releases its resources with the view.
        WebView webView = getBinding6().webView;
        webView.stopLoading();
        webView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes a finish that arrived while paused, and clears the flag so it is reported
        // once.
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            onPageLoaded();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentMainTabWebviewBinding binding6 = getBinding6();
        // Callbacks and the default URL are set before loadUrl so the first page's events reach
        // them.
        binding6.webView.setClientCallback(this.clientCallback);
        binding6.webView.setWebInterfaceCallback(this.webInterfaceCallback);
        binding6.webView.setDefaultBehaviorUrl(getDefaultUrl());
        binding6.webView.setOnScrollChangeListener(new ScrollTopListener(this));
        binding6.webView.setVerticalScrollBarEnabled(false);
        binding6.webView.loadUrl(getDefaultUrl());
        binding6.swipeRefresh.setOnRefreshListener(new RefreshListener(binding6, this));
    }

    public MainWebTabFragment() {
        super(0);
        Function1 onViewDestroyed = UtilsKt.getEMPTY_VB_CALLBACK();
        Intrinsics.checkNotNullParameter(onViewDestroyed, "onViewDestroyed");
        this.binding = ReflectionFragmentViewBindings.viewBindingFragment(this, FragmentMainTabWebviewBinding.class, CreateMethod.INFLATE, onViewDestroyed);
        this.webInterfaceCallback = new NoOpWebInterfaceCallback();
        this.clientCallback = new NestedWebViewClient.Listener() {
            @Override
            public void onPageStartedUrl(String url) {
                Logger.debug(Intrinsics.stringPlus("default onPageStarted: ", url));
                // A new load cancels any completion still waiting for onResume.
                pendingRefresh = false;
            }

            @Override
            public void onPageFinishedUrl(String url) {
                Logger.debug(Intrinsics.stringPlus("default onPageFinished: ", url));
                // Marked pending first; if the fragment is resumed it is reported at once and the
                // flag cleared, otherwise onResume does it.
                pendingRefresh = true;
                if (isResumed()) {
                    pendingRefresh = false;
                    onPageLoaded();
                }
            }

            @Override
            public void onCustomScheme(String url) {
                String scheme = null;
                Intrinsics.checkNotNullParameter(url, "url");
                Uri parse = Uri.parse(url);
                String host = parse.getHost();
                if (host != null) {
                    // Lowercasing with Locale.ROOT makes matching case-insensitive and independent
                    // of the device locale: a host of BenefitToast becomes benefittoast.
                    scheme = host.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(scheme, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                }
                // A URL with no host is ignored.
                if (scheme == null) {
                    return;
                }
                switch (scheme) {
                    case "benefittoast": {
                        String str = parse.getQueryParameter("type");
                        if (str == null) {
                            // A missing type query parameter defaults to "1"; with type=2 the
                            // popup action carries "2".
                            str = "1";
                        }
                        LiveEventBus.INSTANCE.postSection(new LinkAction(LinkType.BENEFIT_POPUP, MainWebTabFragment.this.scheme, str), true);
                        return;
                    }
                    case "webviewgoback": {
                        // Only goes back when there is history; otherwise the request is ignored.
                        if (getBinding6().webView.canGoBack()) {
                            getBinding6().webView.goBack();
                            return;
                        }
                        return;
                    }
                    case "needlogin": {
                        AppUtils.requestLogin();
                        return;
                    }
                    case "external_browser": {
                        String str = parse.getQueryParameter("link");
                        // Without a link parameter nothing is opened.
                        if (str == null) {
                            return;
                        }
                        LiveEventBus.INSTANCE.postSection(new LinkAction(str, LinkType.WEB_EXTERNAL), true);
                        return;
                    }
                    // Hosts other than the four handled ones are ignored.
                    default: {
                        return;
                    }
                }
            }

            @Override
            public void onExternalUrl(String url) {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                AppUtils.showDebugMessage(context, Intrinsics.stringPlus("onRedirect: ", url));
                // Outside URLs are posted as a default link action; the debug message shows the
                // URL first.
                LiveEventBus.INSTANCE.postSection(new LinkAction(url, LinkType.DEFAULT), false);
            }

            @Override
            public void onLoadError(WebView webView, WebResourceRequest request, String url) {
                Logger.debug(Intrinsics.stringPlus("default onReceivedError: ", url));
            }
        };
        // Computed once on first use, so a later change to path does not change the URL loaded.
        this.defaultUrl = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                RequestParams requestParams = MainWebTabFragment.this;
                Factory factory = MainWebTabFragment.companion;
                // An empty itemUrl gives "". A URL that URLUtil.isNetworkUrl accepts (http or
                // https) is used as is. Any other value goes through Intrinsics.stringPlus with
                // AppConfig.siteUrl.
                return requestParams.path.length() == 0 ?
                        "" :
                        (MainWebTabFragment.this.path == null || StringsKt.isBlank(MainWebTabFragment.this.path)) ?
                                "" :
                                URLUtil.isNetworkUrl(MainWebTabFragment.this.path) ?
                                        MainWebTabFragment.this.path :
                                        Intrinsics.stringPlus(AppConfig.siteUrl, MainWebTabFragment.this.path);
            }
        });
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * The text and scheme arguments are always set; the URL argument only when non-empty.
         */
        public final MainWebTabFragment newInstance(String text, String scheme, String urlCo) {
            Intrinsics.checkNotNullParameter(urlCo, "url");
            MainWebTabFragment fragment = new MainWebTabFragment();
            Bundle args = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>(
                    "keyItemText", text), new kotlin.Pair<>(
                    "keyItemScheme", scheme));
            // An empty URL leaves keyItemUrl absent rather than storing "".
            if (urlCo.length() > 0) {
                args.putString("keyItemUrl", urlCo);
            }
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The single entry describes the binding property that getBinding6 passes to the view binding
     * delegate.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(MainWebTabFragment.class, "binding", "getBinding()Lcom/si/simembers/databinding/FragmentMainTabWebviewBinding;", 0))
    };
}
