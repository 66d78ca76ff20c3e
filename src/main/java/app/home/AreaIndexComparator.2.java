package app.home;

import com.si.simembers.model.Area;

import utils.CollectionUtils;

import java.util.Comparator;

/**
 * Orders areas by areaIndex. Any argument that is not an Area throws ClassCastException.
 */
public final class AreaIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return CollectionUtils.compareValues(((Area) obj1).getAreaIndex(), ((Area) obj2).getAreaIndex());
    }
}
