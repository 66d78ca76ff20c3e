/*
 * Each change stops the fragment's tab loading and passes the response to bindDealResponse, except
 * that the event path does nothing when the event yields no response.
 */
package app.home;

import com.si.simembers.model.deal.DealResponse;

import app.logging.Logger;
import app.data.AppState;
import app.ui.events.ConsumableEvent;

/**
 * Handles one of two observed values, chosen by kind: 0 for events from notifyResult, any other
 * value for raw responses from deal, as wired in setupRecyclerView.
 */
public final class DealObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final DealFragment fragment;

    public DealObserver(DealFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                DealFragment fragment = this.fragment;
                ConsumableEvent event = (ConsumableEvent) o;
                int INITIAL_STATE = DealFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When take yields null, neither dealLoading.finish nor stopTabLoading runs.
                DealResponse dealResponse = (DealResponse) event.take();

                if (dealResponse != null) {
                    // Only the event path finishes AppState.dealLoading; the raw path leaves it
                    // alone.
                    AppState.dealLoading.finish();
                    fragment.stopTabLoading();
                    fragment.bindDealResponse(dealResponse);
                    return;
                }
                return;
            }
            default: {
                DealFragment fragment = this.fragment;
                DealResponse dealResponse = ((DealResponse) o);
                int INITIAL_STATE = DealFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loading stops even for a null response, which bindDealResponse then ignores.
                fragment.stopTabLoading();
                // A null response logs "received deal null", because stringPlus appends the null
                // as text.
                Logger.log(kotlin.jvm.internal.Intrinsics.stringPlus("received deal ", dealResponse == null ? null : Boolean.valueOf(dealResponse.isSuccessful())));
                fragment.bindDealResponse(dealResponse);
                return;
            }
        }
    }
}
