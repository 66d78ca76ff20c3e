package app.home;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.k0_2;

/**
 * Fetches the owner again on each invoke and returns its view model store; an owner that is not a
 * k0_2 throws ClassCastException.
 */
public final class ViewModelStoreProducer extends ud.j_2 implements td.a_2 {

    public final td.a_2 ownerProducer;

    public ViewModelStoreProducer(td.a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        k0_2 owner = (k0_2) this.ownerProducer.invoke();
        j0_2 viewModelStore = owner.getViewModelStore();
        ud.i_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
