package com.si.simembers.ui.main.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Footer links when there are more than five: one row that scrolls sideways.
 */
public final class FooterScrollLayoutManager extends LinearLayoutManager {
    public FooterScrollLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
