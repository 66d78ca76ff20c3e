package app.typeinfo;

import java.util.Collection;

public interface TypeReference<T> extends DeclarationContainer, Classifier {
    /**
     * Type arguments are type references themselves, so they can nest to any depth.
     */
    Collection<TypeReference<?>> getArguments();

    String getName();

    boolean isNullable();
}
