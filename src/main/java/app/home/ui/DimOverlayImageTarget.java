/*
 * A Glide target that puts the loaded drawable into its ImageView. While a drawable is present, it
 * also lays a ColorDrawable of one parsed color over the image as the view's foreground. A null
 * drawable clears both.
 */
package app.home.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * dimmed image target
 */
public final class DimOverlayImageTarget extends ImageViewTarget<Drawable> {

    /**
     * constructor
     * @param image image
     */
    public DimOverlayImageTarget(ImageView image) {
        super(image);
    }

    @Override
    public void setResource(Drawable drawable) {
        this.view.setForeground(drawable != null ? new ColorDrawable(Color.parseColor("#26000000")) : null);
        this.view.setImageDrawable(drawable);
    }
}
