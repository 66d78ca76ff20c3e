/*
 * Coroutine body that posts a pick event to LiveEventBus for a product. The event carries a module
 * index, an item index, the fixed values -1 and "10" and the product's goods number. create and
 * invoke each build a new instance with the same captured values. invokeSuspend sends the event
 * and finishes without suspending.
 */
package app.home.ui;

import app.ui.events.LiveEventBus;
import app.ui.events.PickEvent;
import com.si.simembers.model.Product;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.si.simembers.ui.main.viewholder.BigPromotionGoodsViewHolder$PrdListAdapter$ItemViewHolder$2$2$1", f = "BigPromotionGoodsViewHolder.kt", l = {}, m = "invokeSuspend")
public final class ProductClickLogger extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The two indices and the product are captured at construction and copied into every instance
    // made by create and invoke.
    public final int itemIndex;
    public final int moduleIndex;
    public final Product product;

    public ProductClickLogger(int i, int i2, Product product, Continuation<? super ProductClickLogger> continuation) {
        super(2, (Continuation) continuation);
        this.moduleIndex = i;
        this.itemIndex = i2;
        this.product = product;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The coroutine machinery calls this to get a runnable instance tied to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new ProductClickLogger(this.moduleIndex, this.itemIndex, this.product, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        CoroutineScope coroutineScope = obj;
        Continuation continuation = obj2;
        ProductClickLogger productClickLogger = new ProductClickLogger(this.moduleIndex, this.itemIndex, this.product, continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so the event is already posted when this returns
        // Unit.
        productClickLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no event is posted in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
        int i = this.moduleIndex;
        int i2 = this.itemIndex;
        String goodsNo = this.product.getGoodsNo();
        // A null goods number is sent as an empty string, so PickEvent never receives null for it.
        liveEventBus.postPick(new PickEvent(i, i2, -1, "10", goodsNo == null ? "" : goodsNo));
        return Unit.INSTANCE;
    }
}
