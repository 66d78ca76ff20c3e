/*
 * Glide transition options typed for Drawable results, adding no members.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
}
