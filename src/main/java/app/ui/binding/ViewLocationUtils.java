/*
 * Returns the top-left corner of a view in absolute screen coordinates as a Point, filled in by
 * getLocationOnScreen.
 */
package app.ui.binding;

import android.graphics.Point;
import android.view.View;

public final class ViewLocationUtils {
    public static final Point getScreenPoint(View view) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        return new Point(location[0], location[1]);
    }
}
