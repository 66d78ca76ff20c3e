package app.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Callback;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Calls the owner producer each time and returns that owner's store. The owner must implement
 * ViewModelStoreOwner, or the cast throws.
 */
public final class ViewModelStoreProducer extends Lambda implements Callback {
    public final Callback ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        // Throws if the owner hands back a null store.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Callback ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
