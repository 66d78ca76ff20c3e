/*
 * Lays items out horizontally, not reversed, and reports that it cannot scroll vertically, so the
 * list leaves vertical drags unhandled.
 */
package com.si.simembers.ui.main.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class MagazineQuickMenuLayoutManager extends LinearLayoutManager {
    public MagazineQuickMenuLayoutManager(Context context) {
        super(context, 0, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
