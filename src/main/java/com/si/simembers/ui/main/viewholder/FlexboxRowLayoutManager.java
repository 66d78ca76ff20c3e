package com.si.simembers.ui.main.viewholder;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Chip grid inside a vertical module list: the chips wrap onto new lines and the grid itself never
 * scrolls, so the outer list scrolls instead.
 */
public final class FlexboxRowLayoutManager extends FlexboxLayoutManager {
    public FlexboxRowLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
