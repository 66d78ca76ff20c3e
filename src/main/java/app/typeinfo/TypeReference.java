/*
 * A classifier and declaration container giving a type's name, nullability and TypeReference
 * arguments.
 */
package app.typeinfo;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

import java.util.Collection;

public interface TypeReference<T> extends KDeclarationContainer, KClassifier {
    Collection<TypeReference<?>> getArguments();

    String getName();

    boolean isNullable();
}
