/*
 * A type-parameter classifier with a name, BoundHolder upper bounds and a Variance.
 */
package app.typeinfo;

import kotlin.reflect.KClassifier;

import java.util.List;

public interface TypeParameter extends KClassifier {
    String getName();

    List<BoundHolder> getUpperBounds();

    Variance getVariance();
}
