/*
 * Gson TypeToken subclass capturing ArrayList<BottomBarButton>, so the element type survives
 * erasure.
 */
package app.settings;

import com.si.simembers.model.BottomBarButton;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class BottomBarButtonListToken extends TypeToken<ArrayList<BottomBarButton>> {
}
