/*
 * Glide target for Style Now product images. When the drawable is non-null it sets a ColorDrawable
 * of good_item_dim, taken from the holder's context, as the ImageView foreground, and clears the
 * foreground when the drawable is null, then sets the image.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.si.simembers.R;

public final class StyleNowImageTarget extends com.bumptech.glide.request.target.ImageViewTarget<Drawable> {
    public final StyleNowViewHolder.StyleNowAdapter.StyleNowProductViewHolder holder;

    public StyleNowImageTarget(StyleNowViewHolder.StyleNowAdapter.StyleNowProductViewHolder holder, ImageView imageView) {
        super(imageView);
        this.holder = holder;
    }

    @Override
    protected void setResource(Drawable resource) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setForeground(drawable != null ? new ColorDrawable(this.holder.itemView.getContext().getColor(R.color.good_item_dim)) : null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
