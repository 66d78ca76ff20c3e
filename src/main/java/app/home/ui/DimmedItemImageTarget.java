/*
 * Glide target for live-notification item images that lays the good_item_dim colour over each
 * loaded image as the view's foreground. The holder serves only to reach a Context for that
 * colour, and a null drawable clears the dim along with the image, so an empty view is never
 * tinted.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;

public final class DimmedItemImageTarget extends ImageViewTarget<Drawable> {
    public final LiveNotiViewHolder.LiveNotiItemViewHolder holder;

    public DimmedItemImageTarget(LiveNotiViewHolder.LiveNotiItemViewHolder holder, ImageView imageView) {
        super(imageView);
        this.holder = holder;
    }

    @Override  // com.bumptech.glide.request.target.ImageViewTarget
    public void setResource(Drawable drawable) {
        ((ImageView)this.view).setForeground((drawable == null ? null : new ColorDrawable(this.holder.itemView.getContext().getColor(R.color.good_item_dim))));
        ((ImageView)this.view).setImageDrawable(drawable);
    }
}
