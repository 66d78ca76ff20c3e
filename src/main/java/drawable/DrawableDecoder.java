/*
 * Glide decoder that takes an already-built Drawable and wraps it in a size-reporting resource,
 * accepting every source.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder {
    public DrawableDecoder() {
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        Drawable drawable = (Drawable)source;
        // A null drawable yields null; width, height and options are ignored.
        return drawable == null ? null : new DrawableSizeResource(drawable);
    }

    @Override
    public boolean handles(Object source, Options options) {
        Drawable drawable = (Drawable)source;
        // Claims every source, so the cast above is its only effect.
        return true;
    }
}
