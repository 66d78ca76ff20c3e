package com.si.simembers.ui.main.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveHotReplayBinding;
import com.si.simembers.databinding.ViewLiveHotReplayItemBinding;
import com.si.simembers.model.live.HotReplay;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.HorizontalPlayableRecyclerView;

import app.home.ui.BaseLiveViewHolder;
import app.home.ui.LiveReplayClickListener2;
import app.home.ui.PriceTextBinder;
import home.SpacingItemDecoration;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal strip of replay cards inside one row. Playback is stopped on pause or destroy of the
 * lifecycle owner, on disappearing and on live stop, and started only from onLivePlay.
 */
public final class LiveHotReplayViewHolder extends BaseLiveViewHolder {
    public LiveHotReplayViewHolder(ViewLiveHotReplayBinding binding, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.binding = binding;

        // The observer is never removed, so it lives as long as the owner's lifecycle and keeps
        // this holder's binding reachable.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                switch (event) {
                    case ON_PAUSE:
                    case ON_DESTROY:
                        binding.recyclerView.A0();
                    default:
                        break;
                }
            }
        });
    }

    public final ViewLiveHotReplayBinding binding;

    @Override
    public void bind(Object data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Data of any other type is ignored and the views keep whatever an earlier bind put in
        // them.
        ModuleData.LiveHotReplayData rawData = data instanceof ModuleData.LiveHotReplayData ? (ModuleData.LiveHotReplayData) data : null;
        if (rawData != null) {
            HotReplay replay = rawData.hotReplay;
            ViewLiveHotReplayBinding binding = this.binding;
            binding.title.setText(replay.getTitle());
            HorizontalPlayableRecyclerView recyclerView = binding.recyclerView;
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAutoplayEnabled(true);
            // A fresh config is built on every bind and handed to every item holder the new
            // adapter creates.
            h2.c_2.b_2 builder = new h2.c_2.b_2();
            builder.d = n2.d_2.d(itemView.getContext());
            h2.c_2 config = builder.a();
            recyclerView.setAutoplayMode(o2.c_2.MULTIPLE_SIMULTANEOUSLY);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            List<HotReplay.HotReplayItem> items = replay.getList();
            // A new adapter replaces the old one on each bind, so every card is rebound from the
            // current list.
            recyclerView.setAdapter(new HotReplayAdapter(items, config));

            // Bind runs again each time this holder is recycled. Without the count check a further
            // decoration would be added every time and the gaps would keep growing.
            if (recyclerView.getItemDecorationCount() == 0) {
                // Sizes use the system display density and are truncated to ints. At density
                // 2.625: 24 dp gives 63 px and 8 dp gives 21 px.
                final int left = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
                final int right = (int) (24 * Resources.getSystem().getDisplayMetrics().density);
                int spacing = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, left, right, 1));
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
        binding.recyclerView.A0();
    }

    public final class HotReplayAdapter extends RecyclerView.Adapter {
        public HotReplayAdapter(List<HotReplay.HotReplayItem> items, h2.c_2 config) {
            this.items = items;
            this.config = config;
        }

        public final List<HotReplay.HotReplayItem> items;
        public final h2.c_2 config;

        @Override
        public int getItemCount() {
            // A null list counts as zero cards.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            HotReplayItemViewHolder holder = (HotReplayItemViewHolder) viewHolder;

            // getOrNull yields null for an out-of-range position. Every field below then falls
            // back to null text or a 0 count.
            HotReplay.HotReplayItem item = items == null ? null : CollectionsKt.getOrNull(items, position);
            ViewLiveHotReplayItemBinding binding = holder.binding;

            holder.linkUrl = item == null ? null : item.getLinkUrl();

            binding.videoTime.setText(item == null ? null : item.getDuration());
            Glide.with(holder.itemView.getContext()).load(item == null ? null : item.getCoverUrl()).placeholder(R.drawable.placeholder_2x3).into(binding.thumbnail);

            holder.playUrl = item == null ? null : item.getPlayUrl();

            RequestBuilder<Drawable> constantBuilder = Glide.with(holder.itemView.getContext()).load(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getImgPath()).placeholder(R.drawable.placeholder_1x1);
            constantBuilder.into(new LiveHotReplayImageTarget(holder, binding.prdImg));

            binding.prdNm.setText(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getGoodsNm());
            // A missing item or goods entry shows a price of 0, not an empty field.
            PriceTextBinder.setPriceText(item == null ? 0 : item.getGoodsInfo() == null ? 0 : item.getGoodsInfo().getCustSalePrc(), binding.price);

            // The product block shows only when goodsDispYn is exactly "Y" and the goods entry has
            // a non-empty image path or name. Otherwise it is GONE.
            binding.prdGroup.setVisibility("Y".equals(item == null ? null : item.getGoodsDispYn()) && (!TextUtils.isEmpty(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getImgPath()) || !TextUtils.isEmpty(item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getGoodsNm())) ? View.VISIBLE : View.GONE);
            holder.goodsLinkUrl = item == null ? null : item.getGoodsInfo() == null ? null : item.getGoodsInfo().getLinkUrl();
            binding.replayTitle.setText(item == null ? null : item.getTitle());
            PriceTextBinder.setPriceText(item == null ? 0 : item.getViewCnt(), binding.viewCount);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return new HotReplayItemViewHolder(
                    ViewLiveHotReplayItemBinding.inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    ),
                    parent,
                    config
            );
        }

    }

    public final class HotReplayItemViewHolder extends o2.b_2 {
        public HotReplayItemViewHolder(ViewLiveHotReplayItemBinding binding, ViewGroup parent, h2.c_2 arviConfig) {
            super(parent, binding.getRoot());
            Intrinsics.checkNotNullParameter(arviConfig, "arviConfig");
            this.binding = binding;
            this.config = arviConfig;

            // The second argument is 0 for the whole card and 1 for the product block.
            itemView.setOnClickListener(new LiveReplayClickListener2(this, 0));
            binding.prdGroup.setOnClickListener(new LiveReplayClickListener2(this, 1));
        }

        public final h2.c_2 config;
        public final ViewLiveHotReplayItemBinding binding;

        public String linkUrl;
        public String playUrl;
        public String goodsLinkUrl;

        @Override
        public h2.c_2 h() {
            return config;
        }

        @Override
        public boolean r() {
            return true;
        }

        @Override
        public String i() {
            // Null becomes an empty string, so callers never receive null.
            return playUrl == null ? "" : playUrl;
        }

        @Override
        public void s(o2.e_2 state) {
            // the thumbnail is hidden only in state 5 and shown again in states 2-4 and 6
            switch (state.ordinal()) {
                case 2:
                case 3:
                case 4:
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    u(0);
                    break;
                case 5:
                    binding.thumbnail.setVisibility(View.GONE);
                    u(0);
                    break;
                case 6:
                    binding.thumbnail.setVisibility(View.VISIBLE);
                    u(0);
                    break;
                default:
                    break;
            }
        }
    }
}
