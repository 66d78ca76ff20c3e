/*
 * Supplies a name and nests the three kinds of parameter.
 */
package app.typeinfo;

public interface Named {
    String getName();

    public enum ParameterKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE
    }
}
