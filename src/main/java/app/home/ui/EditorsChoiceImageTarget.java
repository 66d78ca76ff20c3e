/*
 * Glide target for product images in the editors' choice list. When the drawable is non-null it
 * sets a ColorDrawable of good_item_dim, taken from the holder's context, as the ImageView
 * foreground, so the image shows dimmed. When the drawable is null it clears the foreground before
 * setting the image.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.si.simembers.R;

public final class EditorsChoiceImageTarget extends com.bumptech.glide.request.target.ImageViewTarget<Drawable> {
    public final EditorsChoiceViewHolder.ProductAdapter.ProductViewHolder holder;

    public EditorsChoiceImageTarget(EditorsChoiceViewHolder.ProductAdapter.ProductViewHolder productViewHolder, ImageView imageView) {
        super(imageView);
         this.holder = productViewHolder;
    }

    @Override
    protected void setResource(Drawable resource) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setForeground(drawable != null ? new ColorDrawable(this.holder.itemView.getContext().getColor(R.color.good_item_dim)) : null);
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
