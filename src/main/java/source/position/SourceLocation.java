/*
 * A source file path paired with a position inside that file.
 */
package source.position;

public interface SourceLocation {
    Position getPosition();

    String getFilePath();
}
