package app.typeinfo;

/**
 * Holds one upper bound of a type parameter as a classifier.
 */
public interface BoundHolder {
    Classifier getType();
}
