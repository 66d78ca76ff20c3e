/*
 * Orders ModuleData by ascending module index using compareValues, which puts null before any
 * value.
 */
package app.home;

import com.si.simembers.ui.main.ModuleData;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ModuleOrderComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return ComparisonsKt.compareValues(((ModuleData)obj1).getModuleIndex(), ((ModuleData)obj2).getModuleIndex());
    }
}
