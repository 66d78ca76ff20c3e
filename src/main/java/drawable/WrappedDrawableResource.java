/*
 * Base Glide resource holding one non-null Drawable. It prepares bitmap-backed drawables for
 * drawing on initialize and hands out a fresh copy from get when one can be made.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class WrappedDrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public WrappedDrawableResource(T drawable) {
        // A null drawable fails here at construction, not on first use.
        Objects.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override  // Initializable
    public void initialize() {
        T t0 = this.drawable;
        // Only bitmap and GIF drawables are prepared; any other drawable is left untouched.
        if(t0 instanceof BitmapDrawable) {
            ((BitmapDrawable)t0).getBitmap().prepareToDraw();
            return;
        }
        if(t0 instanceof GifDrawable) {
            ((GifDrawable)t0).getFirstFrame().prepareToDraw();
        }
    }

    @Override  // Resource
    public Object get() {
        // newDrawable gives each caller its own instance built from the shared constant state;
        // without a constant state the wrapped drawable itself is returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if(constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }
}
