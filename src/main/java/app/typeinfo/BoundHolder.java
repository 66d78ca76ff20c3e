/*
 * Holds one bound's classifier, and TypeParameter lists these as upper bounds.
 */
package app.typeinfo;

import kotlin.reflect.KClassifier;

public interface BoundHolder {
    KClassifier getType();
}
