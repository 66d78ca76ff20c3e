/*
 * Binds a new-arrival module: a horizontal strip of brand tabs, a product list for the selected
 * tab, a ViewFlipper with one brand image per tab, and the selected tab's link. bind finds the
 * selected tab (the first with isSelected, else index 0), feeds the tab and product adapters
 * created in the constructor, rebuilds the flipper images and shows the child at that index.
 * TabAdapter holds onTabSelected as its callback and gives each tab row an IndexedClickListener
 * with the adapter and row position. onTabSelected copies the tab list, moves the selected flag,
 * resubmits the copy to the tab adapter and passes it to BrandTabUpdater.
 */
package app.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewEmptyBinding;
import com.si.simembers.databinding.ViewNewArrivalModuleBinding;
import com.si.simembers.databinding.ViewPrdItemHorizontalBinding;
import com.si.simembers.databinding.ViewTabModuleItemBinding;
import com.si.simembers.model.Product;
import com.si.simembers.model.home.BrandTab;
import com.si.simembers.model.home.NewArrival;
import com.si.simembers.ui.main.ModuleData;
import com.si.simembers.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class NewArrivalViewHolder extends BaseLiveViewHolder {

    public final ViewNewArrivalModuleBinding binding;
    /**
     * Module data from the last successful bind; onTabSelected reads its tab list and does nothing
     * while it is null.
     */
    public NewArrival newArrival;
    /**
     * Taken from getBindingAdapterPosition in bind, not from the position argument, so it can be
     * RecyclerView.NO_POSITION (-1) when the holder is not attached to an adapter.
     */
    public int position;
    /**
     * Link of the selected tab as of the last bind; null when there are no tabs or the index falls
     * outside the list.
     */
    public String linkUrl;
    /** The tab whose products the list shows, for the pick it posts. */
    public int selectedTabIndex;
    /**
     * Fallback tab index used in bind and onTabSelected when no tab reports isSelected;
     * setupProductList uses a literal 0 for the same case.
     */
    private static final int defaultIndex = 0;

    public final Function1<Integer, Unit> onTabSelected;
    /**
     * Both listeners clear the flipper's in or out animation once it ends, so the next flip runs
     * without animation unless one is set again.
     */
    public final Animation.AnimationListener inAnimationListener;
    public final Animation.AnimationListener outAnimationListener;

    public NewArrivalViewHolder(ViewNewArrivalModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // Assigned before setupTabList runs below, because that call hands this final field to
        // TabAdapter; calling it earlier would give the adapter a null callback.
        onTabSelected = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer index) {
                // Unboxing the Integer argument means a null index throws NullPointerException
                // here.
                int targetIndex = index;

                if (newArrival != null) {
                    List<BrandTab> tabList = newArrival.getTabList();

                    if (tabList != null) {
                        List<BrandTab> localTabList = tabList;
                        // Created up front with the clicked index, but invoked only in step 5, so
                        // the early return below skips it.
                        BrandTabUpdater updaterCallback = new BrandTabUpdater(NewArrivalViewHolder.this, targetIndex);

                        // 각 탭을 복사한 새 목록 생성
                        List<BrandTab> copyOfTabList = new ArrayList<>();
                        // Flags are changed on these copies rather than on the tabs the tab
                        // adapter currently holds, so DiffUtil's equals check can see that old and
                        // new rows differ.
                        for (BrandTab brandTab : localTabList) {
                            copyOfTabList.add(brandTab.copy());
                        }

                        // 1. 현재 선택된 패널 (이전 패널) 인덱스 찾기
                        int previousIndex = -1;
                        // Only the first flagged tab counts as previous; later flagged tabs keep
                        // their flag.
                        for (int i = 0; i < copyOfTabList.size(); i++) {
                            if (copyOfTabList.get(i).isSelected()) {
                                previousIndex = i;
                                break;
                            }
                        }

                        // 2. 선택된 패널이 없으면 기본 패널을 이전 패널로 보고, 이전 패널과 갱신할 패널이 같을 경우 중단
                        if (previousIndex == -1) {
                            previousIndex = defaultIndex;
                        }
                        // Example: no tab flagged and a click on index 0 gives previous 0 and
                        // target 0, so nothing is submitted, scrolled or passed on.
                        if (previousIndex == targetIndex) {
                            return Unit.INSTANCE; // 변경 없음. 조기 종료
                        }

                        // 3. 상태 업데이트 (변형 금지: 복사본을 변경)
                        BrandTab previousTab = CollectionsKt.getOrNull(copyOfTabList, previousIndex);
                        BrandTab targetTab = CollectionsKt.getOrNull(copyOfTabList, targetIndex);

                        if (previousTab != null) {
                            previousTab.setSelected(false);
                        }
                        if (targetTab != null) {
                            targetTab.setSelected(true);
                        }

                        // 4. UI 및 데이터 업데이트
                        RecyclerView tab = binding.tab;

                        RecyclerView.Adapter adapter = tab.getAdapter();

                        TabAdapter tabAdapter = null;
                        // The RecyclerView may hold any adapter; only a TabAdapter receives the
                        // updated copy.
                        if(adapter instanceof TabAdapter) {
                            tabAdapter = (TabAdapter) adapter;
                        };

                        if(tabAdapter != null) {
                            tabAdapter.submitList(copyOfTabList);
                        };

                        // Scrolls the strip so the tapped tab is in view.
                        tab.scrollToPosition(targetIndex);

                        // 5. 변경된 탭 목록을 콜백에 전달
                        updaterCallback.invoke(copyOfTabList);
                    }
                }
                return Unit.INSTANCE;
            }
        };

        // The brand image flipper's clicks go to an ItemClickListener built with this holder.
        binding.brandImg.setOnClickListener(new ItemClickListener(this));

        RecyclerView tabRecyclerView = binding.tab;
        // Both lists start with empty adapters; bind later submits data to these adapters or
        // replaces them.
        setupTabList(tabRecyclerView, null);

        RecyclerView recyclerView = binding.recyclerView;
        setupProductList(recyclerView, null);

        inAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.brandImg.setInAnimation(null);
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };

        outAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.brandImg.setOutAnimation(null);
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }

    @Override
    public void bind(Object data, int position) {
        if (!(data instanceof ModuleData.NewArrivalModule)) {
            return;
        }

        ModuleData.NewArrivalModule newArrivalModuleData = data instanceof ModuleData.NewArrivalModule
                ? (ModuleData.NewArrivalModule) data
                : null;
        if (newArrivalModuleData == null) return;

        // Recorded before reading the module so it matches the binding that follows.
        this.position = getBindingAdapterPosition();

        // getNewArrival must not return null, since getTitle is called on it below without a
        // check.
        this.newArrival = newArrivalModuleData.getNewArrival();
        NewArrival newArrival = newArrivalModuleData.getNewArrival();

        // title 바인딩 - 타이틀 정보 없을 시 비가시화
        binding.title.setText(newArrival.getTitle());

        // An empty title hides the view the same way a null one does.
        boolean isTitleNullOrLen0 = newArrival.getTitle() == null || newArrival.getTitle().length() == 0;
        binding.title.setVisibility(isTitleNullOrLen0 ? View.GONE : View.VISIBLE);

        // 탭 정보
        List<BrandTab> tabList = newArrival.getTabList();

        int selectedTabIndex = -1;

        // 선택된 탭
        if(tabList != null) {
            // Example: flags false, true, true give index 1, since the loop stops at the first
            // match.
            for(int i=0;i < tabList.size(); i++) {
                BrandTab b = tabList.get(i);
                if(b.isSelected()) {
                    selectedTabIndex = i;
                    break;
                }
            }
        };

        // A null list, an empty list or one with no flags all fall back to index 0.
        if(selectedTabIndex == -1) {
            selectedTabIndex = defaultIndex;
        };
        this.selectedTabIndex = selectedTabIndex;

        // 1. 탭
        RecyclerView tab = binding.tab;
        RecyclerView.Adapter adapter = tab.getAdapter();

        TabAdapter tabAdapter = null;
        if(adapter instanceof TabAdapter) {
            tabAdapter = (TabAdapter) adapter;
        };

        // The constructor installs a TabAdapter, so normally the list is only submitted; otherwise
        // a new adapter is built with the list.
        if (tabAdapter != null) {
            tabAdapter.submitList(newArrival.getTabList());
        } else {
            RecyclerView tabRecyclerView = binding.tab;
            setupTabList(tabRecyclerView, newArrival.getTabList());
        }

        // Runs even with no tabs, scrolling to index 0.
        tab.scrollToPosition(selectedTabIndex);

        // 2. 상품 정보
        RecyclerView recyclerView = binding.recyclerView;

        RecyclerView.Adapter orig = recyclerView.getAdapter();
        ProductAdapter productAdapter = null;
        if(orig instanceof ProductAdapter) {
            productAdapter = (ProductAdapter) orig;
        };

        if (productAdapter != null) {
            // products stays null when there are no tabs or the index is outside the list, and
            // submitList(null) then empties the product list.
            List<Product> products = null;
            if(newArrival.getTabList() != null) {
                BrandTab selectedTab = CollectionsKt.getOrNull(newArrival.getTabList(), selectedTabIndex);
                if(selectedTab != null) {
                    products = selectedTab.getList();
                }
            };
            productAdapter.submitList(products);

        } else {
            RecyclerView productRecyclerView = binding.recyclerView;
            // setupProductList picks the selected tab by the same first-flagged-or-0 rule.
            setupProductList(productRecyclerView, newArrival.getTabList());
        }

        // 3. 브랜드 이미지 - 탭마다 이미지 하나씩 추가
        ViewFlipper flipper = binding.brandImg;
        // Clearing first keeps repeated binds from stacking images, and adding one child per tab
        // in list order makes child index equal tab index.
        flipper.removeAllViews();
        Iterable<BrandTab> iterable = newArrival.getTabList();
        List<String> displayImgPaths = null;
        if (iterable != null) {
            displayImgPaths = new ArrayList<>();
            for (BrandTab brandTab : iterable) {
                displayImgPaths.add(brandTab.getImgPath());
            }
        }

        if(displayImgPaths != null) {
            int index = 0;
            Iterator iterator = displayImgPaths.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                int currentIndex = index++;
                // index++ wraps to a negative value after Integer.MAX_VALUE items, so a negative
                // index signals that overflow and throws.
                if (currentIndex < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }

                // The list holds only getImgPath values, so the cast to String matches what was
                // added.
                String imageUrlText = (String)item;
                ImageView imageView = new ImageView(itemView.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                imageView.setLayoutParams(layoutParams);

                // Each image loads through Glide with the new-arrival placeholder shown until the
                // drawable arrives.
                RequestBuilder<Drawable> glideRequest = Glide.with(itemView.getContext())
                        .load(imageUrlText)
                        .placeholder(R.drawable.new_arrival_placeholder);
                glideRequest.into(imageView);
                flipper.addView(imageView);
            }
        }

        // 인덱스 설정
        flipper.setDisplayedChild(selectedTabIndex);

        // 4. 선택된 탭의 링크
        this.linkUrl = null;
        if(tabList != null) {
            BrandTab selectedTab = CollectionsKt.getOrNull(tabList, selectedTabIndex);
            if(selectedTab != null) {
                linkUrl = selectedTab.getLinkUrl();
            }
        };
    }

    /**
     * Sets a horizontal CenterLayoutManager and a new TabAdapter wired to onTabSelected; a null or
     * empty list leaves the adapter empty.
     */
    public final void setupTabList(RecyclerView rv, List<BrandTab> list) {
        // 탭 전용 레이아웃: 가로 스크롤
        Context context = itemView.getContext();
        rv.setLayoutManager(new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false));

        TabAdapter tabAdapter = new TabAdapter(onTabSelected);

        if (list != null && !list.isEmpty()) {
            tabAdapter.submitList(list);
        }

        rv.setAdapter(tabAdapter);

        // Each call sets a new adapter on the same RecyclerView, so the decoration is added only
        // on the first call to avoid stacking spacing. The three 24dp values are turned into
        // pixels with the system density, e.g. 24 × 3.0 = 72 px; the last argument is passed as 1.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpacingItemDecoration(
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    1
            ));
        }
    }

    /**
     * Builds a new ProductAdapter filled with the selected tab's products; a null or empty tab
     * list leaves it empty.
     */
    public final void setupProductList(RecyclerView rv, List<BrandTab> list) {
        ProductAdapter prdAdapter = new ProductAdapter();

        if(list != null && !list.isEmpty()) {
            BrandTab selected = null;
            int selectedIndex = -1;

            for(int i=0; i < list.size(); i++) {
                BrandTab t = list.get(i);
                if(t.isSelected()) {
                    selectedIndex = i;
                    break;
                }
            }

            // 선택된 탭이 없으면 첫 번째 탭 사용
            selected = CollectionsKt.getOrNull(list, selectedIndex != -1 ? selectedIndex : 0);

            if(selected != null) {
                List<Product> listOfProducts = selected.getList();

                prdAdapter.submitList(listOfProducts);

            }
        };

        rv.setAdapter(prdAdapter);

        // Same one-time decoration as the tab strip, with 8dp for the first spacing and 24dp for
        // the other two.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new SpacingItemDecoration(
                    (int) (8 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    (int) (24 * Resources.getSystem().getDisplayMetrics().density),
                    1
            ));
        }
    }

    /**
     * Rows count as the same tab when their tabTitle matches and as unchanged when equals holds,
     * so a flag change on a copied tab rebinds the row and updates its colour.
     */
    public final class TabAdapter extends ListAdapter<BrandTab, TabAdapter.TabViewHolder> {
        // 탭 클릭 시 호출되는 콜백
        public final Function1<Integer, Unit> tabClickCallback;

        // 콜백 함수를 건네받음
        public TabAdapter(Function1<Integer, Unit> intCallback) {
            super(new DiffUtil.ItemCallback<BrandTab>() {
                @Override
                public boolean areContentsTheSame(BrandTab oldItem, BrandTab newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(BrandTab oldItem, BrandTab newItem) {
                    return Objects.equals(oldItem.getTabTitle(), newItem.getTabTitle());
                }
            });

            this.tabClickCallback = intCallback;
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewTabModuleItemBinding binding = ViewTabModuleItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new TabViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, int position) {
            // getOrNull guards against a position past the current list; a missing tab renders
            // unselected with no text.
            BrandTab tab = CollectionsKt.getOrNull(super.getCurrentList(), position);

            boolean isSelected = tab != null && tab.isSelected();

            TextView rootTextView = holder.binding.rootTextView;
            // The selected tab gets the dark colour, the others grey.
            rootTextView.setTextColor(isSelected ? Color.parseColor("#131922") : Color.parseColor("#929292"));
            rootTextView.setText(tab != null ? tab.getTabTitle() : null);

            // 클릭 리스너 설정
            holder.itemView.setOnClickListener(new IndexedClickListener(this, position));
        }

        public final class TabViewHolder extends RecyclerView.ViewHolder {
            public final ViewTabModuleItemBinding binding;
            public TabViewHolder(ViewTabModuleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Products are the same row when their goodsNo matches. getChangePayload returns the new like
     * value only when the like flag is the only difference among the shown fields. Example: like
     * false to true with name, price and images unchanged gives payload true, which updates just
     * the pick icon. Any other change returns null and the row is fully rebound.
     */
    public final class ProductAdapter extends ListAdapter<Product, RecyclerView.ViewHolder> {

        public ProductAdapter() {
            super(new DiffUtil.ItemCallback<Product>() {
                @Override
                public boolean areContentsTheSame(Product oldItem, Product newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(Product oldItem, Product newItem) {
                    return Objects.equals(oldItem.getGoodsNo(), newItem.getGoodsNo());
                }

                @Nullable
                @Override
                public Object getChangePayload(Product oldItem, Product newItem) {
                    // Only a like change with the other shown fields the same is a payload.
                    if(oldItem.getLikeYn() != newItem.getLikeYn()
                            && Objects.equals(oldItem.getLinkUrl(), newItem.getLinkUrl())
                            && Objects.equals(oldItem.getImgPath(), newItem.getImgPath())
                            && Objects.equals(oldItem.getBrandNm(), newItem.getBrandNm())
                            && Objects.equals(oldItem.getGoodsNm(), newItem.getGoodsNm())
                            && oldItem.getCustSalePrc() == newItem.getCustSalePrc()
                            && oldItem.getDcRate() == newItem.getDcRate()) {
                        return newItem.getLikeYn();
                    } else {
                        return null;
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // A goodsNo of "000" marks an empty placeholder row, view type 0; every other product
            // is type 1.
            Product item = super.getCurrentList().get(position);

            boolean isGoodsNo000 = Objects.equals(item.getGoodsNo(), "000");
            return !isGoodsNo000 ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;

            if(viewType == 0) {
                ViewEmptyBinding viewEmptyBinding = ViewEmptyBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                holder = new EmptyViewHolder(viewEmptyBinding);

            } else {
                ViewPrdItemHorizontalBinding itemBinding = ViewPrdItemHorizontalBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ProductViewHolder(itemBinding);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // With no payloads, the superclass call falls through to the two-argument
            // onBindViewHolder for a full bind.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            }
            else {
                for (Object payload : payloads) {
                    // A Boolean payload only swaps the pick icon, and does so only on product
                    // rows.
                    if (payload instanceof Boolean) {
                        if (holder instanceof ProductViewHolder) {
                            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                            productViewHolder.binding.pick.setImageResource((boolean) payload
                                    ? R.drawable.ic_thin_pick_on
                                    : R.drawable.ic_thin_pick_off);
                        }
                    } else {
                        // 부분 업데이트가 아닌 다른 페이로드가 있다면 기본 바인딩을 호출
                        super.onBindViewHolder(holder, position, payloads);
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Product product = null;
            ProductViewHolder productViewHolder = null;
            EmptyViewHolder emptyViewHolder = null;

            if (holder instanceof ProductViewHolder) {
                productViewHolder = (ProductViewHolder) holder;
            }

            if (productViewHolder != null) {
                // Reads the list without a bounds check, unlike TabAdapter's getOrNull.
                Product item = super.getCurrentList().get(position);
                product = item;

                ViewPrdItemHorizontalBinding binding = productViewHolder.binding;

                // Stored on the row holder so its click listener, attached once at creation, can
                // read the link for whichever product the row currently shows.
                productViewHolder.linkUrl = product == null ? null : product.getLinkUrl();

                RequestBuilder<Drawable> requestBuilder = Glide.with(productViewHolder.itemView.getContext())
                        .load(product == null ? null : product.getImgPath())
                        .placeholder(R.drawable.placeholder_2x3);

                // ProductImageTarget adds a dim foreground once the image loads.
                ProductImageTarget imageTarget = new ProductImageTarget(productViewHolder, binding.prdImg);
                requestBuilder.into(imageTarget);
                binding.brandNm.setText(product == null ? null : product.getBrandNm());
                binding.prdNm.setText(product == null ? null : product.getGoodsNm());

                // Example: a dcRate of 0 or below hides the badge; a positive rate shows it
                // formatted as a percent.
                if (product != null && product.getDcRate() > 0) {
                    binding.dcRate.setVisibility(View.VISIBLE);
                    binding.dcRate.setText(String.valueOf(app.ui.PriceFormat.formatPercent(product.getDcRate())));
                }
                else {
                    binding.dcRate.setVisibility(View.GONE);
                }

                // A missing product shows price 0.
                PriceTextBinder.setPriceText(product == null ? 0: product.getCustSalePrc(), binding.price);

                TextView tag = binding.tag;
                // Tag text, colour and visibility are set on every bind because recycled rows may
                // carry values from an earlier product.
                tag.setVisibility(View.VISIBLE);
                tag.setText("NEW");
                tag.setBackgroundColor(Color.parseColor("#929292"));

                boolean isLiked = product != null && product.getLikeYn();

                productViewHolder.binding.pick.setImageResource(isLiked
                        ? R.drawable.ic_thin_pick_on
                        : R.drawable.ic_thin_pick_off);
                // The pick listener gets the outer holder, the row holder and the product shown in
                // this bind.
                binding.pick.setOnClickListener(new PrdItemClickListener(NewArrivalViewHolder.this,
                        productViewHolder,
                        product));
            }

            if (holder instanceof EmptyViewHolder) {
                emptyViewHolder = (EmptyViewHolder) holder;
            }

            if (emptyViewHolder != null) {
                ViewEmptyBinding binding = emptyViewHolder.binding;

                // Empty rows always show the same fixed text.
                binding.emptyTxt.setText("등록된 상품이 없습니다.");
            }
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder {
            public final ViewEmptyBinding binding;
            public EmptyViewHolder(ViewEmptyBinding binding) {
                super(binding.rootView);
                this.binding = binding;
            }

        }

        public final class ProductViewHolder extends RecyclerView.ViewHolder {
            public final ViewPrdItemHorizontalBinding binding;
            public String linkUrl;

            public ProductViewHolder(ViewPrdItemHorizontalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // 리스너 연결
                itemView.setOnClickListener(new ItemClickListener(this));
            }
        }
    }
}
