/*
 * A Glide target that shows the loaded drawable and covers it with a foreground ColorDrawable
 * colored from the good_item_dim resource. A null resource removes the foreground and the image
 * together.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;

public final class DimmedImageTarget extends ImageViewTarget<Drawable> {
    /**
     * Used only to resolve the color resource through ContextCompat on each setResource call.
     */
    public final Context context;

    public DimmedImageTarget(Context context, ImageView imageView) {
        super(imageView);
        this.context = context;
    }

    @Override
    protected void setResource(Drawable resource) {
        ImageView it = this.view;
        ColorDrawable dimmedForeground = resource != null
                ? new ColorDrawable(ContextCompat.getColor(context, R.color.good_item_dim))
                : null;
        it.setForeground(dimmedForeground);

        it.setImageDrawable(resource);
    }
}
