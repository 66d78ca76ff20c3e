/*
 * Glide image target for the product rows of BigPromotionGoodsViewHolder's list. It draws a colour
 * foreground from the row's resources over each image it is given.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.si.simembers.R;

// Shows the loaded image with a dimming foreground once a drawable is present.
public final class ForegroundImageTarget extends com.bumptech.glide.request.target.ImageViewTarget<Drawable> {
    /**
     * Used only to reach a Context for resolving the dim colour.
     */
    public final BigPromotionGoodsViewHolder.PrdListAdapter.PrdViewHolder parentHolder;

    public ForegroundImageTarget(BigPromotionGoodsViewHolder.PrdListAdapter.PrdViewHolder itemViewHolder, ImageView imageView) {
        super(imageView);
        this.parentHolder = itemViewHolder;
    }

    @Override
    protected void setResource(Drawable obj) {
        // A null drawable, which Glide's ImageViewTarget passes when a load starts or is cleared,
        // removes the foreground as well. The placeholder then shows without the dim.
        Drawable drawable = (Drawable) obj;
        ((ImageView) this.view).setForeground(drawable == null ? null : new ColorDrawable(this.parentHolder.itemView.getContext().getColor(R.color.good_item_dim)));
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
