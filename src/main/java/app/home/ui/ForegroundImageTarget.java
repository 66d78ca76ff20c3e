package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.si.simembers.R;

// Shows the loaded image with a dimming foreground once a drawable is present.
public final class ForegroundImageTarget extends n3.f_2 {
    public final BigPromotionGoodsViewHolder.PrdListAdapter.ItemViewHolder parentHolder;

    public ForegroundImageTarget(BigPromotionGoodsViewHolder.PrdListAdapter.ItemViewHolder itemViewHolder, ImageView imageView) {
        super(imageView);
        this.parentHolder = itemViewHolder;
    }

    /**
     * A null drawable removes the dim and the image together, so an empty view is never dimmed.
     */
    @Override
    public void c(Object obj) {
        Drawable drawable = (Drawable) obj;
        ((ImageView) this.b).setForeground(drawable == null ? null : new ColorDrawable(this.parentHolder.itemView.getContext().getColor(R.color.good_item_dim)));
        ((ImageView) this.b).setImageDrawable(drawable);
    }
}
