/*
 * Immutable column/row pair with value equality. hashCode XORs the two, so (1,2) and (2,1) share
 * hash 3 but stay unequal. toString prints column(row), for example 4(7).
 */
package pattern.finder;

public class GridPoint {

  public final int column;
  public final int row;

  public GridPoint(int column, int row) {
    this.column = column;
    this.row = row;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof GridPoint)) {
      return false;
    }

    GridPoint i = (GridPoint) o;
    return column == i.column && row == i.row;
  }

  @Override
  public final int hashCode() {
    return column ^ row;
  }

  @Override
  public final String toString() {
    return new StringBuilder().append(column).append('(').append(row).append(')').toString();
  }
}
