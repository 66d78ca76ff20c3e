/*
 * Renders event categories as wrapping rows of tappable tab chips and remembers which category is
 * selected. Each successful bind builds a fresh flex layout manager and adapter, submits the
 * category list, and records in selectedCategory the first category flagged as selected. Tab
 * clicks report the clicked adapter position to a SelectedItemUpdater built with this holder, the
 * list and a mutable reference to it. The icon layer gets its own listener, built with this
 * holder. The diff callback treats categories with the same category number as the same tab.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.card.MaterialCardView;
import com.si.simembers.databinding.ViewBestPopularCategoryTabExpandedItemBinding;
import com.si.simembers.databinding.ViewEventCategoryTabExpandModuleBinding;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.ui.main.viewholder.FlexboxRowLayoutManager;

import eventfilter.DispCtg;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Objects;

/**
 * 이벤트 전용 카테고리 탭을 표시하는 뷰홀더입니다.
 * <p>
 * 각 탭은 Flexbox 레이아웃의 RecyclerView로 구성되며, 탭 클릭 시 콜백을 통해 클릭 위치를 전달합니다.
 * </p>
 *
 * <p>요구사항:</p>
 * <ul>
 *   <li>이벤트 전용 데이터 클래스(EventCategoryTabExpandData)를 사용해야 합니다.</li>
 * </ul>
 *
 * @see ModuleData.EventCategoryTabExpandData
 * @see eventfilter.DispCtg
 */
public final class EventCategoryTabViewHolder extends BaseLiveViewHolder {

  public static final int VIEW_TYPE = 0;

  public final ViewEventCategoryTabExpandModuleBinding binding;
  /**
   * The first selected category from the last bind, or null if none was flagged. It stays as
   * before when bind gets other data.
   */
  public DispCtg selectedCategory;

  /**
   * 이벤트 카테고리 탭 뷰홀더 생성자
   * @param binding ViewEventCategoryTabExpandModuleBinding 인스턴스
   */
  public EventCategoryTabViewHolder(ViewEventCategoryTabExpandModuleBinding binding) {
    super(binding.getRoot());
    this.binding = binding;

    // Registered once here; the listener gets the holder itself, so it sees whatever
    // selectedCategory and binding hold at tap time.
    binding.iconLayer.setOnClickListener(new EventCategoryExpandClickListener(this));
  }

  /**
   * 이벤트 카테고리 탭 뷰를 바인딩합니다.
   * <p></p>
   * @param data ModuleData.EventCategoryTabExpandData 요구됨 이벤트 전용 데이터
   * @param position 리스트 내 포지션
   */
  @Override
  public void bind(Object data, int position) {

    ModuleData.EventCategoryTabExpandData items;

    if (data instanceof ModuleData.EventCategoryTabExpandData) {
      items = (ModuleData.EventCategoryTabExpandData) data;
    } else {
      items = null;
    }

    if (items != null) {

      List<DispCtg> categories = items.getData();

      // Passes only for a non-null list, since instanceof is false for null; a null list leaves
      // the earlier tabs in place.
      if (categories instanceof List) {
        // The list goes into a mutable holder, which is given to the updater together with the
        // list itself.
        Ref.ObjectRef<List<DispCtg>> categoriesRef = new Ref.ObjectRef<>();
        categoriesRef.element = categories;

        RecyclerView recyclerView = binding.recyclerView;
        Context context = itemView.getContext();
        // A new layout manager and adapter are built on every bind, so no state from an earlier
        // adapter carries over.
        FlexboxLayoutManager manager = new FlexboxRowLayoutManager(context);
        // Rows wrap when full and start at the leading edge, so four short tabs may fill one row
        // while a fifth begins the next.
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);

        SelectedItemUpdater updater = new SelectedItemUpdater(this, categories, categoriesRef);
        CategoryTabAdapter adapter = new CategoryTabAdapter(updater);
        adapter.submitList(categoriesRef.element);
        recyclerView.setAdapter(adapter);

        // 선택된 카테고리를 찾아 저장 (없으면 null)
        DispCtg selected = null;
        // Only the first match is kept: with categories A, B (selected) and C (selected), B is
        // stored.
        for (DispCtg category : categories) {
          if (category.selected) {
            selected = category;
            break;
          }
        }
        selectedCategory = selected;

      }
    }

  }

  /**
   * Inner class of the holder; the click callback is its only link back to selection handling.
   */
  public final class CategoryTabAdapter extends ListAdapter<DispCtg, CategoryTabAdapter.CategoryTabItemViewHolder> {

    public final Function1<Integer, Unit> onCategoryClick;

    public CategoryTabAdapter(@NonNull Function1<Integer, Unit> onCategoryClick) {
      super(new CategoryTabDiffCallback());
      this.onCategoryClick = onCategoryClick;
    }

    @Override
    @NonNull public CategoryTabAdapter.CategoryTabItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      ViewBestPopularCategoryTabExpandedItemBinding binding = ViewBestPopularCategoryTabExpandedItemBinding.inflate(
          LayoutInflater.from(
              parent.getContext()
          ), parent, false
      );
      return new CategoryTabItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryTabItemViewHolder holder, int position) {
      List<DispCtg> moduleItems = getCurrentList();
      // A position past the end yields null, which is drawn as an unselected tab with no text.
      DispCtg item = CollectionsKt.getOrNull(moduleItems, position);
      ViewBestPopularCategoryTabExpandedItemBinding b = holder.binding;
      boolean isSelected = item != null && item.selected;
      TextView tab = b.txt;
      // Selected and unselected tabs swap text, fill and border colors together, so these three
      // calls must stay in step.
      tab.setTextColor(Color.parseColor(isSelected ? "#ffffff" : "#000000"));
      tab.setText(item != null ? item.categoryName : null);
      MaterialCardView layout = b.tabContainer;
      layout.setCardBackgroundColor(Color.parseColor(isSelected ? "#131922" : "#ffffff"));
      layout.setStrokeColor(Color.parseColor(isSelected ? "#131922" : "#e0e0e0"));

    }

    public final class CategoryTabItemViewHolder extends RecyclerView.ViewHolder {

      public static final int VIEW_TYPE = 0;
      public final ViewBestPopularCategoryTabExpandedItemBinding binding;

      public CategoryTabItemViewHolder(ViewBestPopularCategoryTabExpandedItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // 클릭한 탭의 위치를 콜백으로 전달
        itemView.setOnClickListener(v -> onCategoryClick.invoke(getBindingAdapterPosition()));
      }

    }
  }

  public final class CategoryTabDiffCallback extends DiffUtil.ItemCallback<DispCtg> {

    @Override
    public boolean areContentsTheSame(@NonNull DispCtg oldItem, @NonNull DispCtg newItem) {
      // Any difference under DispCtg's equals causes that tab to be rebound.
      return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull DispCtg oldItem, @NonNull DispCtg newItem) {
      // Tabs match by category number, so a renamed or reselected category still counts as the
      // same tab.
      return Objects.equals(oldItem.categoryNo, newItem.categoryNo);
    }
  }

}
