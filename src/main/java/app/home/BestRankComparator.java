/*
 * Orders BestPrdItem objects by ascending getRank() through Kotlin compareValues, which puts a
 * null rank first; any other element type fails the cast.
 */
package app.home;

import com.si.simembers.model.best.BestPrdItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BestRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((BestPrdItem) t).getRank(), ((BestPrdItem) t2).getRank());
    }
}
