/*
 * Static UI helpers for substring highlighting with spans, screen-width based sizing, edge-to-edge
 * window toggling and ViewPager2 scrolling. findRange feeds both span helpers, and dpToPx feeds
 * setSizeDp. animateScrollPager drives a fake drag from ValueAnimator updates and relies on
 * PagerAnimatorListener to begin the drag on start and end it on end.
 */
package app.ui;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class UiUtilsKt {

    // Start and end of the first occurrence of str2 in str, or the whole string if it is absent
    public static final Pair<Integer, Integer> findRange(String str, String str2) {
        // An empty str gives (0, 0), so the span helpers mark nothing.
        if (str.length() == 0) {
            return TuplesKt.to(0, 0);
        }
        int s = StringsKt.indexOf(str, str2, 0, false);
        int e = str2.length() + s;
        // Example: str "total 500" with str2 "500" gives (6, 9); str2 "x" is absent and gives (0,
        // 9).
        if (s == -1) {
            s = 0;
            e = str.length();
        }
        return TuplesKt.to(s, e);
    }

    public static final int screenWidth() {
        // Reads the system display metrics, so no activity or context is needed.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // Scales a size given for a 360dp wide screen to the actual screen width
    public static final float dpToPx(float dp) {
        int density = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        int density2 = (int) (360.0f * Resources.getSystem().getDisplayMetrics().density);
        // Both products are truncated to int before dividing, so density mostly cancels: at
        // density 3 and width 1440px, dp 100 gives 300 and 1080, and 1440 * 300 / 1080 = 400.
        return ((float) UiUtilsKt.screenWidth()) * density / density2;
    }

    public static final Spannable highlightText(String origin, String changed, int color, boolean isBold) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(changed, "changed");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(origin);
        Pair<Integer, Integer> range = UiUtilsKt.findRange(origin, changed);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not colored; an
        // absent substring colors the whole string.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), range.getFirst(), range.getSecond(), 33);
        if (isBold) {
            // StyleSpan style 1 is Typeface.BOLD.
            spannableStringBuilder.setSpan(new StyleSpan(1), range.getFirst(), range.getSecond(), 33);
        }
        return spannableStringBuilder;
    }

    public static final Spannable highlightBold(String string, String str) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        Intrinsics.checkNotNullParameter(str, "changed");
        // Uses the same range rules as highlightText, so an absent substring bolds the whole
        // string.
        Pair<Integer, Integer> range = UiUtilsKt.findRange(string, str);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        spannableStringBuilder.setSpan(new StyleSpan(1), range.getFirst(), range.getSecond(), 33);
        return spannableStringBuilder;
    }

    public static final void enableEdgeToEdge(Window window, View view) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat windowInsets = new WindowInsetsControllerCompat(window, view);
        // Type mask 7 covers status, navigation and caption bars (1 | 2 | 4); behavior 2 lets a
        // swipe show them briefly.
        windowInsets.hide(7);
        windowInsets.setSystemBarsBehavior(2);
    }

    public static final void disableEdgeToEdge(Window window, View view) {
        WindowCompat.setDecorFitsSystemWindows(window, true);
        // Restores decor fitting and shows the same three bar types that enableEdgeToEdge hides;
        // the swipe behavior set there stays as it is.
        new WindowInsetsControllerCompat(window, view).show(7);
    }

    public static final void scrollPager(ViewPager2 viewPager2, int item, boolean smoothScroll) {
        Intrinsics.checkNotNullParameter(viewPager2, "<this>");
        // A fake drag still running, such as one from animateScrollPager, is ended before the
        // jump.
        if (viewPager2.isFakeDragging()) {
            viewPager2.endFakeDrag();
        }
        viewPager2.setCurrentItem(item, smoothScroll);
    }

    // Bit 4 of mask selects the default interpolator, bit 8 the pager width as page size
    public static void animateScrollPager(ViewPager2 pager, int itemPosition, long duration, TimeInterpolator interpolator, int pageSize, int mask) {
        if ((mask & 4) != 0) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        if ((mask & 8) != 0) {
            pageSize = pager.getWidth();
        }
        // Throws if interpolator is null and bit 4 was not set.
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        // Animates the total pixel distance: from page 1 to page 3 with 1080px pages the value
        // runs 0 to 2160, and a move backward gives a negative end.
        ValueAnimator anim = ValueAnimator.ofInt(0, (itemPosition - pager.getCurrentItem()) * pageSize);
        // Holds the previous frame's value, starting at 0 to match the animator's start.
        Ref.IntRef previousValue = new Ref.IntRef();
        anim.addUpdateListener(animation -> {
            // Drags the pager by the distance moved since the last frame.
            int value = (Integer) animation.getAnimatedValue();
            // Negated because fakeDragBy takes finger movement, and a finger moving left advances
            // to later pages.
            pager.fakeDragBy(-(float) (value - previousValue.element));
            previousValue.element = value;
        });
        // The listener begins the fake drag on start and ends it on end, so every update runs
        // inside an active drag.
        anim.addListener(new PagerAnimatorListener(pager));
        anim.setInterpolator(interpolator);
        anim.setDuration(duration);
        anim.start();
    }

    public static final void setSizeDp(View view, int width, int height) {
        // Both sizes are scaled to the screen width by dpToPx and truncated to whole pixels.
        int widthPx = (int) UiUtilsKt.dpToPx((float) width);
        int heightPx = (int) UiUtilsKt.dpToPx((float) height);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view with no layout params yet is left unchanged.
        if (layoutParams != null) {
            layoutParams.width = widthPx;
            layoutParams.height = heightPx;
            view.setLayoutParams(layoutParams);
        }
    }
}
