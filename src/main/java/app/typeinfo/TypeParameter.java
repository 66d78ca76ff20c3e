package app.typeinfo;

import java.util.List;

public interface TypeParameter extends Classifier {
    String getName();

    /**
     * A type parameter can declare several upper bounds, kept as a list.
     */
    List<BoundHolder> getUpperBounds();

    Variance getVariance();
}
