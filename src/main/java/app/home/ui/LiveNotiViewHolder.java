/*
 * Shows a paged list of live notification items inside a home-screen module. The outer holder owns
 * a ViewPager2 whose LiveNotiAdapter diffs Noti items by reservation number and binds each page
 * through LiveNotiItemViewHolder. bind() stores the module's list and its own adapter position,
 * which each item's bell click reads later. A page indicator follows page changes and is shown
 * only for lists with more than one item. When an item changes only in its notification-request
 * flag, the diff emits a Boolean payload, and the partial bind then swaps just the bell icon.
 */
package app.home.ui;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewLiveNotiListBinding;
import com.si.simembers.databinding.ViewLiveNotiListItemBinding;
import com.si.simembers.model.live.GoodsInfo;
import com.si.simembers.model.live.Noti;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.SivProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ui.PriceFormat;
import app.ui.UiUtilsKt;

public final class LiveNotiViewHolder extends BaseLiveViewHolder {
  public final ViewLiveNotiListBinding binding;
  /**
   * notiList and selectedPosition are set in bind and read by each item's bell listener. A click
   * before the first bind finds no list and sends nothing.
   */
  public List<Noti> notiList;
  public int selectedPosition;

  public LiveNotiViewHolder(ViewLiveNotiListBinding binding) {
    super(binding.rootView);
    Intrinsics.checkNotNullExpressionValue(binding.rootView, "binding.root");
    this.binding = binding;
    ViewPager2 viewPager = binding.viewPager;
    // An adapter is attached here, so bind normally reuses it rather than building a new one.
    viewPager.setAdapter(new LiveNotiAdapter());

    ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        SivProgressIndicator indicator = LiveNotiViewHolder.this.binding.indicator;
        Intrinsics.checkNotNullExpressionValue(indicator, "");
        boolean visible;
        // The indicator tracks the page only while it is visible (0 is View.VISIBLE), and bind
        // hides it when the list has fewer than two items.
        if(indicator.getVisibility() == 0) {
          visible = true;
        } else {
          visible = false;
        }

        if(visible) {
          indicator.setIndicator(position);
        }

      }
    };
    viewPager.registerOnPageChangeCallback(pageChangeCallback);
  }

  @Override
  public void bind(Object data, int position) {
    Intrinsics.checkNotNullParameter(data, "data");
    ModuleData.LiveNotiListData liveNotiData;
    if(data instanceof ModuleData.LiveNotiListData) {
      liveNotiData = (ModuleData.LiveNotiListData)data;
    } else {
      liveNotiData = null;
    }

    if(liveNotiData != null) {
      // This module's own position in the outer list is sent as the first field of every alarm
      // event raised from this pager.
      this.selectedPosition = this.getBindingAdapterPosition();
      List<Noti> items = liveNotiData.getNotiList();
      this.notiList = items;
      ViewLiveNotiListBinding viewBinding = this.binding;
      RecyclerView.Adapter adapter = viewBinding.viewPager.getAdapter();
      LiveNotiAdapter notiAdapter;
      if(adapter instanceof LiveNotiAdapter) {
        notiAdapter = (LiveNotiAdapter)adapter;
      } else {
        notiAdapter = null;
      }

      // submitted stays null only when the pager has no LiveNotiAdapter; in that case a fresh
      // adapter is filled and attached.
      Unit submitted;
      if(notiAdapter == null) {
        submitted = null;
      } else {
        notiAdapter.submitList(items, (Runnable)null);
        submitted = Unit.INSTANCE;
      }

      if(submitted == null) {
        ViewPager2 viewPager = viewBinding.viewPager;
        LiveNotiAdapter newAdapter = new LiveNotiAdapter();
        newAdapter.submitList(items, (Runnable)null);
        viewPager.setAdapter(newAdapter);
      }

      SivProgressIndicator indicator = this.binding.indicator;
      // For a list of three items, the indicator gets size 3 and marks the pager's current page.
      // The visibility argument is 0 (VISIBLE) for more than one item, otherwise 8 (GONE).
      indicator.setItemSize(items.size());
      int currentItem = viewBinding.viewPager.getCurrentItem();
      indicator.setIndicator(currentItem);
      indicator.setVisibility(items.size() > 1 ? 0 : 8);
    }

  }

  public final class LiveNotiAdapter extends ListAdapter {
    public LiveNotiAdapter() {
      // Two items are the same notification when their reservation numbers match, and they have
      // the same contents when the Noti objects are equal.
      super(new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
          Noti oldItem = (Noti)oldObject;
          Noti newItem = (Noti)newObject;
          Intrinsics.checkNotNullParameter(oldItem, "oldItem");
          Intrinsics.checkNotNullParameter(newItem, "newItem");
          return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
          Noti oldItem = (Noti)oldObject;
          Noti newItem = (Noti)newObject;
          Intrinsics.checkNotNullParameter(oldItem, "oldItem");
          Intrinsics.checkNotNullParameter(newItem, "newItem");
          return Intrinsics.areEqual(oldItem.getReservNo(), newItem.getReservNo());
        }

        // A change of only the notification-request flag is sent as a partial update.
        @Override
        public Object getChangePayload(Object oldObject, Object newObject) {
          Noti oldItem = (Noti)oldObject;
          Noti newItem = (Noti)newObject;
          Intrinsics.checkNotNullParameter(oldItem, "oldItem");
          Intrinsics.checkNotNullParameter(newItem, "newItem");
          boolean restSame = Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())
             && Intrinsics.areEqual(oldItem.getBrandNm(), newItem.getBrandNm())
             && Intrinsics.areEqual(oldItem.getGoodsList(), newItem.getGoodsList())
             && Intrinsics.areEqual(oldItem.getDetailUrl(), newItem.getDetailUrl())
             && Intrinsics.areEqual(oldItem.getLinkUrl(), newItem.getLinkUrl())
             && Intrinsics.areEqual(oldItem.getCoverUrl(), newItem.getCoverUrl())
             && Intrinsics.areEqual(oldItem.getReservDateTxt(), newItem.getReservDateTxt())
             && Intrinsics.areEqual(oldItem.getDayOfWeek(), newItem.getDayOfWeek())
             && Intrinsics.areEqual(oldItem.getReservTimeNoTxt(), newItem.getReservTimeNoTxt());
          // The payload is the new flag as a Boolean only when all nine other compared fields are
          // equal and the flag differs. Any other change returns null, so the page gets a full
          // rebind.
          return restSame && oldItem.isNotiReq() != newItem.isNotiReq() ? Boolean.valueOf(newItem.isNotiReq()) : null;
        }
      });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LiveNotiItemViewHolder itemHolder = (LiveNotiItemViewHolder)holder;
      Intrinsics.checkNotNullParameter(itemHolder, "holder");
      // noti may be null; every read below is guarded, so a null entry binds placeholders and
      // hides its optional views.
      Noti noti = (Noti)this.getCurrentList().get(position);
      ViewLiveNotiListItemBinding itemBinding = itemHolder.binding;
      LiveNotiViewHolder outer = LiveNotiViewHolder.this;
      String detailUrl = null;
      itemHolder.linkUrl = noti == null ? null : noti.getLinkUrl();
      RequestBuilder coverRequest = (RequestBuilder)Glide.with(itemHolder.itemView.getContext()).load(noti == null ? null : noti.getCoverUrl()).placeholder(R.drawable.placeholder_2x3);
      ImageView image = itemBinding.image;
      coverRequest.into(new OverlayImageTarget(image));
      TextView notiDate = itemBinding.notiDate;
      // The date text is built as date plus weekday, a newline, then the time, so the time sits on
      // the second line.
      String origin = new StringBuilder()
         .append(noti == null ? null : noti.getReservDateTxt())
         .append(noti == null ? null : noti.getDayOfWeek())
         .append('\n')
         .append(noti == null ? null : noti.getReservTimeNoTxt())
         .toString();
      String changed = String.valueOf(noti == null ? null : noti.getReservTimeNoTxt());
      SpannableStringBuilder builder = new SpannableStringBuilder(origin);
      // The span range comes from findRange of the time text within the combined string. That
      // range is drawn at 28dp and bold, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
      kotlin.Pair range = UiUtilsKt.findRange(origin, changed);
      builder.setSpan(new AbsoluteSizeSpan(28, true), ((Number)range.getFirst()).intValue(), ((Number)range.getSecond()).intValue(), 33);
      builder.setSpan(new StyleSpan(1), ((Number)range.getFirst()).intValue(), ((Number)range.getSecond()).intValue(), 33);
      notiDate.setText(builder);
      boolean notiReq = noti != null && noti.isNotiReq();
      ImageView notiIcon = itemHolder.binding.notiIcon;
      int iconRes;
      if(notiReq) {
         iconRes = R.drawable.icon_live_noti_small_on;
      } else {
         iconRes = R.drawable.icon_live_noti_small_off;
      }

      notiIcon.setImageResource(iconRes);
      // The listener looks the item up in notiList by the holder's position at click time instead
      // of capturing noti, so it uses the list stored by the latest bind.
      itemBinding.notiIcon.setOnClickListener(v -> {
         // An alarm is sent only for a notification with a reservation number; a missing request
         // flag is sent as "N".
         Noti clicked = outer.notiList == null ? null : kotlin.collections.CollectionsKt.getOrNull(outer.notiList, itemHolder.getBindingAdapterPosition());
         if (clicked != null && clicked.getReservNo() != null) {
            app.ui.events.LiveEventBus.sendAlarm(new app.ui.events.AlarmEvent(outer.selectedPosition, itemHolder.getBindingAdapterPosition(), -1, clicked.getReservNo(), clicked.getNotiReqYn() == null ? "N" : clicked.getNotiReqYn()));
         }
      });
      TextView brandName = itemBinding.brandName;
      String brand = noti == null ? null : noti.getBrandNm();
      boolean empty;
      if(brand != null && brand.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      // Brand and title views collapse when their text is null or empty.
      if(empty) {
         brandName.setVisibility(View.GONE);
      } else {
         brandName.setVisibility(View.VISIBLE);
         brandName.setText(noti.getBrandNm());
      }

      TextView liveTitle = itemBinding.liveTitle;
      String title = noti == null ? null : noti.getTitle();
      if(title != null && title.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if(empty) {
         liveTitle.setVisibility(View.GONE);
      } else {
         liveTitle.setVisibility(View.VISIBLE);
         liveTitle.setText(noti.getTitle());
      }

      List<GoodsInfo> goodsList;
      GoodsInfo info;
      // Only the first goods entry is shown. A missing or empty goods list leaves info null, so no
      // product image loads and the price is set from 0.
      if(noti != null && (goodsList = noti.getGoodsList()) != null) {
         info = (GoodsInfo)kotlin.collections.CollectionsKt.getOrNull(goodsList, 0);
      } else {
         info = null;
      }

      RequestBuilder productRequest = (RequestBuilder)Glide.with(itemHolder.itemView.getContext()).load(info == null ? null : info.getImgPath()).placeholder(R.drawable.placeholder_1x1);
      ImageView productImage = itemBinding.productImage;
      productRequest.into(new DimmedItemImageTarget(itemHolder, productImage));
      itemBinding.productName.setText(info == null ? null : info.getGoodsNm());
      TextView price = itemBinding.price;
      PriceFormat priceFormat = PriceFormat.instance;
      PriceTextBinder.setPriceText(info == null ? 0 : info.getCustSalePrc(), price);
      String imgPath = info == null ? null : info.getImgPath();
      // The product image, name and price are shown when either an image path or a goods name is
      // present. All three are hidden only when both are empty.
      if(imgPath != null && imgPath.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      if(!empty) {
         itemBinding.productImage.setVisibility(View.VISIBLE);
         itemBinding.productName.setVisibility(View.VISIBLE);
         itemBinding.price.setVisibility(View.VISIBLE);
      } else {
         String goodsName = info == null ? null : info.getGoodsNm();
         if(goodsName != null && goodsName.length() != 0) {
            empty = false;
         } else {
            empty = true;
         }

         if(empty) {
            itemBinding.productImage.setVisibility(View.GONE);
            itemBinding.productName.setVisibility(View.GONE);
            itemBinding.price.setVisibility(View.GONE);
         } else {
            itemBinding.productImage.setVisibility(View.VISIBLE);
            itemBinding.productName.setVisibility(View.VISIBLE);
            itemBinding.price.setVisibility(View.VISIBLE);
         }
      }

      // The detail URL is kept on the holder for its click listeners, and the more box is hidden
      // when that URL is null or empty.
      itemHolder.detailUrl = noti == null ? null : noti.getDetailUrl();
      FrameLayout notiMoreBox = itemBinding.notiMoreBox;
      if(noti != null) {
         detailUrl = noti.getDetailUrl();
      }

      if(detailUrl != null && detailUrl.length() != 0) {
         empty = false;
      } else {
         empty = true;
      }

      int moreVisibility;
      if(empty) {
         moreVisibility = 8;
      } else {
         moreVisibility = 0;
      }

      notiMoreBox.setVisibility(moreVisibility);
      // The discount label appears only for a rate above 0; a rate of 0 or less hides it.
      if(info != null && info.getDcRate() > 0) {
         itemBinding.dcRate.setVisibility(View.VISIBLE);
         itemBinding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(Integer.valueOf(info.getDcRate()))));
      } else {
         itemBinding.dcRate.setVisibility(View.GONE);
      }

   }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         LiveNotiViewHolder outer = LiveNotiViewHolder.this;
         // attachToRoot is false because the pager adds the page view to its parent itself.
         ViewLiveNotiListItemBinding itemBinding = ViewLiveNotiListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(\n               …  false\n                )");
         return outer.new LiveNotiItemViewHolder(itemBinding);
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
         LiveNotiItemViewHolder itemHolder = (LiveNotiItemViewHolder)holder;
         Intrinsics.checkNotNullParameter(itemHolder, "holder");
         Intrinsics.checkNotNullParameter(payloads, "payloads");
         // An empty payload list means a full bind, which the base class routes to the
         // two-argument onBindViewHolder.
         if(payloads.isEmpty()) {
            super.onBindViewHolder(itemHolder, position, payloads);
         } else {
            ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(payloads, 10));
            for(Object payload : payloads) {
               // A Boolean payload only swaps the bell icon, so when several flags are queued the
               // icon ends on the last one. Any other payload falls back to a full bind.
               if(payload instanceof Boolean) {
                  boolean notiReq = (Boolean)payload;
                  itemHolder.binding.notiIcon.setImageResource(notiReq ? R.drawable.icon_live_noti_small_on
                        : R.drawable.icon_live_noti_small_off);
               } else {
                  super.onBindViewHolder(itemHolder, position, payloads);
               }
               results.add(Unit.INSTANCE);
            }
         }
      }
   }

   /**
    * Keeps the item binding plus the link and detail URLs set during binding. The cover image and
    * the more button each get a TrackClickListener, told apart by the codes 0 and 1.
    */
   public final class LiveNotiItemViewHolder extends RecyclerView.ViewHolder {
      public static final int DEFAULT_STATE = 0;
      public final ViewLiveNotiListItemBinding binding;
      public String detailUrl;
      public String linkUrl;

      public LiveNotiItemViewHolder(ViewLiveNotiListItemBinding binding) {
         super(binding.rootView);
         Intrinsics.checkNotNullParameter(LiveNotiViewHolder.this, "this$0");
         this.binding = binding;
         binding.image.setOnClickListener(new TrackClickListener(this, 0));
         binding.notiMore.setOnClickListener(new TrackClickListener(this, 1));
      }
   }
}
