package app.home.ui;

import android.view.View;

import com.si.simembers.model.Product;

import app.ui.events.LiveEventBus;
import app.ui.events.PickEvent;

/**
 * Pick button of a New Arrival product: posts a pick of the product at (module position, selected
 * tab, item position); the list redraws the heart when the answer comes back.
 */
public final class PrdItemClickListener implements View.OnClickListener {
    public final NewArrivalViewHolder owner;
    public final NewArrivalViewHolder.ProductAdapter.ProductViewHolder holder;
    public final Product product;

    public PrdItemClickListener(NewArrivalViewHolder owner, NewArrivalViewHolder.ProductAdapter.ProductViewHolder holder, Product product) {
        this.owner = owner;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        String goodsNo = product == null ? null : product.getGoodsNo();
        LiveEventBus.INSTANCE.postPick(new PickEvent(owner.getBindingAdapterPosition(), owner.selectedTabIndex, holder.getBindingAdapterPosition(), "10", goodsNo == null ? "" : goodsNo));
    }
}
