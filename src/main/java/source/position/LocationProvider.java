/*
 * Anything that can report the source location it belongs to.
 */
package source.position;

public interface LocationProvider {
    SourceLocation getLocation();
}
