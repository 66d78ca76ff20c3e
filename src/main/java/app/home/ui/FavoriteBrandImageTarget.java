/*
 * Glide target for a favorite-brand product image that lays a dim colour over the picture whenever
 * one is shown.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;

/**
 * dimmed image target
 */
public final class FavoriteBrandImageTarget extends ImageViewTarget<Drawable> {


    public final FavoriteBrandViewHolder.ProductAdapter.ProductViewHolder holder;

    /**
     * constructor
     * @param holder recyclerview holder
     * @param image image
     */
    public FavoriteBrandImageTarget(FavoriteBrandViewHolder.ProductAdapter.ProductViewHolder holder,
                               ImageView image) {
        super(image);
        this.holder = holder;
    }

    @Override
    public void setResource(Drawable drawable) {
        // The dim foreground goes on only with a loaded drawable; a null resource also removes it,
        // so a recycled view is not left dimmed without an image.
        this.view.setForeground(drawable != null ?
                new ColorDrawable(holder.itemView.getContext().getColor(R.color.good_item_dim))
                : null);
        this.view.setImageDrawable(drawable);
    }
}
