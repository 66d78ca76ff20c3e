/*
 * GridLayoutManager with a caller-chosen span count that reports it cannot scroll vertically; the
 * constructor takes its arguments in the reverse order of the base constructor.
 */
package com.si.simembers.ui.main.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LiveMenuGridLayoutManager extends GridLayoutManager {
    public LiveMenuGridLayoutManager(int spanCount, Context context) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
