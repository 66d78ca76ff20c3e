/*
 * Slides each ViewPager2 page horizontally toward the current page, by a fixed offset per page of
 * distance.
 */
package app.home.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class OffsetPageTransformer implements ViewPager2.PageTransformer {

    private final int offset;

    // every variant applies the same translation
    public OffsetPageTransformer(int offset, int variant) {
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // With an offset of 40, the page at position 1 moves 40 px left, and the page at -0.5
        // moves 20 px right.
        page.setTranslationX(-this.offset * position);
    }
}
