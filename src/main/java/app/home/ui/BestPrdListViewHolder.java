/*
 * Shows a horizontally scrolling strip of product cards for one row of a larger list. bind keeps
 * the row's product list in items and hands it to the inner ListAdapter, which diffs products by
 * goods number. The inner adapter reads items back through the outer instance when a like icon is
 * tapped. A like tap flips the flag on the matching product, then notifies the adapter with a
 * Boolean payload so only the pick icon is redrawn rather than the whole card. Tapping a card logs
 * an event and opens the product detail using the link URL saved at bind time.
 */
package app.home.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewBestTabPrdMiddleItemBinding;
import com.si.simembers.databinding.ViewBestViewKeywordPrdListModuleBinding;
import com.si.simembers.model.best.BestPrdItem;
import com.si.simembers.ui.main.ModuleData;

import kotlin.collections.CollectionsKt;
import ui.GoodsNavigator;
import app.ui.PriceFormat;

import java.util.List;
import java.util.Objects;

public final class BestPrdListViewHolder extends BaseLiveViewHolder {

  public final ViewBestViewKeywordPrdListModuleBinding binding;
  public int position;
  /**
   * The list last given to bind. The like handler searches it by goods number, so it must be the
   * list the inner adapter displays for its index to line up with the adapter position.
   */
  public List<BestPrdItem> items;

  public BestPrdListViewHolder(
      ViewBestViewKeywordPrdListModuleBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    RecyclerView recyclerView = binding.recyclerView;
    // Installs the layout manager, an empty adapter and the spacing right away, so bind normally
    // only has to submit a list.
    setupRecyclerView(recyclerView, null);
  }

  @Override
  public void bind(Object data, int position) {
    ModuleData.BestViewKeywordPrdData prdData;
    if (data instanceof ModuleData.BestViewKeywordPrdData) {
      prdData = (ModuleData.BestViewKeywordPrdData) data;
    } else {
      prdData = null;
    }
    if (prdData == null) {
      return;
    }

    this.position = getBindingAdapterPosition();
    this.items = prdData.getPrdList();

    // RecyclerView의 Adapter를 가져옴.
    RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
    // 기존 Adapter가 있으면 리스트만 갱신
    BestPrdAdapter listAdapter =
        adapter instanceof BestPrdAdapter ? (BestPrdAdapter) adapter : null;
    boolean submitted = false;
    // Reusing the adapter lets DiffUtil compare the new list with the old one, so a recycled row
    // updates only the cards that really changed instead of rebuilding all of them.
    if (listAdapter != null) {
      listAdapter.submitList(items);
      submitted = true;
    }

    if (!submitted) {
      // 어댑터가 없으면 새로 생성.
      RecyclerView recyclerView = binding.recyclerView;
      // Reached only when the RecyclerView holds no BestPrdAdapter; builds a new adapter seeded
      // with the list.
      setupRecyclerView(recyclerView, items);
    }
  }

