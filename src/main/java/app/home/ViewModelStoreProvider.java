/*
 * Supplies a ViewModelStore lazily. Each invoke calls the wrapped producer, casts its result to
 * ViewModelStoreOwner and returns that owner's store. A null store fails the Kotlin not-null check
 * with an exception instead of being returned.
 */
package app.home;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 callback) {
        super(0);
        this.ownerProducer = callback;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner ownerProducer = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore viewModelStore = ownerProducer.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");

        return viewModelStore;
    }
}
