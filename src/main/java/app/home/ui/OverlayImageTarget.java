/*
 * Glide target that darkens each loaded image with a translucent black foreground parsed from an
 * ARGB colour string. A null drawable removes the overlay together with the image, so an empty
 * view stays undarkened.
 */
package app.home.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class OverlayImageTarget extends ImageViewTarget<Drawable> {
    public OverlayImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override  // com.bumptech.glide.request.target.ImageViewTarget
    public void setResource(Drawable drawable) {
        ((ImageView)this.view).setForeground((drawable == null ? null : new ColorDrawable(Color.parseColor("#4D000000"))));
        ((ImageView)this.view).setImageDrawable(drawable);
    }
}
