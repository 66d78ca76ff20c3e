/*
 * Hosts a main web view and a layer web view, loads the start page from fragment arguments, and
 * exchanges data with the page through evaluated scripts and two JavaScript interfaces. onAttach
 * picks up the Host and Listener from the context, and onCreate reads the URL, layer, POST and
 * body arguments. onViewCreated then wires the chrome client and bridge before choosing how to
 * load. Screen code drives the page through evaluateScript, loadUrl, postUrl and the back helpers,
 * which all reach the views via getBinding and so need the view to exist.
 */
package app.brirenex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.logging.Logger;
import app.ui.AppUtils;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import com.si.simembers.R;
import com.si.simembers.api.ApiManager;
import com.si.simembers.model.GiftContactResponse;
import com.si.simembers.databinding.FragmentBrireNexBinding;

import java.io.Serializable;

import org.json.JSONObject;

import web.WebBridge;
import web.WebChromeHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

public final class BrireNexFragment extends Fragment {

    /**
     * Holds the property reference that getBinding passes to the binding delegate; it is built
     * once in the static initializer.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;

    /**
     * Creates the binding from the fragment's root view via BindingInitializer when it is first
     * read.
     */
    public final ViewBindingProperty bindingDelegate;

    /**
     * Set only in onAttach when the context implements Host; otherwise it stays null.
     */
    public Host host;
    /**
     * Start-page settings read from the arguments in onCreate; onViewCreated uses them to choose
     * between layer, POST and GET loading.
     */
    public boolean useLayer;
    public boolean usePostMethod;
    public String url;
    public String postData;

    public interface Host {
        void onUrlRequested(String url);
    }

    /** The screen that stacks the windows: a page that opens a link in a new window. */
    public interface Listener {
        void onOpenNewWindow(String url);

        void onLoadAtNewWindow(String webUrl, boolean useLayer, boolean isPost, String postData);

        /**
         * Overload for loads without a body; it forwards an empty string as the POST data.
         */
        default void onLoadAtNewWindow(String webUrl, boolean useLayer, boolean isPost) {
            onLoadAtNewWindow(webUrl, useLayer, isPost, "");
        }
    }

