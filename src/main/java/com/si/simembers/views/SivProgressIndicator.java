package com.si.simembers.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A thin horizontal bar that shows which of itemSize pages is selected: page i fills (i + 1) of
 * itemSize parts. Callers that track scrolling set max and progress directly.
 */
public class SivProgressIndicator extends ProgressBar {

    /** Bar colours: WHITE on dark images, DARK_GRAY on light backgrounds. */
    public enum IndicatorColor {
        WHITE(Color.WHITE, 0x4DFFFFFF),
        DARK_GRAY(0xFF131922, 0xFFE5E5E5);

        public final int progressColor;
        public final int trackColor;

        IndicatorColor(int progressColor, int trackColor) {
            this.progressColor = progressColor;
            this.trackColor = trackColor;
        }
    }

    private int itemSize;

    public SivProgressIndicator(Context context) {
        this(context, null);
    }

    public SivProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setColorType(IndicatorColor.WHITE);
    }

    public int getItemSize() {
        return itemSize;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
        setMax(Math.max(itemSize, 1));
    }

    /** Shows page index (0-based) as selected. */
    public void setIndicator(int index) {
        setProgress(index + 1);
    }

    public void setColorType(IndicatorColor color) {
        setProgressTintList(ColorStateList.valueOf(color.progressColor));
        setProgressBackgroundTintList(ColorStateList.valueOf(color.trackColor));
    }
}
