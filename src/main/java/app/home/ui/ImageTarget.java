/*
 * Glide target that places each loaded drawable straight into the wrapped ImageView, with no
 * further change to the view.
 */
package app.home.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class ImageTarget extends ImageViewTarget<Drawable> {
    public ImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Drawable resource) {
        Drawable drawable = resource;
        ((ImageView) view).setImageDrawable(drawable);
    }
}
