package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Pick of the left product of a two-product best row: slot 0 at the holder's position when invoked.
 */
public final class ItemTextClickAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final BestTabLargeViewHolder owner;

    public ItemTextClickAction(BestTabLargeViewHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String goodsNo) {
        BestTabLargeViewHolder.logPositionClick(owner, owner.getBindingAdapterPosition(), 0, goodsNo);
        return Unit.INSTANCE;
    }
}
