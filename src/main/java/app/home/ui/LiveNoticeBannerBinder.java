package app.home.ui;

import com.si.simembers.ui.main.viewholder.LiveNoticeBannerViewHolder;
import kotlin.jvm.internal.Intrinsics;

// Formats each emitted value and shows the result as the banner's sub text.
public final class LiveNoticeBannerBinder implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final LiveNoticeBannerViewHolder holder;

    /**
     * The int argument is not stored and has no effect.
     */
    public LiveNoticeBannerBinder(LiveNoticeBannerViewHolder liveNoticeBannerViewHolder, int i) {
        this.holder = liveNoticeBannerViewHolder;
    }

    @Override
    public Object apply(Object obj) {
        // Each emitted value must be a Long; any other type makes the cast throw.
        return this.holder.formatDuration((Long) obj);
    }

    @Override
    public void accept(Object obj) {
        LiveNoticeBannerViewHolder liveNoticeBannerViewHolder = this.holder;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(liveNoticeBannerViewHolder, "this$0");
        // Replaces the countdown text on every emission.
        liveNoticeBannerViewHolder.binding.videoTime.setText(str);
    }
}
