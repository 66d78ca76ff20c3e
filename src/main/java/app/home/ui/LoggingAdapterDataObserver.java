/*
 * Logs every change notification from the RecyclerView adapter it is registered on, under the tag
 * bigPromoGoods-observe, and appends the BigPromotionGoodsViewHolder it was built with to each
 * line. Each method only writes a log line and leaves the data and the notification unchanged.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

public final class LoggingAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Used only for its string form in each log line.
     */
    public final BigPromotionGoodsViewHolder adapter;

    public LoggingAdapterDataObserver(BigPromotionGoodsViewHolder adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        Logger.tag("bigPromoGoods-observe").d("onItemRangeChanged start: " + positionStart + ", count: " + itemCount + ", " + adapter);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Calls the two-argument overload first, so a change with a payload writes two log lines:
        // one without the payload and one with it.
        onItemRangeChanged(positionStart, itemCount);
        Logger.tag("bigPromoGoods-observe").d("onItemRangeChanged start: " + positionStart + ", count: " + itemCount + ", payload: " + payload + ", " + adapter);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        Logger.tag("bigPromoGoods-observe").d("onItemRangeInserted start: " + positionStart + ", count: " + itemCount + ", " + adapter);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        Logger.tag("bigPromoGoods-observe").d("onItemRangeMoved from: " + fromPosition + ", to : " + toPosition + ", count: " + itemCount + ", " + adapter);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        Logger.tag("bigPromoGoods-observe").d("onItemRangeRemoved start: " + positionStart + ", count: " + itemCount + ", " + adapter);
    }
}
