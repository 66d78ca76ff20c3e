/*
 * Shows a module's quick-menu entries in a RecyclerView inside this holder. The constructor
 * installs an empty QuickMenuAdapter and the spacing decoration. bind copies the module's menu
 * list into the adapter that is already attached, and builds a new adapter only when the attached
 * one is not a QuickMenuAdapter. Each entry cell loads its image with Glide, shows its text, and
 * keeps its link URL for the item click listener.
 */
package app.home.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.UiUtilsKt;
import app.ui2.GridSpacingItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewMainSpcMallQuickMenuItemBinding;
import com.si.simembers.databinding.ViewMainSpcMallQuickMenuModuleBinding;
import com.si.simembers.model.home.SpcMallQuickMenu;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

public final class QuickMenuModuleViewHolder extends BaseLiveViewHolder {
    public final ViewMainSpcMallQuickMenuModuleBinding binding;

    public QuickMenuModuleViewHolder(ViewMainSpcMallQuickMenuModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        RecyclerView menuList = binding.menuList;
        // Passing null gives an adapter with no menus, so the list stays empty until the first
        // bind.
        this.setupMenuList(menuList, null);
    }

    @Override
    public void bind(Object data, int position) {
        // The cast requires data to be a SpcMallQuickMenuModule. toMutableList makes a new list,
        // so the adapter holds its own copy rather than the module's list.
        List menus = kotlin.collections.CollectionsKt.toMutableList((
                (ModuleData.SpcMallQuickMenuModule)data).getSpcMallQuickMenu().getData()
        );
        RecyclerView.Adapter currentAdapter = this.binding.menuList.getAdapter();
        QuickMenuModuleViewHolder.QuickMenuAdapter adapter = (QuickMenuModuleViewHolder.QuickMenuAdapter)(
                currentAdapter instanceof QuickMenuModuleViewHolder.QuickMenuAdapter ? currentAdapter : null);
        kotlin.Unit unit;
        if (adapter != null) {
            // an existing adapter takes the menus whenever they differ from the ones it holds
            if (!menus.equals(adapter.menus)) {
                adapter.menus = menus;
                // Because equals compares element by element, a rebind with identical menus skips
                // redrawing every cell.
                adapter.notifyDataSetChanged();
            }

            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }

        // unit is null only when no QuickMenuAdapter was attached; a new one holding these menus
        // is then installed.
        if (unit == null) {
            RecyclerView menuList = this.binding.menuList;
            this.setupMenuList(menuList, menus);
        }
    }

    public final void setupMenuList(RecyclerView recyclerView, List<SpcMallQuickMenu> menuList) {
        QuickMenuModuleViewHolder.QuickMenuAdapter adapter;
        adapter = new QuickMenuModuleViewHolder.QuickMenuAdapter();

        // A null or empty list leaves menus null, so getItemCount returns 0.
        if ((menuList != null) && !menuList.isEmpty()) {
            adapter.menus = menuList;
            adapter.notifyDataSetChanged();
        }

        recyclerView.setAdapter(adapter);
        // The ratio is screenWidth() divided by the display height in pixels. For example, 0.45
        // falls inside the band and gets 8 dp side spacing, while 0.4 or less, or 0.8 or more,
        // gets none.
        double ratio = (float) UiUtilsKt.screenWidth() / Resources.getSystem().getDisplayMetrics().heightPixels;
        // column spacing only for screens within this width/height ratio
        if(ratio > 0.4d && ratio < 0.8d) {
            // A decoration is added only when the list has none, so repeated setup on the same
            // RecyclerView does not stack spacing.
            if (recyclerView.getItemDecorationCount() == 0) {
                // Converts dp to pixels: at density 3, 8 dp is 24 px and 16 dp is 48 px.
                int marginHorizontal = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                int marginBottom = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
                GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(5, marginHorizontal, false, marginBottom);
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
        else {
            if (recyclerView.getItemDecorationCount() == 0) {
                int marginHorizontal = (int) (0 * Resources.getSystem().getDisplayMetrics().density);
                int marginBottom = (int) (16 * Resources.getSystem().getDisplayMetrics().density);
                GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(5, marginHorizontal, false, marginBottom);
                recyclerView.addItemDecoration(itemDecoration);
            }
        }

        // With nested scrolling off, the menu list does not take part in nested scrolling with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The outer holder replaces menus as a whole and calls notifyDataSetChanged afterwards; the
     * adapter itself never edits the list.
     */
    public final class QuickMenuAdapter extends RecyclerView.Adapter {
        public List<SpcMallQuickMenu> menus;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            QuickMenuModuleViewHolder.QuickMenuAdapter.QuickMenuItemViewHolder target = (QuickMenuModuleViewHolder.QuickMenuAdapter.QuickMenuItemViewHolder)holder;
            List<SpcMallQuickMenu> menuList = this.menus;
            // getOrNull returns null for a position past the list end, and a null menu binds a
            // null link, a null image path and an empty name.
            SpcMallQuickMenu menu = menuList != null ? kotlin.collections.CollectionsKt.getOrNull(menuList, position) : null;
            ViewMainSpcMallQuickMenuItemBinding binding = target.binding;
            // Cells are recycled, so each bind overwrites the stored link that ItemClickListener
            // uses for this cell.
            target.linkUrl = menu != null ? menu.getLinkUrl() : null;
            (
                    (RequestBuilder) Glide.with(binding.image)
                                    .load(menu != null ? menu.getImgPath() : null)
                            .placeholder(R.drawable.placeholder_1x1)
                    )
                    .into(binding.image);
            TextView nameView = binding.name;
            String txt = menu != null ? menu.getTxt() : null;
            // Null text is shown as an empty name.
            if (txt == null) {
                txt = "";
            }

            nameView.setText(txt);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewMainSpcMallQuickMenuItemBinding binding =  ViewMainSpcMallQuickMenuItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            RecyclerView.ViewHolder holder = new QuickMenuModuleViewHolder.QuickMenuAdapter.QuickMenuItemViewHolder(
                    binding
            );
            return holder;
        }

        @Override
        public int getItemCount() {
            List<SpcMallQuickMenu> menuList = this.menus;
            int count = menuList != null ? menuList.size() : 0;
            return count;
        }

        public final class QuickMenuItemViewHolder extends RecyclerView.ViewHolder {
            public String linkUrl;
            public final ViewMainSpcMallQuickMenuItemBinding binding;

            public QuickMenuItemViewHolder(ViewMainSpcMallQuickMenuItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // The listener is attached once, when the cell is created; later rebinds only
                // change linkUrl.
                this.itemView.setOnClickListener(new ItemClickListener(this));
            }
        }
    }
}
