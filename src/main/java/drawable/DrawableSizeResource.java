/*
 * Glide resource for a plain Drawable that estimates its memory cost and has nothing to release.
 */
package drawable;

import android.graphics.drawable.Drawable;

public final class DrawableSizeResource extends WrappedDrawableResource<Drawable> {
    public DrawableSizeResource(Drawable drawable) {
        super(drawable);
    }

    // Estimated size in bytes, counting four bytes per pixel.
    @Override  // Resource
    public int getSize() {
        int n = drawable.getIntrinsicWidth();
        // The floor of 1 covers drawables without a positive intrinsic size. Example: width 0 and
        // height 5 give 0, which becomes 1.
        return Math.max(1, drawable.getIntrinsicHeight() * n * 4);
    }

    @Override  // Resource
    public Class<Drawable> getResourceClass() {
        // Reports the wrapped drawable's runtime class.
        return (Class<Drawable>) drawable.getClass();
    }

    @Override  // Resource
    public void recycle() {
    }
}
