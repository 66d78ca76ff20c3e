/*
 * Glide target for product images that, when a drawable arrives, lays a dimming colour foreground
 * over it. The colour is read from the row holder's context, using the good_item_dim resource.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;

/**
 * Same dimming as DimmedImageTarget, but the colour comes from the holder's context.
 */
public final class ProductImageTarget extends ImageViewTarget<Drawable> {
        public final NewArrivalViewHolder.ProductAdapter.ProductViewHolder holder;

        public ProductImageTarget(NewArrivalViewHolder.ProductAdapter.ProductViewHolder holder, ImageView imageView) {
            super(imageView);
            this.holder = holder;
        }

        @Override
        protected void setResource(Drawable resource) {
            ImageView it = (ImageView) this.view;
            // A null resource, as when the request is cleared, removes the foreground along with
            // the image.
            ColorDrawable dimmedForeground = resource != null ? new ColorDrawable(holder.itemView.getContext().getColor(R.color.good_item_dim)) : null;
            it.setForeground(dimmedForeground);
            it.setImageDrawable(resource);
        }
    }
