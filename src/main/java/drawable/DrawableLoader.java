/*
 * Loads a drawable by resource id, trying AppCompatResources first, themed when a theme is passed.
 * It falls back to the framework Resources.getDrawable when that loader is missing or cannot find
 * the resource.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class DrawableLoader {
    // Cleared once the compat loader turns out to be missing at runtime.
    public static volatile boolean useNativeLoader;

    static {
        DrawableLoader.useNativeLoader = true;
    }

    public static Drawable loadDrawable(Context application, Context context, int id, Resources.Theme theme) {
        try {
            if(DrawableLoader.useNativeLoader) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, id);
            }
        }
        catch(NoClassDefFoundError ignored) {
            // Cleared for good, so later calls in the process go straight to the framework path.
            DrawableLoader.useNativeLoader = false;
        }
        catch(IllegalStateException exception) {
            // Tolerated only for a context from another package, which gets ContextCompat instead;
            // for the app's own package the exception is rethrown.
            if(!application.getPackageName().equals(context.getPackageName())) {
                return ContextCompat.getDrawable(context, id);
            }

            throw exception;
        }
        catch(Resources.NotFoundException ignored) {
        }

        Resources resources = context.getResources();
        // Without a theme, the context's own theme is used.
        if(theme == null) {
            theme = context.getTheme();
        }
        return resources.getDrawable(id, theme);
    }
}