  /**
   * RecyclerView를 설정하고 최초 데이터를 로딩하는 메소드.
   * <p>
   * 이 메소드는 RecyclerView에 LayoutManager 및 Adapter를 설정하고,
   * 아이템 간 간격을 지정한 후 해당 페이지의 데이터를 초기 로딩합니다.
   * <p>
   *
   * @param dataList 표시할 아이템 데이터 리스트. null이거나 비어 있으면 빈 리스트로 설정됩니다.
   */
  public final void setupRecyclerView(@NonNull RecyclerView recyclerView,
      @Nullable List<BestPrdItem> dataList) {

    // 가로 스크롤 LayoutManager
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(/* context= */ itemView.getContext(),
            /* orientation= */ 0,
            false);
    // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
    recyclerView.setLayoutManager(layoutManager);

    // 어댑터 설정
    BestPrdAdapter adapter = new BestPrdAdapter();
    // A null or empty list submits nothing, leaving the new adapter with no items.
    if (dataList != null && !dataList.isEmpty()) {
      adapter.submitList(dataList);
    }
    recyclerView.setAdapter(adapter);

    // 간격 데코레이션은 한 번만 추가
    if (recyclerView.getItemDecorationCount() == 0) {
      // Converts dp to pixels with the system display metrics. At a density of 2.0, 24dp gives
      // 48px of padding and 15dp gives 30px of spacing, and the int cast drops any fraction.
      // Because the count check guards this block, calling setup again does not stack a second
      // spacing.
      int paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
      int spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, Resources.getSystem().getDisplayMetrics());
      recyclerView.addItemDecoration(new SpacingItemDecoration(spacingPx, paddingPx, paddingPx, 1));
    }
  }

  // DiffUtil 기반 상품 리스트 어댑터
  public final class BestPrdAdapter extends ListAdapter<BestPrdItem, BestPrdItemViewHolder> {

    public BestPrdAdapter() {
      super(new DiffUtil.ItemCallback<BestPrdItem>() {
        @Override
        public boolean areContentsTheSame(@NonNull BestPrdItem oldItem, @NonNull BestPrdItem newItem) {
          // Contents are compared with equals on the whole item, so any changed field makes
          // DiffUtil rebind the card or ask for a payload.
          return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull BestPrdItem oldItem, @NonNull BestPrdItem newItem) {
          // The same goods number means the same product, even if other fields changed.
          return Objects.equals(oldItem.getGoodsNo(), newItem.getGoodsNo());
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull BestPrdItem oldItem, @NonNull BestPrdItem newItem) {
          // A payload is produced only when the like flag differs and every other compared field
          // matches.
          boolean onlyLike = oldItem.getLikeYn() != newItem.getLikeYn()
              && Objects.equals(oldItem.getLinkUrl(), newItem.getLinkUrl())
              && Objects.equals(oldItem.getImgPath(), newItem.getImgPath())
              && Objects.equals(oldItem.getBrandNm(), newItem.getBrandNm())
              && Objects.equals(oldItem.getGoodsNm(), newItem.getGoodsNm())
              && oldItem.getCustSalePrc() == newItem.getCustSalePrc()
              && oldItem.getDcRate() == newItem.getDcRate();
          // Example: old like false and new like true, with the same price and text, gives payload
          // true, which the payload overload turns into a pick-icon swap. If the price also
          // changed, null is returned and the card is rebound in full.
          return onlyLike ? newItem.getLikeYn() : null;
        }
      });
    }

    @NonNull
    @Override
    public BestPrdItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      ViewBestTabPrdMiddleItemBinding binding =
          ViewBestTabPrdMiddleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
              false);
      return new BestPrdItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BestPrdItemViewHolder holder, int position) {
      // getOrNull makes an out-of-range position bind as an empty card: no link, no text, price 0,
      // no discount label and an unpicked icon.
      BestPrdItem item = CollectionsKt.getOrNull(getCurrentList(), position);
      // Kept on the holder so its click listener opens the product bound last.
      holder.linkUrl = item == null ? null : item.getLinkUrl();
      ViewBestTabPrdMiddleItemBinding binding = holder.binding;
      BestPrdListViewHolder owner = BestPrdListViewHolder.this;

      RequestBuilder<Drawable> request = Glide.with(holder.itemView.getContext())
          .load(item == null ? null : item.getImgPath())
          .placeholder(R.drawable.placeholder_1x1);

      ImageView target = binding.prdImg;
      // The custom target receives the loaded drawable instead of Glide writing it to the view
      // directly.
      request.into(new DimmedProductImageTarget(holder, target));

      binding.brandNm.setText(item == null ? null : item.getBrandNm());
      binding.prdNm.setText(item == null ? null : item.getGoodsNm());
      TextView price = binding.price;
      PriceFormat priceFormat = PriceFormat.instance;
      PriceTextBinder.setPriceText(item == null ? 0 : item.getCustSalePrc(), price);
      // The discount label shows only for a positive rate. Zero or a negative rate hides it and,
      // being GONE, frees its space.
      if (item != null && item.getDcRate() > 0) {
        binding.dcRate.setVisibility(View.VISIBLE);
        binding.dcRate.setText(String.valueOf(PriceFormat.formatPercent(item.getDcRate())));

      } else {
        binding.dcRate.setVisibility(View.GONE);
      }
      boolean isLike = item != null && item.getLikeYn();
      holder.binding.pick.setImageResource(
          isLike ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
      // The listener captures this bind's item; the new state is the opposite of that item's flag
      // at tap time.
      binding.pick.setOnClickListener(v -> {
        if (item != null) {
          boolean liked = !item.getLikeYn();
          if (owner.items != null) {
            // The index in the outer items list is used as the adapter position, so this assumes
            // both lists hold the products in the same order.
            int index = CollectionsKt.indexOfFirst(owner.items,
                candidate -> Objects.equals(candidate.getGoodsNo(), item.getGoodsNo()));
            if (index != -1) {
              BestPrdItem targetItem = owner.items.get(index);
              if (targetItem != null) {
                targetItem.setLikeYn(liked);
                // The Boolean payload reaches the three-argument onBindViewHolder, which only
                // swaps the pick icon.
                notifyItemChanged(index, liked);
              }
            }
          }
          // Also updates the captured item, so a second tap on this card reads the new state. If
          // no match is found in items, only this step runs and the icon is not redrawn.
          item.setLikeYn(liked);
        }
      });
    }

    @Override
    public void onBindViewHolder(@NonNull BestPrdItemViewHolder holder, int position,
        @NonNull List<Object> payloads) {
      // No payload means a full rebind; the base call delegates to the two-argument method.
      if (payloads.isEmpty()) {
        super.onBindViewHolder(holder, position, payloads);
        return;
      }

      for (Object payload : payloads) {
        if (payload instanceof Boolean) {
          boolean liked = (Boolean) payload;
          holder.binding.pick.setImageResource(liked ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
        } else {
          super.onBindViewHolder(holder, position, payloads); // fallback
        }
      }
    }

  }

  /**
   * Inner, non-static class; its click handler needs only linkUrl and the item view's context.
   */
  public final class BestPrdItemViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ViewBestTabPrdMiddleItemBinding binding;
    public String linkUrl;

    public BestPrdItemViewHolder(ViewBestTabPrdMiddleItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      itemView.setOnClickListener(v -> {
        ThisEvent.INSTANCE.pushPickBestBoardList();
        // The context is cast to AppCompatActivity, so the list must be hosted in one or the click
        // throws ClassCastException.
        GoodsNavigator.INSTANCE.pushGoodsDetail(
            (AppCompatActivity) BestPrdItemViewHolder.this.itemView.getContext(), linkUrl);
      });
    }
  }
}
