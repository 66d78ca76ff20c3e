/*
 * Handles clicks on a hot-sale row and opens one of three URLs held on the row's holder. type 0
 * uses linkUrl and opens it only when the network is connected and the URL is non-empty, adding a
 * cellular query parameter. type 1 uses firstGoodsLinkUrl and any other type uses
 * secondGoodsLinkUrl. In each case the URL is posted as a LinkAction on LiveEventBus. URLs are
 * read from the holder at click time, so they reflect the holder's latest values.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;

import com.si.simembers.ui.main.viewholder.LiveHotSaleViewHolder;

import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;
import app.ui.AppUtils;

/**
 * 핫세일 아이템 클릭 리스너. type에 따라 여는 링크가 다르다.
 */
public final class HotSaleClickListener implements View.OnClickListener{
    public final LiveHotSaleViewHolder.HotSaleItemViewHolder holder;
    public final int type;
    public HotSaleClickListener(LiveHotSaleViewHolder.HotSaleItemViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }


    @Override
    public final void onClick(View v) {
        switch (type){
            case 0: {
                LiveHotSaleViewHolder.HotSaleItemViewHolder holder = this.holder;
                String linkUrl = holder.linkUrl;
                if (linkUrl != null) {
                    Context context = holder.itemView.getContext();
                    // Only this branch checks the network and empty URLs. The goods-link branches
                    // post any non-null URL.
                    if (AppUtils.isNetworkConnected(context) && linkUrl.length() > 0) {
                        Context itemContext = holder.itemView.getContext();
                        // The cellular parameter is joined with "?" or "&" depending on whether a
                        // query already exists. For example, "/item" becomes "/item?cellular="
                        // plus the type, and "/item?id=1" becomes "/item?id=1&cellular=" plus the
                        // type.
                        String url = linkUrl + (linkUrl.indexOf('?') < 0 ? "?" : "&") + "cellular=" + AppUtils.getCellularType(itemContext);
                        // This link is built with the three-argument LinkAction constructor, while
                        // the goods links use LinkType.DEFAULT.
                        LiveEventBus.INSTANCE.postSection(new LinkAction(url, null, 2), true);

                    }

                    return;
                }
                return;
            }
            case 1:{
                LiveHotSaleViewHolder.HotSaleItemViewHolder holder = this.holder;
                String url = holder.firstGoodsLinkUrl;
                if (url != null) {
                    LiveEventBus.INSTANCE.postSection(new LinkAction(url, LinkType.DEFAULT), true);
                }

                return;
            }
            default:{
            LiveHotSaleViewHolder.HotSaleItemViewHolder thisObj = this.holder;
            String url = thisObj.secondGoodsLinkUrl;
            if (url != null) {
                LiveEventBus.INSTANCE.postSection(new LinkAction(url, LinkType.DEFAULT), true);
            }

            return;
        }
        }

    }
}
