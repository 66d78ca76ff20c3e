/*
 * Holds paints, a path and colour state for drawing shadows. setShadowColor derives three alpha
 * variants of one base colour and applies the strongest one to ambientPaint.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * Static arrays shared by every instance. Ambient stops are 0, 0.5 and 1; spot stops are 0, 0,
     * 0.5 and 1. The colour arrays have three and four entries to match.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public int penumbraAlpha = 0;
    public int umbraAlpha = 0;
    public int edgeColor;
    public final Path shadowPath = new Path();
    public Paint clearPaint = new Paint();
    public final Paint ambientPaint = new Paint();
    public final Paint blurPaint;
    public final Paint shadowPaint;

    public ShadowRenderer() {
        // Runs before the other paints are built, so the alpha variants and ambientPaint's colour
        // are set at construction.
        setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. shadowPaint copies this paint, including its fill style.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint = new Paint(this.blurPaint);
    }

    public void setShadowColor(int shadowColor) {
        // Keeps the RGB of shadowColor and replaces only its alpha: 68 for penumbraAlpha, 20 for
        // umbraAlpha and 0 for edgeColor. For example, 0xFF000000 becomes 0x44000000 for the
        // penumbra.
        this.penumbraAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.umbraAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.edgeColor = ColorUtils.setAlphaComponent(shadowColor, 0);
        this.ambientPaint.setColor(this.penumbraAlpha);
    }
}
