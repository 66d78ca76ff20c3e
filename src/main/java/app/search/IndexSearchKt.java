/*
 * Maps a byte position to the index of the segment that holds it by binary-searching the first
 * segment-count entries of the directory array as sorted ascending values.
 */
package app.search;

import okio.SegmentedByteString;

public final class IndexSearchKt {
    // Binary search for position + 1 over the first items.length offsets; a miss yields the insertion point.
    public static final int findKeyIndex(SegmentedByteString main_viewmodel, int position) {
        int[] offsets = main_viewmodel.getDirectory$okio();
        int key = position + 1;
        int itemCount = main_viewmodel.getSegments$okio().length;
        int low = 0;
        int high = itemCount - 1;
        while (true) {
            if (low <= high) {
                int mid = (low + high) >>> 1;
                int value = offsets[mid];
                if (value < key) {
                    low = mid + 1;
                } else {
                    if (value <= key) {
                        low = mid;
                        break;
                    }
                    high = mid - 1;
                }
            } else {
                // Worked example: offsets 3, 7, 10 and position 4 give key 5; the search narrows
                // to low 1 and high 0, low becomes -2 here, and ~(-2) returns 1, so position 4
                // falls in segment 1.
                low = -low - 1;
                break;
            }
        }
        return low < 0 ? ~low : low;
    }
}