    /**
     * Set only in onAttach when the context implements Listener; otherwise it stays null.
     */
    public Listener listener;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(BrireNexFragment.class, "binding", "getBinding()Lcom/si/simembers/databinding/FragmentBrireNexBinding;", 0))};
        Companion = new Companion(null);
    }

    public BrireNexFragment() {
        super(R.layout.fragment_siv_web);
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingInitializer(), UtilsKt.emptyVbCallback());
        // Empty-string defaults keep url and postData non-null when no arguments are supplied.
        this.url = "";
        this.postData = "";
    }

    public final FragmentBrireNexBinding getBinding() {
        return (FragmentBrireNexBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final FragmentBrireNexBinding getMBinding() {
        return getBinding();
    }

    /**
     * Hands a picked contact to the page: the server encrypts name and number (without dashes),
     * the page gets setGiftRecvrContact(encString), or setGiftRecvrContactFail() when that fails.
     */
    public final void onContactSelected(String name, String phoneNumber) {
        // Dashes are stripped before the request, so "12-34-56" is sent as "123456".
        ApiManager.INSTANCE.requestGiftContact(name, phoneNumber.replace("-", "")).subscribe(result -> {
            Object value = ApiManager.getOrNull(result);
            // Any result other than a successful GiftContactResponse, including a null value,
            // takes the failure branch.
            if (value instanceof GiftContactResponse && ((GiftContactResponse) value).isSuccessful()) {
                String encString = ((GiftContactResponse) value).getEncString();
                // JSONObject.quote wraps and escapes the token so it forms a valid JavaScript
                // string literal; a null token is sent as "".
                evaluateScript("setGiftRecvrContact(" + JSONObject.quote(encString == null ? "" : encString) + ")", it -> { });
            } else {
                evaluateScript("setGiftRecvrContactFail()", it -> { });
            }
        });
    }

    /** Tells the page whether the contacts permission is granted ("Y" or "N"). */
    public final void sendContactsPermission(String status) {
        // The status is placed between single quotes as given, so "Y" yields
        // setContactAccessAuth('Y').
        evaluateScript("setContactAccessAuth('" + status + "')", value -> { });
    }

    /** Tells the page whether the camera permissions are granted ("Y" or "N"). */
    public final void sendCameraPermission(String status) {
        evaluateScript("overpass.disp.receiveAccessAuth('" + status + "')", value -> { });
    }

    public final void hideLayer() {
        WebView layerWebView = getBinding().layerWebView;
        // 0 is View.VISIBLE, so the layer is only hidden while it shows. GONE is then set
        // explicitly so the layer no longer takes layout space.
        if (layerWebView.getVisibility() == 0) {
            WebView layerWebView2 = getBinding().layerWebView;
            AppUtils.hideView(layerWebView2);
            getBinding().layerWebView.setVisibility(View.GONE);
        }
    }

    public final boolean canGoBack() {
        WebView webView = getBinding().webView;
        return webView.canGoBack();
    }

    public final boolean goBackIfPossible() {
        WebView webView = getBinding().webView;
        // Returns true only when a back step was taken, so the caller can run its own back
        // handling otherwise.
        boolean handled = false;
        if (webView.canGoBack()) {
            webView.goBack();
            handled = true;
        }
        return handled;
    }

    public final void evaluateScript(String script, ValueCallback<String> callback) {
        String currentUrl = getBinding().webView.getUrl();
        // Logs the page the script runs against; an empty string means no page is loaded yet.
        Logger.log("url: " + (currentUrl == null ? "" : currentUrl));
        getBinding().webView.runScript(script, callback);
    }

    public final void loadUrl(String url) {
        getBinding().webView.loadUrl(url);
        // Loading into the main view also dismisses a visible layer so that the new page is not
        // covered.
        hideLayer();
    }

    public final void postUrl(String url, String postData) {
        hideLayer();
        WebView webView = getBinding().webView;
        // The body is sent as UTF-8 bytes; an empty postData posts an empty body.
        byte[] bytes = postData.getBytes(Charsets.UTF_8);
        webView.postUrl(url, bytes);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Host) {
            this.host = (Host) context;
        }
        if (context instanceof Listener) {
            this.listener = (Listener) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        Logger.log("BrireNexFragment onCreate");
        super.onCreate(savedInstanceState);
        Bundle it = getArguments();
        if (it != null) {
            Serializable urlArg = it.getSerializable("arg_url");
            // Missing arguments fall back to "" or false; a present value of another type fails
            // its cast with ClassCastException.
            this.url = (String) (urlArg == null ? "" : urlArg);
            Serializable useLayerArg = it.getSerializable("arg_use_layer");
            this.useLayer = ((Boolean) (useLayerArg == null ? false : useLayerArg)).booleanValue();
            Serializable usePostMethodArg = it.getSerializable("arg_use_post_method");
            this.usePostMethod = ((Boolean) (usePostMethodArg == null ? false : usePostMethodArg)).booleanValue();
            Serializable postDataArg = it.getSerializable("arg_post_data");
            this.postData = (String) (postDataArg == null ? "" : postDataArg);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chrome client and the interfaces are only installed when the hosting activity
        // implements the matching listener.
        if (getActivity() instanceof WebChromeHandler.Listener) {
            getBinding().webView.setWebChromeClient(new WebChromeHandler((WebChromeHandler.Listener) getActivity()));
        }
        if (getActivity() instanceof WebBridge.Listener) {
            WebBridge.Listener bridge = (WebBridge.Listener) getActivity();
            // The page's webLoginAuth (SivInterface) tells the screen that the member logged in; its
            // contact and camera permission calls (WebInterfaceTracker, under the tracker's recovered
            // listener names) go to the screen's bridge.
            WebActionListener actions = new WebActionListener() {
                // The loading-bar and survey callbacks do nothing here.
                public void hideLoadingBar() {
                }

                public void onLoginAuthenticated() {
                    // The page calls interface methods off the main thread, so each bridge call is
                    // posted to the view to run on the UI thread.
                    view.post(bridge::onWebLogin);
                }

                public void onPageError() {
                    view.post(bridge::onRequestCameraPermission);
                }

                public void onPageFinished() {
                    view.post(bridge::onOpenContacts);
                }

                public void onPageStarted() {
                    view.post(bridge::onRequestContacts);
                }

                public void reloadPage() {
                    view.post(bridge::onAccessAuthCheck);
                }

                public void showErrorDialog() {
                    view.post(bridge::onCheckContactsPermission);
                }

                public void acceptPremiumSurvey() {
                }

                public void checkPremiumSurvey() {
                }

                public void declinePremiumSurvey() {
                }
            };
            // Both objects share one action listener; the second argument is the global name the
            // page's script calls.
            getBinding().webView.addJavascriptInterface(new SivInterface(actions), "WebInterface");
            getBinding().webView.addJavascriptInterface(new WebInterfaceTracker(actions), "WebInterfaceTracker");
        }
        // Layer mode wins: the layer is shown and loads the URL by GET, and usePostMethod is
        // ignored. Otherwise the main view loads by POST or GET.
        if (this.useLayer) {
            getBinding().layerWebView.setVisibility(View.VISIBLE);
            getBinding().layerWebView.loadUrl(this.url);
        } else if (this.usePostMethod) {
            postUrl(this.url, this.postData);
        } else {
            getBinding().webView.loadUrl(this.url);
        }
    }

    // Binds the fragment's root view to its view binding.
    public static final class BindingInitializer extends Lambda<FragmentBrireNexBinding> implements Function1<Fragment, FragmentBrireNexBinding> {
        public BindingInitializer() {
            super(1);
        }

        @Override
        public final FragmentBrireNexBinding invoke(Fragment fragment) {
            // requireView throws when the fragment has no view, so getBinding only works while the
            // view exists.
            View requireView = fragment.requireView();
            return FragmentBrireNexBinding.bind(requireView);
        }
    }
}
