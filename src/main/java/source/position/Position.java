/*
 * An immutable line and column pair that compares by value. NONE, with -1 for both, marks a
 * missing position.
 */
package source.position;

import java.io.Serializable;

public final class Position implements Serializable {
    public static final Position NONE = new Position(-1, -1);

    public final int line;
    public final int column;

    public Position(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Position)) return false;
        Position p = (Position) other;
        return this.line == p.line && this.column == p.column;
    }

    @Override
    public int hashCode() {
        // For example, (2, 3) hashes to 65. Equal positions always hash alike, but distinct ones
        // such as (0, 65) can collide.
        return line * 31 + column;
    }

    @Override
    public String toString() {
        return "Position(line=" + line + ", column=" + column + ')';
    }
}
