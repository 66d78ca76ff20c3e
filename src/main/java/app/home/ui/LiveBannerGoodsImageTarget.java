/*
 * Glide image target for a live banner goods item: it lays a dim color over a loaded image as the
 * view's foreground and removes the dim when the resource is null.
 */
package app.home.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;

public final class LiveBannerGoodsImageTarget extends ImageViewTarget<Drawable> {

  /**
   * Used only for its item view's context, to resolve the dim color.
   */
  public final LiveBannerViewHolder.GoodsItemViewHolder owner;

  public LiveBannerGoodsImageTarget(LiveBannerViewHolder.GoodsItemViewHolder holder, ImageView view) {
    super(view);
    this.owner = holder;
  }

  // 이미지가 있으면 딤 색상을 전경으로 덮는다
  @Override
  public void setResource(Drawable drawable) {
    ((ImageView) view).setForeground(drawable != null ? (new ColorDrawable(owner.itemView.getContext().getColor(
        R.color.good_item_dim))) : null);
    ((ImageView) view).setImageDrawable(drawable);
  }
}
