/*
 * Click listener that opens a best-product item's link. It builds a LinkAction from the item's
 * link URL and posts it to LiveEventBus through postSection.
 */
package app.home.ui;

import android.view.View;

import androidx.annotation.Nullable;

import app.ui.events.LinkAction;
import app.ui.events.LiveEventBus;

import com.si.simembers.model.best.BestPrdItem;

public final class ProductClickListener implements View.OnClickListener {

    @Nullable
    private final BestPrdItem product;

    // every variant opens the product's link the same way
    public ProductClickListener(@Nullable BestPrdItem product, int variant) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // A null product still posts an action, with a null link.
        final LinkAction action = new LinkAction(this.product == null ? null : this.product.getLinkUrl(), null, 2);
        LiveEventBus.INSTANCE.postSection(action, true);
    }

}
