/*
 * Shows a horizontal row of selectable event menus and reports the type of the menu picked. The
 * outer holder sets up the horizontal list and its spacing once, in its constructor, and bind then
 * installs a fresh CommonSelectModuleAdapter over the EventMenuData's menu list. Each item holder
 * sends its clicks to the adapter. The adapter moves the selected flag between Menu objects in
 * that list, redraws the two rows involved and posts the new type on LiveEventBus.moduleEvents
 * unless the bus is blocked.
 */
package app.home.ui;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewCommonSelectModuleBinding;
import com.si.simembers.databinding.ViewEventSelectModuleItemBinding;
import com.si.simembers.ui.main.ModuleData;

import app.ui.UiUtilsKt;
import layout.SpacingCalculator;

import java.util.List;

public final class CommonSelectModuleViewHolder extends BaseLiveViewHolder {

    public final ViewCommonSelectModuleBinding binding;

    public CommonSelectModuleViewHolder(ViewCommonSelectModuleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        RecyclerView rv = binding.menuList;
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // 72dp converted to pixels with the system display density; at density 2.0 this is 144 px.
        final int itemW = (int) (72 * Resources.getSystem().getDisplayMetrics().density);
        // Usable width is the screen width less itemSpacing on both sides. At density 2.0,
        // itemSpacing is 48 px, so a 1080 px screen leaves 984 px. itemSpacing is static, so it is
        // already set when the constructor runs.
        final int screenW = UiUtilsKt.screenWidth() - itemSpacing * 2;

        // SpacingCalculator derives the first decoration argument from the item width, the usable
        // width and the constants 4 and 3; the other two arguments are itemSpacing.
        int w = SpacingCalculator.calculate(itemW, 4, screenW, 3);
        rv.addItemDecoration(new SpacingItemDecoration(w, itemSpacing, itemSpacing, 1));
    }

    /**
     * Keeps the list it is given without copying it, so a click changes the selected flags on the
     * Menu objects of that very list.
     */
    public static final class CommonSelectModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<ModuleData.EventMenuData.Menu> list;

        public CommonSelectModuleAdapter(List<ModuleData.EventMenuData.Menu> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType is not overridden, so every position reports the default type 0,
            // which is ModuleItemViewHolder.viewType; this case therefore serves every row.
            switch (viewType) {
                case ModuleItemViewHolder.viewType: {
                    ViewEventSelectModuleItemBinding binding = ViewEventSelectModuleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new ModuleItemViewHolder(binding);
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ModuleData.EventMenuData.Menu item = list.get(position);
            switch (getItemViewType(position)) {
                case ModuleItemViewHolder.viewType:
                    bindItem((ModuleItemViewHolder) holder, item);
                    break;
                default:
                    break;
            }
        }

        private void bindItem(ModuleItemViewHolder holder, ModuleData.EventMenuData.Menu item) {
            ViewEventSelectModuleItemBinding binding = holder.binding;
            // The holder keeps the bound Menu so its click handler can read it without looking up
            // a position.
            holder.boundItem = item;
            Glide.with(binding.image).load(item.getIdRes()).into(binding.image);
            // A selected item gets a white icon tint on a dark card, any other item a black tint
            // on a light gray card. Both colors are set on every bind because holders are
            // recycled.
            binding.image.setColorFilter(binding.getRoot().getContext().getColor(
                    item.isSelected() ? R.color.white : R.color.black
            ));
            binding.imageWrap.setCardBackgroundColor(binding.getRoot().getContext().getColor(
                    item.isSelected() ? R.color.black_131922 : R.color.gray_f8f8f8
            ));
            binding.name.setText(item.getTxt());
        }

        /**
         * A click on an unselected menu moves the selection to it and, unless the bus is blocked,
         * sends its type on moduleEvents so that the event list loads that menu.
         */
        private void onItemClick(ModuleItemViewHolder holder) {
            ModuleData.EventMenuData.Menu item = holder.boundItem;
            if (item == null || item.isSelected()) {
                return;
            }
            // One pass finds the first selected menu and the first menu with the clicked type;
            // with types [a selected, b, c] and a click on c, prePos is 0 and currentPosition is
            // 2.
            int prePos = -1;
            int currentPosition = -1;
            for (int i = 0; i < list.size(); i++) {
                if (prePos < 0 && list.get(i).isSelected()) prePos = i;
                if (currentPosition < 0 && list.get(i).getType() == item.getType()) currentPosition = i;
            }
            list.get(prePos).setSelected(false);
            list.get(currentPosition).setSelected(true);
            // Only the two rows whose flag changed are rebound through bindItem.
            notifyItemChanged(prePos);
            notifyItemChanged(currentPosition);
            // The selection has already moved when the bus is blocked; only the event is held
            // back.
            if (app.ui.events.LiveEventBus.isBlocked()) {
                return;
            }
            app.ui.events.LiveEventBus.moduleEvents.setValue(new app.ui.events.ConsumableEvent<>(item.getType()));
        }

        /**
         * Not static, so the click listener can reach the enclosing adapter's onItemClick and
         * list.
         */
        public final class ModuleItemViewHolder extends RecyclerView.ViewHolder {
            public static final int viewType = 0;

            public final ViewEventSelectModuleItemBinding binding;

            public ModuleData.EventMenuData.Menu boundItem;

            public ModuleItemViewHolder(ViewEventSelectModuleItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                // Set once per holder; the item read at click time comes from boundItem, which
                // bindItem refreshes on each rebind.
                itemView.setOnClickListener(v -> onItemClick(this));
            }
        }
    }

    @Override
    public void bind(Object data, int position) {
        ModuleData.EventMenuData items = (ModuleData.EventMenuData) data;
        // A new adapter on each bind, so the row always reflects the menu list of the current
        // data.
        binding.menuList.setAdapter(new CommonSelectModuleAdapter(items.getMenuList()));
    }

    /**
     * 24dp in pixels, computed once when the class loads; the constructor uses it as the outer
     * margin.
     */
    public static final int itemSpacing = (int)(24 * Resources.getSystem().getDisplayMetrics().density);
}
