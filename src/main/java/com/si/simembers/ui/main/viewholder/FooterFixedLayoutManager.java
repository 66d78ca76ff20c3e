package com.si.simembers.ui.main.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Footer links when they all fit (five or fewer): one row, one column per link, no scrolling.
 */
public final class FooterFixedLayoutManager extends GridLayoutManager {
    public FooterFixedLayoutManager(Context context, int count) {
        super(context, Math.max(count, 1));
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
