/*
 * Grid layout manager whose extra layout space, the area laid out beyond the visible region so
 * items are ready before they scroll in, can be fixed through the public precacheCount field.
 */
package com.daldezo.arvi.utils.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreCacheGridLayoutManager extends GridLayoutManager {
    public int precacheCount;

    public PreCacheGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Starting at -1 keeps the superclass value until a caller sets a positive count; for
        // example, 600 makes getExtraLayoutSpace return 600, while 0 or -1 defer to the
        // superclass.
        this.precacheCount = -1;
    }

    // A positive pre-cache count replaces the default extra layout space.
    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        int count = this.precacheCount;
        return count <= 0 ? super.getExtraLayoutSpace(state) : count;
    }
}
