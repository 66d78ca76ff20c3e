/*
 * Forwards a click to the stored callback, passing the stored item's goods number, or null when no
 * item was given.
 */
package app.home.ui;

import android.view.View;

import com.si.simembers.model.best.BestPrdItem;

import kotlin.jvm.functions.Function1;

public final class GoodsClickListener implements android.view.View.OnClickListener {
    public final Function1 callback;
    public final BestPrdItem item;
    public final int index;

    public GoodsClickListener(Function1 callback, BestPrdItem item, int index) {
        this.index = index;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View it) {
        // Index 0 and every other index take the same path, so the value passed never depends on
        // index.
        switch (index) {
            case 0:
                callback.invoke(item != null ? item.getGoodsNo() : null);
                break;

            default:
                callback.invoke(item != null ? item.getGoodsNo() : null);
                break;
        }
    }
}
