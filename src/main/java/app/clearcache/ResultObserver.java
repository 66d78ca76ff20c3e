/*
 * Single Observer class whose constructor overload picks both the target and the branch. A bottom
 * bar button gets the recent product image, a notification screen gets its row list rebuilt, the
 * camera search screen gets link actions, and a barcode fragment gets search results. onChanged
 * casts target and value to the types its kind expects, so each instance must observe a LiveData
 * of the matching type.
 */
package app.clearcache;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.MainActivity;
import com.si.simembers.NotifyActivity;
import com.si.simembers.databinding.ActivityNotifyBinding;
import com.si.simembers.model.NotifyDataSet;
import com.si.simembers.model.NotifyResponse;
import com.si.simembers.model.NotifyViewType;
import com.si.simembers.model.RecentProductResponse;
import com.si.simembers.model.camera.BarcodeSearchResponse;
import com.si.simembers.ui.camerasearch.CameraSearchActivity;
import com.si.simembers.views.BottomBarButtonView;
import app.ui.events.ConsumableEvent;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;
import kotlin.Unit;
import app.barcode.BarcodeFragment;
import app.barcode.ScannerRestarter;
import app.barcode.ScannerResumer;
import kotlin.jvm.internal.Intrinsics;
import notify.NotifyAdapter;
import app.ui.AlertDialogs;

import java.util.ArrayList;
import java.util.List;

public final class ResultObserver implements Observer {
    /**
     * Only the four constructors assign kind, each with 0 to 3, so kind always matches the runtime
     * type of target.
     */
    public final int kind;
    public final Object target;

    public ResultObserver(BottomBarButtonView bottomBarButtonView) {
        this.kind = 0;
        this.target = bottomBarButtonView;
    }

    public ResultObserver(NotifyActivity notifyActivity) {
        this.kind = 1;
        this.target = notifyActivity;
    }

    public ResultObserver(CameraSearchActivity cameraSearchActivity) {
        this.kind = 2;
        this.target = cameraSearchActivity;
    }

    public ResultObserver(BarcodeFragment barcodeFragment) {
        this.kind = 3;
        this.target = barcodeFragment;
    }

    @Override
    public final void onChanged(Object p0) {
        Object obj;
        switch (this.kind) {
            case 0:
                BottomBarButtonView bottomBarButtonView = (BottomBarButtonView) this.target;
                RecentProductResponse recentProductResponse = (RecentProductResponse) p0;
                int i = MainActivity.defaultRequestCode;
                // A null view skips the update. A null response still calls setRecentProduct,
                // passing null.
                if (bottomBarButtonView != null) {
                    bottomBarButtonView.setRecentProduct(recentProductResponse == null ? null : recentProductResponse.getImage());
                    return;
                }
                return;
            case 1:
                NotifyActivity notifyActivity = (NotifyActivity) this.target;
                NotifyResponse notifyResponse = (NotifyResponse) p0;
                int i2 = NotifyActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(notifyActivity, "this$0");
                // The branch requires viewModel to be set; if it is unset, the exception is thrown
                // before any rows are built.
                if (notifyActivity.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList arrayList = new ArrayList();
                List<NotifyResponse.PushList> pushList = notifyResponse == null ? null : notifyResponse.getPushList();
                if (pushList != null) {
                    // Each push item becomes an ITEM row with a fresh random UUID, so the same
                    // item gets a new id on every delivery.
                    for (NotifyResponse.PushList pushItem : pushList) {
                        arrayList.add(new NotifyDataSet(NotifyViewType.ITEM, java.util.UUID.randomUUID(), pushItem));
                    }
                }
                // A null response, a null list or an empty list yields one EMPTY row with a null
                // payload. For example, 0 items give 1 EMPTY row and 3 items give 3 ITEM rows.
                if (arrayList.isEmpty()) {
                    arrayList.add(new NotifyDataSet(NotifyViewType.EMPTY, java.util.UUID.randomUUID(), null));
                }
                ActivityNotifyBinding binding = notifyActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
                ListAdapter notifyAdapter = null;
                if (adapter instanceof NotifyAdapter) {
                    notifyAdapter = (NotifyAdapter) adapter;
                }
                // Only a NotifyAdapter gets the rows. submitList compares them with the previous
                // list on a background thread before updating.
                if (notifyAdapter != null) {
                    notifyAdapter.submitList(arrayList);
                    return;
                }
                return;
            case 2:
                CameraSearchActivity cameraSearchActivity = (CameraSearchActivity) this.target;
                ConsumableEvent consumableEvent = (ConsumableEvent) p0;
                int i3 = CameraSearchActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(cameraSearchActivity, "this$0");
                // A null from take() is skipped; any action is routed through handleNavCommand.
                LinkAction linkAction = (LinkAction) consumableEvent.take();
                if (linkAction == null) {
                    return;
                }
                cameraSearchActivity.handleNavCommand(linkAction);
                return;
            default:
                BarcodeFragment barcodeFragment = (BarcodeFragment) this.target;
                BarcodeSearchResponse barcodeSearchResponse = (BarcodeSearchResponse) p0;
                BarcodeFragment.Companion companion = BarcodeFragment.Companion;
                Intrinsics.checkNotNullParameter(barcodeFragment, "this$0");
                // On success, the return URL is posted as a WEB_SCRIPT LinkAction on LiveEventBus,
                // with true as the second argument. On failure, the scanner is paused and the
                // server's result message is shown, with ScannerResumer as the alert's callback.
                if (barcodeSearchResponse != null) {
                    if (barcodeSearchResponse.isSuccessful()) {
                        LiveEventBus.INSTANCE.postSection(new LinkAction(barcodeSearchResponse.getReturnUrl(), LinkType.WEB_SCRIPT), true);
                    } else {
                        barcodeFragment.getBinding().barcodeScannerView.pause();
                        Context requireContext = barcodeFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        AlertDialogs.showAlert(requireContext, barcodeSearchResponse.getResultMsg(), null, null, new ScannerResumer(barcodeFragment), false);
                    }
                    // obj records whether a response arrived. It is Unit for any non-null
                    // response, success or not, so only a null response reaches the generic error
                    // below.
                    obj = Unit.INSTANCE;
                } else {
                    obj = null;
                }
                if (obj == null) {
                    // A null response also pauses scanning first. It then shows a fixed message
                    // whose callback is ScannerRestarter rather than ScannerResumer.
                    barcodeFragment.getBinding().barcodeScannerView.pause();
                    Context requireContext2 = barcodeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    AlertDialogs.showAlert(requireContext2, "오류가 발생했습니다.", null, null, new ScannerRestarter(barcodeFragment), false);
                    return;
                }
                return;
        }
    }
}
