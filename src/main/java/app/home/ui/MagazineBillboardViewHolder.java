/*
 * Shows a magazine billboard as a horizontal ViewPager2 of banners with a page indicator. bind
 * installs a new MagazineBannerAdapter for the module's banner list and sizes the indicator.
 * pageChangeCallback moves the indicator to the selected page. It is registered in onAppeared and
 * removed in onDisappeared, so the indicator follows the pager only between those two calls. Each
 * banner page loads its image with Glide and keeps its link URL on its own holder.
 */
package app.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewMagazineMainBillboardItemBinding;
import com.si.simembers.databinding.ViewMagazineMainBillboardModuleBinding;
import com.si.simembers.model.magazine.MagazineResponse;
import com.si.simembers.ui.main.ModuleData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * magazine billboard view holder
 */
public final class MagazineBillboardViewHolder extends BaseLiveViewHolder {
    // viewHolder binding
    public final ViewMagazineMainBillboardModuleBinding binding;

    public MagazineBillboardViewHolder(@NotNull ViewMagazineMainBillboardModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void onAppeared() {
        super.onAppeared();
        // Paired with the unregister in onDisappeared. Without that removal, the pager would keep
        // this holder's callback after the module disappears.
        this.binding.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
    }

    @Override
    public void bind(@NotNull Object data, int index) {
        // The cast is unchecked. data must be MagazineBillboardData, or a ClassCastException is
        // thrown.
        final ModuleData.MagazineBillboardData magazineBillboard =
                (ModuleData.MagazineBillboardData) data;

        final ViewPager2 banner = this.binding.viewPager;

        // set banner orientation
        banner.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // apply banner adapter
        MagazineBannerAdapter adapter = new MagazineBannerAdapter(magazineBillboard.getBannerList());
        // A new adapter is set on every bind, so the pager always shows the banner list of the
        // latest module data.
        banner.setAdapter(adapter);

        final int size = magazineBillboard.getBannerList().size();

        // set indicator size
        binding.indicator.setItemSize(size);
        // With zero or one banner the indicator is hidden. With 3 banners it is sized for 3 items
        // and shown.
        binding.indicator.setVisibility(size <= 1 ?
                View.GONE : View.VISIBLE);
    }

    /**
     * This field is initialized before the constructor body assigns binding. The callback reads
     * binding only when a page is selected, which happens later.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // indicator page change listener
            binding.indicator.setIndicator(position);
        }
    };

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        this.binding.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
    }

    /**
     * magazine main billboard item adapter
     */
    public static final class MagazineBannerAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Kept as passed in. onBindViewHolder reads it by position and getItemCount returns its
         * size.
         */
        public final List<MagazineResponse.MainBanner> banners;

        public MagazineBannerAdapter(@NotNull List<MagazineResponse.MainBanner> bannerList) {
            super();
            this.banners = bannerList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final ViewMagazineMainBillboardItemBinding binding =
                    ViewMagazineMainBillboardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Every view type gets a RecommendActionHolder, and onBindViewHolder relies on that
            // when it casts.
            return new RecommendActionHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final RecommendActionHolder actionHolder = (RecommendActionHolder) holder;
            // bind
            actionHolder.bind(banners.get(position));
        }

        @Override
        public int getItemCount() {
            return this.banners.size();
        }

        /**
         * billboard item view holder
         */
        public final class RecommendActionHolder extends RecyclerView.ViewHolder {

            public final ViewMagazineMainBillboardItemBinding binding;

            public static final int DEFAULT_VALUE = 0;

            public String linkUrl;

            public RecommendActionHolder(@NonNull ViewMagazineMainBillboardItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                // set click listener
                binding.getRoot().setOnClickListener(new ItemClickListener(this));
            }

            /**
             * Runs from onBindViewHolder for each position. It overwrites linkUrl, so a recycled
             * holder carries the URL of the banner it now shows. Its click listener is still the
             * one set once in the constructor.
             */
            private void bind(MagazineResponse.MainBanner banner) {
                // load banner image
                Glide.with(binding.banner)
                        .load(banner.getImgPath())
                        .placeholder(R.drawable.placeholder_1x1)
                        .into(binding.banner);

                // set banner link url
                this.linkUrl = banner.getLinkUrl();

                // set banner title and sub title text
                binding.bigText.setText(banner.getTxt());
                binding.subText.setText(banner.getSubTxt());
            }
        }
    }
}
