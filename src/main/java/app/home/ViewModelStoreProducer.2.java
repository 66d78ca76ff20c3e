package app.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Callback;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Resolves the owner on every call and returns that owner's store. The producer must return a
 * ViewModelStoreOwner, or the cast fails.
 */
public final class ViewModelStoreProducer extends Lambda implements Callback {

    public final Callback producer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)producer.invoke()).getViewModelStore();
        // Throws if the owner hands back a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Callback producer) {
        super(0);
        this.producer = producer;
    }
}
