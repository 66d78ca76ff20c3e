package pattern.finder;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

/**
 * Each public array is fixed at creation. leftCounts and rightCounts are each half of rowCounts,
 * so 8 / 2 gives 4 entries.
 */
public abstract class FinderScanner extends OneDReader {

  public final int[] stateCounts = new int[4];
  public final int[] rowCounts = new int[8];
  public final float[] stateScores = new float[4];
  public final float[] stateWeights = new float[4];
  public final int[] leftCounts = new int[rowCounts.length / 2];
  public final int[] rightCounts = new int[rowCounts.length / 2];

  /**
   * Decrements the entry of array whose score in other is lowest, with ties going to the lowest
   * index. Only the first array.length scores are read.
   */
  public static void decrementMinimum(int[] array, float[] other) {
    int min = 0;
    float minValue = other[0];
    for (int i = 1; i < array.length; ++i) {
      if (other[i] < minValue) {
        min = i;
        minValue = other[i];
      }
    }
    --array[min];
  }

  /**
   * Mirror of decrementMinimum: increments the entry with the highest score, taking the earliest
   * index on ties.
   */
  public static void incrementMaximum(int[] array, float[] other) {
    int max = 0;
    float maxValue = other[0];
    for (int i = 1; i < array.length; ++i) {
      if (other[i] > maxValue) {
        max = i;
        maxValue = other[i];
      }
    }
    ++array[max];
  }

  /**
   * Checks that the first two counts make up between 0.7916667 and 0.89285713 of all four counts,
   * and that the largest count is less than ten times the smallest.
   */
  public static boolean isFinderRatio(int[] pattern) {
    int sum = pattern[0] + pattern[1];
    float e = (float) sum / (pattern[2] + sum + pattern[3]);
    // The negated range test also rejects a NaN ratio, which four zero counts produce.
    if (!(e >= 0.7916667F && e <= 0.89285713F)) {
      return false;
    }

    // Find the maximum and minimum values
    int min = 2147483647;
    int max = -2147483648;
    for (int u : pattern) { 
      if (u > max) { max = u; }
      if (u < min) { min = u; }
    }

    // Any zero count with a positive maximum fails, since max < 0 is false. For {5,4,1,1} the
    // ratio 9/11 ≈ 0.818 passes, and 5 < 10 passes.
    return max < (min * 10);
  }


  /**
   * Returns the index of the first pattern whose variance against the counters is below 0.2.
   */
  public static int findClosestPattern(int[] counters, int[][] patterns) throws NotFoundException {
    // Returns the first pattern under 0.2, not the closest one, so the order of patterns decides
    // which one wins.
    for (int i = 0; i < patterns.length; ++i) {
      if (OneDReader.patternMatchVariance(counters, patterns[i], 0.45F) < 0.2F) {
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }
}
