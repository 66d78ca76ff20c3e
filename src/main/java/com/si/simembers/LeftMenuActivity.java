/*
 * A slide-in side menu that lists items from LeftMenuViewModel and logs out by loading a page in
 * an off-screen HiddenWebView. The binding, view model and hidden web view are assigned only in
 * onCreate's non-restored path, and the adapter's logout action and the observers rely on them.
 * Each LiveData stream of the view model, plus the app-wide section events, gets its own
 * LeftMenuObserver, and loadMenu runs once they are attached. Holding the changeServer view starts
 * a timer task that onDestroy cancels.
 */
package com.si.simembers;

import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clearcache.LeftMenuObserver;
import app.clearcache.NotifyResponseObserver;
import app.clearcache.WebNavActivity;
import app.home.ui.SpacingItemDecoration;
import app.logging.Logger;
import app.settings.AppConfig;
import app.brirenex.HiddenWebView;
import app.ui.events.LiveEventBus;
import android.view.MotionEvent;
import app.clearcache.LeftMenuTimerTask;
import com.si.simembers.databinding.ActivityLeftMenuBinding;
import com.si.simembers.databinding.BottomBarBinding;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import leftmenu.LeftMenuAdapter;
import leftmenu.LeftMenuViewModel;

public final class LeftMenuActivity extends WebNavActivity implements HiddenWebView.Listener {
    /**
     * Handed to LeftMenuAdapter, which decides when to run it; it loads the logout page in the
     * hidden web view.
     */
    public final Function0<Unit> logoutLoader = new LeftMenuActivity.LogoutUrlLoader();
    public static final int defaultIndex;
    public ActivityLeftMenuBinding binding;
    public LeftMenuViewModel viewModel;
    public HiddenWebView hiddenWebView;
    /**
     * Set to BooleanNoOpCallback.INSTANCE by the constructor, so calling it before it is replaced
     * does nothing.
     */
    public Function1<? super Boolean, Unit> toggleCallback;
    public Timer timer;

    @Override
    public void onUrlRequested(String url) {
        // URLs reported by the hidden web view are routed to handleSivScheme.
        this.handleSivScheme(url);
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish, so the menu slides out to the left,
        // mirroring the slide-in set in onCreate.
        super.finish();
        this.overridePendingTransition(R.anim.slide_none, R.anim.slide_left_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is redirected, and none of the fields are assigned on that path.
        if (this.redirectIfRestored(savedInstanceState)) {
            Logger.debug("isSavedInstanceState is true, return");
        } else {
            this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_none);
            HiddenWebView webView = new HiddenWebView(this);
            webView.initialize();
            this.hiddenWebView = webView;
            this.viewModel = new ViewModelProvider(this).get(LeftMenuViewModel.class);
            ActivityLeftMenuBinding inflated = ActivityLeftMenuBinding.inflate(this.getLayoutInflater());
            this.binding = inflated;
            this.setContentView(inflated.getRoot());
            ActivityLeftMenuBinding binding = this.binding;
            binding.close.setOnClickListener(v -> finish());
            binding.userName.setText(this.getString(R.string.str_login));
            binding.setting.setOnClickListener(v -> openNotificationSettings());

            RecyclerView recyclerView = this.binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setAdapter(new LeftMenuAdapter(this.logoutLoader));
            // The guard prevents stacking a second decoration; 48 dp becomes pixels via the system
            // density, so a density of 2.625 gives 126 px.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, (int) (48 * Resources.getSystem().getDisplayMetrics().density), 3, 2));
            }

            BottomBarBinding bottomBar = this.binding.bottomBar;
            this.bindBottomBar(bottomBar);
            LiveEventBus.sectionEvents.observe(this, new LeftMenuObserver(this, 4));
            LeftMenuViewModel model = this.viewModel;
            model.menuItems.observe(this, new LeftMenuObserver(this, 0));
            model.subtitle.observe(this, new LeftMenuObserver(this, 1));
            model.error.observe(this, new LeftMenuObserver(this, 2));
            model.notify.observe(this, NotifyResponseObserver.INSTANCE);
            model.title.observe(this, new LeftMenuObserver(this, 3));
            model.loadMenu();
            this.binding.changeServer.setOnTouchListener((v, event) -> {
                // Holding the hidden spot for 3 s opens the server dialog (LeftMenuTimerTask);
                // lifting the finger earlier cancels it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.timer = new Timer();
                    this.timer.schedule(new LeftMenuTimerTask(this), 3000);
                } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && this.timer != null) {
                    this.timer.cancel();
                }
                // Returning true consumes every touch, so the view gets no click handling of its
                // own.
                return true;
            });
        }
    }

    @Override
    public void onError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onAlarmStatus(String status) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending press timer is cancelled so its task cannot fire after the activity is gone.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

    }

    public LeftMenuActivity() {
        this.toggleCallback = BooleanNoOpCallback.INSTANCE;
    }

    static {
        defaultIndex = 0;
    }

    private final class LogoutUrlLoader extends Lambda<Unit> implements Function0<Unit> {

        LogoutUrlLoader() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Uses the hidden web view created in onCreate.
            HiddenWebView webView = LeftMenuActivity.this.hiddenWebView;
            String url = "/login/sivAppLogout.siv";
            // relative paths are resolved against the site URL
            if (!StringsKt.isBlank(url)) {
                // For a siteUrl value S the loaded URL is S + "/login/sivAppLogout.siv"; a network
                // URL would be used unchanged.
                url = URLUtil.isNetworkUrl(url) ? url : AppConfig.siteUrl + url;
            } else {
                url = "";
            }

            webView.loadUrl(url);
            return Unit.INSTANCE;
        }
    }
}
