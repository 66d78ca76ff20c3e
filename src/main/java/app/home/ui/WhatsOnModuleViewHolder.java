/*
 * Shows a titled, horizontally snapping row of at most 10 what's-on items. The constructor sets up
 * the RecyclerView once, with a horizontal LinearLayoutManager, a spacing decoration and a
 * PagerSnapHelper. bind sets the title and installs a new WhatsOnAdapter. Each item holder sizes a
 * square banner from the screen width minus the spacing constants and loads its image into a
 * WhatsOnImageTarget that scales to that width. Tapping an item posts its link on LiveEventBus.
 */
package app.home.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.databinding.ViewBigPromotionWhatsOnModuleBinding;
import com.si.simembers.databinding.ViewWhatsOnItemBinding;
import com.si.simembers.model.big_promotion.WhatsOnItem;
import com.si.simembers.ui.main.ModuleData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.ui.UiUtilsKt;
import app.ui.events.LinkAction;
import app.ui.events.LiveEventBus;
import kotlin.collections.CollectionsKt;

/**
 * whats on view holder
 */
public final class WhatsOnModuleViewHolder extends BaseLiveViewHolder {
    // view holder binding
    public final ViewBigPromotionWhatsOnModuleBinding binding;

    /**
     * Converted from dp to pixels with the system density once, at class load. At density 3.0 this
     * is 24 px, MEDIUM_SPACING is 48 px and LARGE_SPACING is 72 px.
     */
    public static final int SMALL_SPACING = (int) (8 * Resources.getSystem().getDisplayMetrics().density);

    public static final int MEDIUM_SPACING = (int) (16 * Resources.getSystem().getDisplayMetrics().density);

    public static final int LARGE_SPACING = (int) (24 * Resources.getSystem().getDisplayMetrics().density);

    public WhatsOnModuleViewHolder(@NotNull ViewBigPromotionWhatsOnModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        final RecyclerView viewPager = this.binding.viewPager;
        viewPager.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(),
                RecyclerView.HORIZONTAL, false));
        viewPager.addItemDecoration(new SpacingItemDecoration(SMALL_SPACING, LARGE_SPACING, LARGE_SPACING, 1));

        // snap helper
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Attached once here, not per bind. A RecyclerView takes only one OnFlingListener, and
        // attaching a second snap helper would throw IllegalStateException.
        snapHelper.attachToRecyclerView(viewPager);
    }

    @Override
    public void bind(@NotNull Object data, int index) {
        // The cast is unchecked. data must be WhatsOnData.
        final ModuleData.WhatsOnData whatsOn = (ModuleData.WhatsOnData) data;

        final TextView title = this.binding.title;
        title.setText(whatsOn.getWhatsOn().getTitle());
        // The title view is hidden for a null or empty title and shown otherwise, so a recycled
        // holder never keeps an old visibility.
        title.setVisibility(whatsOn.getWhatsOn().getTitle() == null || TextUtils.isEmpty(whatsOn.getWhatsOn().getTitle()) ?
                View.GONE : View.VISIBLE);

        final RecyclerView viewPager = this.binding.viewPager;
        final List<WhatsOnItem> list = whatsOn.getWhatsOn().getList();
        // A null list leaves the current adapter in place, so items from the previous bind stay
        // visible.
        if (list != null) {
            // apply adapter
            WhatsOnAdapter adapter = new WhatsOnAdapter(CollectionsKt.take(list, 10));
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * whats on item adapter
     */
    public static final class WhatsOnAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<WhatsOnItem> items;

        public WhatsOnAdapter(@NotNull List<WhatsOnItem> items) {
            super();
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ViewWhatsOnItemBinding binding = ViewWhatsOnItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new WhatsOnItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final WhatsOnItemViewHolder itemHolder = (WhatsOnItemViewHolder) holder;
            // bind
            final WhatsOnItem whatsOnItem = this.items.get(position);
            itemHolder.bind(whatsOnItem);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * whats one item view holder
         */
        public final class WhatsOnItemViewHolder extends RecyclerView.ViewHolder {

            public final ViewWhatsOnItemBinding binding;

            public final int itemWidth;

            public static final int DEFAULT_VALUE = 0;

            public String linkUrl;

            public WhatsOnItemViewHolder(@NotNull ViewWhatsOnItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Computed per holder from screenWidth(). On a 1080 px screen at density 3.0, this
                // gives 1080 - (72 + 24 + 48) = 936 px.
                itemWidth = UiUtilsKt.screenWidth() - (LARGE_SPACING + SMALL_SPACING + MEDIUM_SPACING);

                // set main item size
                final ViewGroup.LayoutParams bannerViewParams =
                        binding.banner.getLayoutParams();
                // Width and height both take itemWidth, which makes the banner square.
                // WhatsOnImageTarget scales images to this same width.
                bannerViewParams.width = this.itemWidth;
                bannerViewParams.height = this.itemWidth;

                // set click listener
                this.itemView.setOnClickListener(view -> {
                    // send event
                    if (linkUrl != null) {
                        // linkUrl is read at tap time, so the lambda uses whatever the latest bind
                        // stored. A null URL posts nothing.
                        LinkAction action = new LinkAction(linkUrl, app.ui.events.LinkType.DEFAULT);
                        LiveEventBus.INSTANCE.postModuleFlag(action, true);
                    }
                });
            }

            /**
             * Sets linkUrl before loading the image. The Glide request is tied to the banner view,
             * and each bind creates a new WhatsOnImageTarget.
             */
            private void bind(WhatsOnItem whatsOnItem) {
                // bind
                this.linkUrl = whatsOnItem.getLinkUrl();
                this.binding.bigTxt.setText(whatsOnItem.getTxt());
                final RequestBuilder<Drawable> drawable = Glide.with(this.binding.banner)
                        .load(whatsOnItem.getImgPath());

                drawable.into(new WhatsOnImageTarget(this,
                                this.binding.banner));
            }
        }
    }
}
