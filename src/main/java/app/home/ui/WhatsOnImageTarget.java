/*
 * A Glide target for a what's-on banner. It logs the drawable and view widths, then sets the
 * drawable. It scales the image uniformly so its width matches the holder's itemWidth. A
 * placeholder background is shown only while no drawable is set.
 */
package app.home.ui;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.si.simembers.R;

import app.logging.Logger;

/**
 * whats on image target
 */
public final class WhatsOnImageTarget extends ImageViewTarget<Drawable> {

    public final WhatsOnModuleViewHolder.WhatsOnAdapter.WhatsOnItemViewHolder holder;

    /**
     * constructor
     * @param holder recyclerview holder
     * @param image image
     */
    public WhatsOnImageTarget(WhatsOnModuleViewHolder.WhatsOnAdapter.WhatsOnItemViewHolder holder,
                                ImageView image) {
        super(image);
        this.holder = holder;
    }

    @Override
    public void setResource(Drawable drawable) {
        Logger.tag("width").d("to width = " +
                (drawable == null ? null : drawable.getIntrinsicWidth()) +
                ", measuredWidth = " + this.view.getMeasuredWidth() +
                ", " + this.holder);
        this.view.setImageDrawable(drawable);

        // scale the image to the item width
        final Matrix matrix = new Matrix();
        if (drawable != null &&
                drawable.getIntrinsicWidth() > 0 &&
                drawable.getIntrinsicHeight() > 0) {
            // Example: an itemWidth of 936 and an image 600 wide give scale 1.56, so a 600x900
            // image is drawn at 936x1404. A drawable without positive intrinsic sizes keeps the
            // identity matrix. The matrix changes drawing only when the ImageView's scale type is
            // MATRIX.
            float widthScale = (float) this.holder.itemWidth / drawable.getIntrinsicWidth();
            matrix.setScale(widthScale, widthScale);
        }
        this.view.setImageMatrix(matrix);

        this.view.setBackgroundResource(drawable == null ? R.drawable.placeholder_1x1 : 0);

    }
}
