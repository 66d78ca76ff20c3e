/*
 * Orders Area objects by ascending area index with Kotlin's compareValues, which puts a null index
 * before any non-null one.
 */
package app.home;

import com.si.simembers.model.Area;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AreaIndexComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Area) first).getAreaIndex(), ((Area) second).getAreaIndex());
    }
}
