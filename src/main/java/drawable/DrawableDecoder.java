package drawable;

import android.graphics.drawable.Drawable;

import decoding.DecodeOptions;
import decoding.Decoder;
import resource.LoadedResource;

public class DrawableDecoder implements Decoder {
    public DrawableDecoder() {
    }

    @Override
    public LoadedResource decode(Object source, int width, int height, DecodeOptions options) {
        Drawable drawable = (Drawable)source;
        return drawable == null ? null : new DrawableSizeResource(drawable);
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        // Accepts every source; the cast lets null through and throws for a non-Drawable.
        Drawable drawable = (Drawable)source;
        return true;
    }
}
