/*
 * Sorts ModuleData by ascending module index with Kotlin's compareValues, which puts a null index
 * before any non-null one.
 */
package app.home;

import com.si.simembers.ui.main.ModuleData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ModuleOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ModuleData) first).getModuleIndex(), ((ModuleData) second).getModuleIndex());
    }
}
