package util;

/** The data-class hashCode step: adds the field's hash (0 for null) and multiplies by the factor. */
public final class HashCodes {
    public static int combine(Object field, int hash, int factor) {
        return (hash + (field == null ? 0 : field.hashCode())) * factor;
    }
}
