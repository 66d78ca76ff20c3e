/*
 * Glide target for TodayBest product images that lays the good_item_dim colour over each loaded
 * image as the view's foreground. The holder is used only to reach a Context for the colour, and a
 * null drawable removes the dim along with the image.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;

public final class DimmedTabImageTarget extends ImageViewTarget<Drawable> {
    public final TodayBestViewHolder.PrdAdapter.PrdViewHolder holder;

    public DimmedTabImageTarget(TodayBestViewHolder.PrdAdapter.PrdViewHolder holder, ImageView imageView) {
        super(imageView);
        this.holder = holder;
    }

    @Override  // com.bumptech.glide.request.target.ImageViewTarget
    public void setResource(Drawable drawable) {
        ((ImageView)this.view).setForeground((drawable == null ? null : new ColorDrawable(this.holder.itemView.getContext().getColor(R.color.good_item_dim))));
        ((ImageView)this.view).setImageDrawable(drawable);
    }
}
