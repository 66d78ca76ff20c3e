package app.settings;

import com.si.simembers.model.BottomBarButton;

import java.util.ArrayList;

import reflection.TypeHolder;

/**
 * Exists only to carry the generic type ArrayList<BottomBarButton>, which a class literal cannot
 * express.
 */
public final class BottomBarButtonListToken extends TypeHolder<ArrayList<BottomBarButton>> {
}
