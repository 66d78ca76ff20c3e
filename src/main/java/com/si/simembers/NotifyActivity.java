/*
 * A notification inbox: NotifyViewModel loads the push list, whose LiveData is watched by a
 * ResultObserver, and tapping a row reports the push through PushManager and opens its link.
 * Opening the screen stores the current time under pref_notify_opened_time. A HiddenWebView
 * created in onCreate lets onAlarmStatus run a script in a hidden page. The binding, view model
 * and hidden web view are set only in onCreate's non-restored path, and both the click handler and
 * onAlarmStatus rely on them.
 */
package com.si.simembers;

import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clearcache.PushViewModel;
import app.clearcache.ResultObserver;
import app.clearcache.ScriptResultCallback;
import app.clearcache.WebNavActivity;
import app.logging.Logger;
import app.settings.AppConfig;
import app.brirenex.HiddenWebView;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import com.si.simembers.api.PushManager;
import com.si.simembers.databinding.ActivityNotifyBinding;
import com.si.simembers.model.NotifyDataSet;
import com.si.simembers.model.NotifyResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import notify.NotifyAdapter;
import notify.NotifyViewModel;

public final class NotifyActivity extends WebNavActivity implements HiddenWebView.Listener {
    public static final int defaultIndex;
    public ActivityNotifyBinding binding;
    public NotifyViewModel viewModel;
    /**
     * Looks up the tapped row by position in the adapter's current list, and does nothing if the
     * adapter isn't a NotifyAdapter or the row has no push data.
     */
    public final Function1<Integer, Unit> itemClickHandler = (new Function1<Integer, Unit>() {

        @Override
        public Unit invoke(Integer position) {
            int index = position.intValue();
            RecyclerView.Adapter<?> adapter = NotifyActivity.this.binding.recyclerView.getAdapter();
            NotifyAdapter notifyAdapter = adapter instanceof NotifyAdapter ? (NotifyAdapter) adapter : null;
            if (notifyAdapter != null) {
                List items = notifyAdapter.getCurrentList();
                if (items != null) {
                    // getOrNull turns a stale position into null instead of throwing, as with
                    // index 4 in a three-item list.
                    NotifyDataSet model = (NotifyDataSet) CollectionsKt.getOrNull(items, index);
                    if (model != null) {
                        NotifyResponse.PushList push = model.getData();
                        if (push != null) {
                            NotifyActivity activity = NotifyActivity.this;
                            PushManager.INSTANCE.checkPush(activity, push.getMsgTag(), push.getMode(), push.getLcode());
                            // An empty link only reports the push; a non-empty one also opens in a
                            // new task.
                            if (push.getLink().length() > 0) {
                                activity.handleNavCommand(new LinkAction(push.getLink(), LinkType.USE_ACTIVITY_NEW_TASK));
                            }

                            RecyclerView.Adapter<?> currentAdapter = activity.binding.recyclerView.getAdapter();
                            if (currentAdapter != null) {
                                // The FALSE payload asks the adapter for a partial rebind of just
                                // that row.
                                currentAdapter.notifyItemChanged(index, Boolean.FALSE);
                            }
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        }
    });
    public HiddenWebView hiddenWebView;

    @Override
    public void onAlarmStatus(String status) {
        WebView webView = this.hiddenWebView;
        // The status argument is ignored, and the page is always sent 'N'.
        String script = "setAlarmStatus('N');";
        webView.evaluateJavascript(script, ScriptResultCallback.NOTIFY_RESULT);
    }

    @Override
    public void onError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onUrlRequested(String url) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.redirectIfRestored(savedInstanceState)) {
            Logger.debug("isSavedInstanceState is true, return");
        } else {
            HiddenWebView webView = new HiddenWebView(this);
            webView.initialize();
            this.hiddenWebView = webView;
            ActivityNotifyBinding inflated = ActivityNotifyBinding.inflate(this.getLayoutInflater());
            this.binding = inflated;
            this.setContentView(inflated.getRoot());
            this.viewModel = new ViewModelProvider(this).get(NotifyViewModel.class);
            this.binding.back.setOnClickListener(v -> finish());
            RecyclerView recyclerView = this.binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setAdapter(new NotifyAdapter(this.itemClickHandler));
            this.viewModel.notifyList.observe(this, new ResultObserver(this));
            // loadPushList is reached through the PushViewModel type that NotifyViewModel extends.
            PushViewModel pushViewModel = this.viewModel;
            pushViewModel.loadPushList();
            // The timestamp has fourteen digits, from year down to seconds, in the default time
            // zone, and apply writes it in the background.
            String openedTime = (new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())).format(new Date());
            AppConfig.INSTANCE.getPrefs().edit().putString("pref_notify_opened_time", openedTime).apply();
        }
    }

    static {
        defaultIndex = 0;
    }
}
