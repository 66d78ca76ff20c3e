/*
 * Glide image target for a BestTabProductViewHolder's ImageView: when a drawable arrives it lays a
 * solid dim colour over it as the view's foreground and then shows it.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.si.simembers.R;

public final class BestTabImageTarget extends com.bumptech.glide.request.target.ImageViewTarget<Drawable> {
    public BestTabImageTarget(BestTabLargeListViewHolder.BestTabProductViewHolder owner, ImageView view) {
        super(view);
        this.owner = owner;
    }

    /**
     * Glide calls this with the loaded drawable, and with null when a load starts or is cleared,
     * so the dim layer only ever sits over a real image and never over the placeholder.
     */
    @Override
    protected void setResource(Drawable resource) {
        Drawable drawable = (Drawable)resource;
        ImageView imageBinding = (ImageView)this.view;
        Drawable foreground;
        // dim the loaded image; nothing to dim without one
        if (drawable != null) {
            BestTabLargeListViewHolder.BestTabProductViewHolder holder = this.owner;
            // The colour is resolved from the holder's item view context on every load.
            int color = holder.itemView.getContext().getColor(R.color.good_item_dim);
            foreground = (Drawable)(new ColorDrawable(color));
        } else {
            foreground = null;
        }

        imageBinding.setForeground(foreground);
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    public final BestTabLargeListViewHolder.BestTabProductViewHolder owner;
}
