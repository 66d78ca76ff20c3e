package com.si.simembers.ui.main.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveReplayBinding;
import com.si.simembers.databinding.ViewLiveReplayItemBinding;
import com.si.simembers.model.live.GoodsInfo;
import com.si.simembers.model.live.Replay;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.HorizontalPlayableRecyclerView;

import kotlin.collections.CollectionsKt;

import java.util.List;

import o2.AutoplayMode;

import app.home.ui.BaseLiveViewHolder;
import app.home.ui.ItemClickListener;
import app.home.ui.LiveReplayClickListener;
import app.home.ui.PriceTextBinder;
import app.home.ui.SpacingItemDecoration;

/**
 * Horizontal list of replay videos that autoplay. Playback stops when the lifecycle pauses or is
 * destroyed, on onLiveStop, and when the item disappears.
 */
public final class LiveReplayViewHolder extends BaseLiveViewHolder {

    public final ViewLiveReplayBinding binding;

    public String linkUrl;

    public static final int INITIAL_VALUE = 0;

    public LiveReplayViewHolder(ViewLiveReplayBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        this.binding = binding;
        binding.more.setOnClickListener(new ItemClickListener(this));
        // Only stops playback; it is not resumed here on ON_RESUME. Restarting is left to
        // onLivePlay.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                switch (event) {
                    case ON_PAUSE:
                    case ON_DESTROY:
                        binding.recyclerView.A0();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void bind(Object data, int position) {
        ModuleData.ReplayData moduleData = (data instanceof ModuleData.ReplayData) ? (ModuleData.ReplayData) data : null;
        if (moduleData != null) {
            Replay item = moduleData.replay;

            ViewLiveReplayBinding itemViewBinding = this.binding;
            this.linkUrl = item.getLinkUrl();

            HorizontalPlayableRecyclerView recyclerView = itemViewBinding.recyclerView;
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAutoplayEnabled(true);

            h2.c_2.b_2 configBuilder = new h2.c_2.b_2();
            configBuilder.d = n2.d_2.d(this.itemView.getContext());
            h2.c_2 arviConfig = configBuilder.a();
            recyclerView.setAutoplayMode(AutoplayMode.MULTIPLE_SIMULTANEOUSLY);
            // Orientation 0 is horizontal, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // A new adapter is set on every bind, so items from a previous bind never remain.
            recyclerView.setAdapter(new ReplayAdapter(item.getList(), arviConfig));
            // Decorations accumulate on a recycled list, so spacing is added only on the first
            // bind. At density 3 the values are 24, 72 and 72 px.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration((int) (8 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    1));
            }
        }
    }

    @Override
    public void onDisappeared() {
        super.onDisappeared();
        binding.recyclerView.A0();
    }

    @Override
    public void onLivePlay() {
        binding.recyclerView.z0(true);
    }

    @Override
    public void onLiveStop() {
        Logger.log("onLiveStop >> " + this);
        binding.recyclerView.A0();
    }

    public final class ReplayAdapter extends RecyclerView.Adapter {

        public final List<Replay.Item> items;
        public final h2.c_2 arviConfig;

        public ReplayAdapter(List<Replay.Item> items, h2.c_2 arviConfig) {
            this.items = items;
            this.arviConfig = arviConfig;
        }

        @Override
        public int getItemCount() {
            // A null list means an empty row rather than an error.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReplayItemViewHolder replayItemViewHolder = (ReplayItemViewHolder) holder;
            // A missing or out-of-range item gives null texts, placeholder images, zero prices and
            // a hidden product row.
            Replay.Item item = items == null ? null : CollectionsKt.getOrNull(items, position);
            GoodsInfo goodsInfo;
            ViewLiveReplayItemBinding itemViewBinding = replayItemViewHolder.binding;
            replayItemViewHolder.linkUrl = item == null ? null : item.getLinkUrl();
            itemViewBinding.videoTime.setText(item == null ? null : item.getDuration());

            ((RequestBuilder) Glide.with(replayItemViewHolder.itemView.getContext()).load(item == null ? null : item.getCoverUrl()).placeholder(R.drawable.placeholder_2x3)).into(itemViewBinding.thumbnail);

            replayItemViewHolder.playUrl = item == null ? null : item.getPlayUrl();

            RequestBuilder goodsImage = (RequestBuilder) Glide.with(replayItemViewHolder.itemView.getContext())
                        .load(item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getImgPath())
                                    .placeholder(R.drawable.placeholder_1x1);
            goodsImage.into(new LiveReplayImageTarget(replayItemViewHolder, itemViewBinding.productImage));

            itemViewBinding.productName.setText(item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getGoodsNm());

            PriceTextBinder.setPriceText(item == null ? 0 : (item.getGoodsInfo() == null ? 0 : item.getGoodsInfo().getCustSalePrc()), itemViewBinding.price);

            // The product row shows when it is enabled and has an image or a name.
            int productVisibility = 8;
            // Only exactly "Y" enables the row; null or any other value leaves it GONE (8). The
            // image path is checked first, then the name.
            if ("Y".equals(item == null ? null : item.getGoodsDispYn())) {
                String imgPath = item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getImgPath();
                if (imgPath == null || imgPath.length() == 0) {
                    String goodsNm = item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getGoodsNm();
                    if (goodsNm != null && goodsNm.length() != 0) {
                        productVisibility = 0;
                    }
                } else {
                    productVisibility = 0;
                }
            }
            itemViewBinding.productGroup.setVisibility(productVisibility);

            replayItemViewHolder.goodsLinkUrl = item == null || (goodsInfo = item.getGoodsInfo()) == null ? null : goodsInfo.getLinkUrl();

            itemViewBinding.replayTitle.setText(item == null ? null : item.getTitle());

            // The view count is formatted with the same binder as the price; a missing item shows
            // 0.
            PriceTextBinder.setPriceText(item == null ? 0 : item.getViewCnt(), itemViewBinding.viewCount);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReplayItemViewHolder(
                    ViewLiveReplayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                    parent,
                    arviConfig
            );
        }
    }

    /**
     * One replay cell. Clicks on the whole cell and on the product row get separate listeners.
     */
    public final class ReplayItemViewHolder extends o2.b_2 {

        public final h2.c_2 arviConfig;

        public final ViewLiveReplayItemBinding binding;

        public String playUrl;

        public String linkUrl;

        public String goodsLinkUrl;

        public ReplayItemViewHolder(ViewLiveReplayItemBinding binding, ViewGroup parent, h2.c_2 arviConfig) {
            super(parent, binding.getRoot());
            this.binding = binding;
            this.arviConfig = arviConfig;

            this.itemView.setOnClickListener(new LiveReplayClickListener(this, 0));
            binding.productGroup.setOnClickListener(new LiveReplayClickListener(this, 1));
        }

        @Override
        public boolean r() {
            return true;
        }

        @Override
        public void s(o2.e_2 playState) {
            // Mapped by ordinal, so reordering the play-state constants changes this. States 2, 3,
            // 4 and 6 show the thumbnail, 5 hides it, and any other state leaves it as it is.
            switch (playState.ordinal()) {
                case 2:
                case 3:
                case 4:
                case 6:
                    binding.thumbnail.setVisibility(0);
                    u(0.0F);
                    break;
                case 5:
                    binding.thumbnail.setVisibility(8);
                    u(0.0F);
                    break;
                default:
                    break;
            }
        }

        @Override
        public String i() {
            // Never returns null; a missing URL becomes an empty string.
            return playUrl == null ? "" : playUrl;
        }

        @Override
        public h2.c_2 h() {
            return arviConfig;
        }
    }
}
