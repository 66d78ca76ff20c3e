/*
 * Five shared instances of one class act as RxJava error consumers and as a pager page
 * transformer, told apart only by kind. accept switches on kind: kinds 0 and 1 return without
 * further action, while every other kind, including 3 and 4, prints the throwable's stack trace.
 * transformPage ignores kind and gives a parallax effect. Pages within one page width of the
 * centre shift their background against the scroll by half the page offset.
 */
package app.home.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.databinding.ViewMainHomeMainBannerItemBinding;
import com.si.simembers.ui.main.viewholder.CommonBeltTextBannerListViewHolder;
import com.si.simembers.ui.main.viewholder.HighlightViewHolder;
import com.si.simembers.ui.main.viewholder.HomeMainBannerViewHolder;
import com.si.simembers.ui.main.viewholder.qualavik.QualaVikViewHolder;

// Error consumers of the home module holders; also the main banner's parallax page transformer
public final class HomeBannerCallbacks implements io.reactivex.functions.Consumer, ViewPager2.PageTransformer {
    public static final HomeBannerCallbacks beltTextErrorHandler = new HomeBannerCallbacks(0);
    public static final HomeBannerCallbacks highlightErrorHandler = new HomeBannerCallbacks(1);
    public static final HomeBannerCallbacks qualaVikErrorHandler = new HomeBannerCallbacks(2);
    public static final HomeBannerCallbacks fallbackErrorHandler = new HomeBannerCallbacks(3);
    /** The main banner pager's parallax; as a Consumer it acts as the default kind. */
    public static final HomeBannerCallbacks PAGE_TRANSFORMER = new HomeBannerCallbacks(4);
    public final int kind;

    public HomeBannerCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable beltTextError = (Throwable) obj;
                int beltTextDefault = CommonBeltTextBannerListViewHolder.defaultValue;
                return;
            case 1:
                Throwable highlightError = (Throwable) obj;
                int firstPage = HighlightViewHolder.FIRST_PAGE;
                return;
            default:
                Throwable error = (Throwable) obj;
                int defaultIndex = QualaVikViewHolder.DEFAULT_INDEX;
                error.printStackTrace();
                return;
        }
    }

    @Override
    public void transformPage(View view, float f) {
        int defaultPosition = HomeMainBannerViewHolder.DEFAULT_POSITION;
        int pageWidth = view.getWidth();
        // Positions outside [-1, 1] are off screen; only their alpha is reset to 1, and the
        // background offset is left as it was.
        if (f < -1.0f) {
            view.setAlpha(1.0f);
        } else if (f <= 1.0f) {
            ViewMainHomeMainBannerItemBinding bind = ViewMainHomeMainBannerItemBinding.bind(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(page)");
            // The integer halving happens before the multiply: a width of 1081 gives 540, so f =
            // 0.5 shifts the background by -270 px and f = -1 shifts it by +540 px.
            bind.background.setTranslationX((-f) * ((float) (pageWidth / 2)));
        } else {
            view.setAlpha(1.0f);
        }
    }
}
