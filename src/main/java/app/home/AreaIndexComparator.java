package app.home;

import com.si.simembers.model.Area;

import java.util.Comparator;

import helpers.KotlinHelpers;

/**
 * Orders areas by getAreaIndex. Non-Area elements throw ClassCastException.
 */
public final class AreaIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return KotlinHelpers.compareValues(((Area) first).getAreaIndex(), ((Area) second).getAreaIndex());
    }
}
