/*
 * Reports whether a class's Kotlin reflection view lists no members.
 */
package app.home;

import kotlin.jvm.internal.Reflection;

public final class ClassUtils {

    public static boolean hasNoMembers(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls).getMembers().isEmpty();
    }
}
