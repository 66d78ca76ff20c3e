package pattern.finder;

import com.google.zxing.ResultPoint;

/**
 * A finder pattern candidate: its pattern index, its counts and the two end points on its row.
 */
public final class FinderCandidate {

  public final int patternIndex;
  public final int[] counts;
  public final ResultPoint[] endpoints;

  public FinderCandidate(int patternIndex, int[] counts, int startX, int endX, int y) {
    this.patternIndex = patternIndex;
    // The caller's array is kept as is, so later changes to it show here.
    this.counts = counts;
    float f = y;
    this.endpoints = new ResultPoint[]{
      new ResultPoint(startX, f),
      new ResultPoint(endX, f)
    };
  }

  /**
   * Equality and hash use only patternIndex and ignore counts and endpoints, so a set holds one
   * candidate per index.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof FinderCandidate)) {
      return false;
    }

    FinderCandidate other = (FinderCandidate) obj;

    return patternIndex == other.patternIndex;
  }

  public int hashCode() {
    return patternIndex;
  }
}
