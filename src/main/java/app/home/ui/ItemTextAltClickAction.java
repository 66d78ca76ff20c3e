package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Pick of the right product of a two-product best row: slot 1 at the holder's position when invoked.
 */
public final class ItemTextAltClickAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final BestTabLargeViewHolder owner;

    public ItemTextAltClickAction(BestTabLargeViewHolder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String goodsNo) {
        BestTabLargeViewHolder.logPositionClick(owner, owner.getBindingAdapterPosition(), 1, goodsNo);
        return Unit.INSTANCE;
    }
}
