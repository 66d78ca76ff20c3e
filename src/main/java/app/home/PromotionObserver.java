/*
 * One LiveData observer type for BigPromoFragment, with kind choosing what it receives. Kind 0
 * takes a consumable event holding a big-promotion response and rebuilds the module list. Kind 1
 * takes the response directly and does the same. Any other kind takes a consumable pick event and
 * updates a product's like state or shows an alert. Each branch works on the fragment passed in at
 * construction.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.si.simembers.R;
import com.si.simembers.model.PickResponse;
import com.si.simembers.model.Product;
import com.si.simembers.model.big_promotion.BigPromotionResponse;
import com.si.simembers.ui.main.ModuleData;

import java.io.IOException;
import java.util.ArrayList;

import app.ui.AlertDialogs;
import app.ui.events.ConsumableEvent;
import kotlin.collections.CollectionsKt;
import app.data.AppState;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionObserver implements Observer {
    public final int kind;
    public final BigPromoFragment fragment;

    public PromotionObserver(BigPromoFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                BigPromoFragment bigPromoFragment = fragment;
                ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                int defaultIndex = BigPromoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bigPromoFragment, "this$0");
                // A null from take leaves the screen as it is: only a non-null response finishes
                // the shared loading state, stops tab loading and rebuilds the list.
                BigPromotionResponse bigPromotionResponse = (BigPromotionResponse) consumableEvent.take();
                if (bigPromotionResponse != null) {
                    AppState.bigPromotionLoading.finish();
                    bigPromoFragment.stopTabLoading();
                    bigPromoFragment.buildModuleList(bigPromotionResponse);
                }
                return;
            }
            case 1: {
                BigPromoFragment bigPromoFragment = fragment;
                BigPromotionResponse bigPromotionResponse = (BigPromotionResponse) obj;
                int defaultIndex = BigPromoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bigPromoFragment, "this$0");
                // Unlike kind 0, tab loading stops here even for a null response, and the shared
                // big-promotion loading state is never finished.
                bigPromoFragment.stopTabLoading();
                // stringPlus turns a null flag into the text null, so a missing response still
                // leaves a log line.
                Logger.debug(Intrinsics.stringPlus("received bigPromotion ", bigPromotionResponse == null ? null : Boolean.valueOf(bigPromotionResponse.isSuccessful())));
                if (bigPromotionResponse != null) {
                    bigPromoFragment.buildModuleList(bigPromotionResponse);
                    return;
                }
                return;
            }
            default: {
                final BigPromoFragment bigPromoFragment = fragment;
                final ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                int defaultIndex = BigPromoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bigPromoFragment, "this$0");
                PickResponse pickResponse = (PickResponse) consumableEvent.take();
                if (pickResponse != null) {
                    // A thrown error ends the handling here: an IOException shows the
                    // network-error text and any other throwable the service-unavailable text, and
                    // the result code is never checked.
                    if (pickResponse.getThrowable() != null) {
                        Context context = bigPromoFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String string = pickResponse.getThrowable() instanceof IOException ? bigPromoFragment.getString(R.string.msg_network_error) : bigPromoFragment.getString(R.string.msg_service_unavailable);
                        Intrinsics.checkNotNullExpressionValue(string, "if (pickResponse.throwab\u2026.msg_service_unavailable)");
                        AlertDialogs.showAlert(context, string);
                        return;
                    }
                    Logger.debug(Intrinsics.stringPlus("BigPromoModulesFragment Pick Response >> ", pickResponse));
                    // Result code "0000" takes the list-update path, "0002" shows the login
                    // confirm, and any other code shows the response's own message.
                    if (Intrinsics.areEqual(pickResponse.getResultCd(), "0000")) {
                        Iterable iterable = bigPromoFragment.getAdapter().items;
                        // Each module is deep-copied, so the items the adapter holds now are not
                        // changed before submitModules receives the new list.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (ModuleData moduleData : (Iterable<ModuleData>) iterable) {
                            arrayList.add(moduleData.deepCopy());
                        }
                        // indexPrimary picks the module and bindPosition the product inside it;
                        // both must be in range or get throws IndexOutOfBoundsException.
                        ModuleData selectedData = (ModuleData) arrayList.get(pickResponse.getIndexPrimary());
                        if (selectedData instanceof ModuleData.BigPromoGoodsData) {
                            ModuleData.BigPromoGoodsData bigPromoGoodsData = (ModuleData.BigPromoGoodsData) selectedData;
                            // A goods module with a null product list is submitted unchanged.
                            if (bigPromoGoodsData.getGoods().getList() != null) {
                                ((Product) bigPromoGoodsData.getGoods().getList().get(pickResponse.getBindPosition())).setLikeYn(pickResponse.isPicked());
                            }
                        }
                        // The copied list is submitted even when the selected module is not a
                        // goods module.
                        bigPromoFragment.getAdapter().submitModules(arrayList);
                        if (pickResponse.isSuccessful()) {
                            // The message is posted only when the response also reports success,
                            // and isPicked chooses between the pick-on and pick-off text.
                            String string = bigPromoFragment.getString(pickResponse.isPicked() ? R.string.msg_pick_on : R.string.msg_pick_off);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
                            bigPromoFragment.postEvent(string, 2_000L);
                            return;
                        }
                        return;
                    } else if (Intrinsics.areEqual(pickResponse.getResultCd(), "0002")) {
                        Context context = bigPromoFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        String message = bigPromoFragment.requireContext().getString(R.string.msg_need_login);
                        Intrinsics.checkNotNullExpressionValue(message, "requireContext().getStri\u2026(R.string.msg_need_login)");
                        // FlushLogAction, which requests login, and LogoutAction, which clears
                        // appConfig, are passed as the dialog's two callbacks.
                        AlertDialogs.showConfirm(context, message, null, null, null, FlushLogAction.INSTANCE, LogoutAction.INSTANCE);
                        return;
                    } else {
                        Context context = bigPromoFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        AlertDialogs.showAlert(context, pickResponse.getResultMsg());
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
