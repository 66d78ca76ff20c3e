/*
 * A RecyclerView adapter for a side menu built from LeftMenuDataSet rows. Each row's view-type
 * enum ordinal becomes the RecyclerView view type. onCreateViewHolder turns that ordinal back into
 * the enum to choose a layout binding and holder, and onBindViewHolder passes the row's data to
 * the holder. A null list reads as an empty menu, and a missing row or type falls back to the
 * divider. Logout rows get a click listener that runs the constructor's callback.
 */
package leftmenu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.databinding.ViewLeftMenuCategoryBinding;
import com.si.simembers.databinding.ViewLeftMenuDividerBinding;
import com.si.simembers.databinding.ViewLeftMenuFixServiceBinding;
import com.si.simembers.databinding.ViewLeftMenuLogoutBinding;
import com.si.simembers.databinding.ViewLeftMenuMainServiceBinding;
import com.si.simembers.databinding.ViewLeftMenuQuickBinding;
import com.si.simembers.model.LeftMenuDataSet;
import com.si.simembers.model.LeftMenuViewType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

import menu.BasicViewHolder;
import menu.LeftMenuViewHolder;
import menu.LogoutViewHolder;
import menu.QuickMenuViewHolder;
import menu.ServiceViewHolder;

public final class LeftMenuAdapter extends RecyclerView.Adapter {
   /**
    * This field is public and can be replaced; nothing in this class notifies RecyclerView when it
    * changes.
    */
   public List<LeftMenuDataSet> menuItems;
   public final Function0<Unit> logoutClickCallback;

   @Override
   public int getItemCount() {
      List<LeftMenuDataSet> items = this.menuItems;
      int count;
      if (items == null) {
         count = 0;
      } else {
         count = items.size();
      }

      return count;
   }

   @Override
   public int getItemViewType(int position) {
      Integer ordinal = null;
      List<LeftMenuDataSet> items = this.menuItems;
      if (items != null) {
         // getOrNull returns null for an out-of-range position instead of throwing.
         LeftMenuDataSet item = CollectionsKt.getOrNull(items, position);
         if (item != null) {
            LeftMenuViewType viewType = item.getViewType();
            if (viewType != null) {
               ordinal = viewType.ordinal();
            }
         }
      }

      int viewTypeOrdinal;
      if (ordinal == null) {
         // A missing list, row or view type all map to DIVIDER, so onCreateViewHolder only ever
         // receives an ordinal of LeftMenuViewType.
         viewTypeOrdinal = LeftMenuViewType.DIVIDER.ordinal();
      } else {
         viewTypeOrdinal = ordinal;
      }

      return viewTypeOrdinal;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // Every branch of onCreateViewHolder builds a LeftMenuViewHolder, so this cast matches the
      // holders this adapter creates.
      LeftMenuViewHolder holder = (LeftMenuViewHolder) viewHolder;
      List<LeftMenuDataSet> items = this.menuItems;
      Object data = null;
      if (items != null) {
         LeftMenuDataSet item = CollectionsKt.getOrNull(items, position);
         if (item != null) {
            data = item.getData();
         }
      }

      // data is null when the list or the row is missing, and bind receives it as is.
      holder.bind(data);
      LogoutViewHolder logoutHolder;
      if (holder instanceof LogoutViewHolder) {
         logoutHolder = (LogoutViewHolder) holder;
      } else {
         logoutHolder = null;
      }

      if (logoutHolder != null) {
         Function0<Unit> callback = this.logoutClickCallback;
         // The listener is set again on every bind, replacing any earlier one on the view; holders
         // other than logout get no listener here.
         logoutHolder.itemView.setOnClickListener(view -> callback.invoke());
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LeftMenuViewHolder holder;
      // viewType is an ordinal from getItemViewType, so values()[viewType] recovers the enum. An
      // ordinal outside the enum would throw ArrayIndexOutOfBoundsException.
      switch (LeftMenuViewType.values()[viewType]) {
         case QUICK_MENU:
            // Each binding is inflated with attachToRoot false, because RecyclerView attaches item
            // views itself.
            ViewLeftMenuQuickBinding quickBinding = ViewLeftMenuQuickBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new QuickMenuViewHolder(quickBinding);
            break;
         case CATEGORY:
            ViewLeftMenuCategoryBinding categoryBinding = ViewLeftMenuCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BasicViewHolder(categoryBinding);
            break;
         case MAIN_SERVICE:
            ViewLeftMenuMainServiceBinding mainServiceBinding = ViewLeftMenuMainServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BasicViewHolder(mainServiceBinding);
            break;
         case FIX_SERVICE:
            ViewLeftMenuFixServiceBinding fixServiceBinding = ViewLeftMenuFixServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // FIX_SERVICE and RECENT share the fix-service layout and differ only in the int given
            // to ServiceViewHolder: 0 here, 1 for RECENT.
            holder = new ServiceViewHolder(fixServiceBinding, 0);
            break;
         case RECENT:
            ViewLeftMenuFixServiceBinding recentBinding = ViewLeftMenuFixServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ServiceViewHolder(recentBinding, 1);
            break;
         case LOGOUT:
            ViewLeftMenuLogoutBinding logoutBinding = ViewLeftMenuLogoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new LogoutViewHolder(logoutBinding);
            break;
         // DIVIDER, and any type not listed above, falls through to the divider layout.
         default:
            ViewLeftMenuDividerBinding dividerBinding = ViewLeftMenuDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new BasicViewHolder(dividerBinding);
      }

      return holder;
   }

   /**
    * menuItems starts null, so the adapter reports zero items until that field is set.
    */
   public LeftMenuAdapter(Function0<Unit> logoutClickCallback) {
      super();
      this.logoutClickCallback = logoutClickCallback;
   }
}
