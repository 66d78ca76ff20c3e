/*
 * Callback that receives a new tab list for an EditorsChoiceViewHolder. It records which tab was
 * picked, stores the list on the holder's EditorsChoice if one is bound, and refills the product
 * recycler with that tab's items. The tab index is fixed at construction, so each tab gets its own
 * instance.
 */
package app.home.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.model.home.CommonTab;
import com.si.simembers.model.home.EditorsChoice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabListCallback extends Lambda implements Function1 {
   public final EditorsChoiceViewHolder holder;
   public final int tabIndex;

   public TabListCallback(EditorsChoiceViewHolder holder, int tabIndex) {
      super(1);
      this.holder = holder;
      this.tabIndex = tabIndex;
   }

   public final void invoke(List tabs) {
      Intrinsics.checkNotNullParameter(tabs, "it");
      this.holder.selectedTabIndex = this.tabIndex;
      EditorsChoice editorsChoice = this.holder.editorsChoice;
      if(editorsChoice != null) {
         editorsChoice.setTabList(kotlin.collections.CollectionsKt.toMutableList(tabs));
      }

      RecyclerView recyclerView = this.holder.binding.recyclerView;
      // If the recycler's adapter is not a ProductAdapter, nothing is resubmitted, though the
      // selected index and stored tab list are still updated.
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      EditorsChoiceViewHolder.ProductAdapter productAdapter = null;
      if(adapter instanceof EditorsChoiceViewHolder.ProductAdapter) {
         productAdapter = (EditorsChoiceViewHolder.ProductAdapter)adapter;
      }

      if(productAdapter != null) {
         // getOrNull guards an index past the new list. With two tabs and tabIndex 2, the adapter
         // receives a null list, which ListAdapter treats as empty.
         CommonTab tab = (CommonTab)kotlin.collections.CollectionsKt.getOrNull(tabs, this.tabIndex);
         List tabItems;
         if(tab != null) {
            tabItems = tab.getList();
         } else {
            tabItems = null;
         }

         productAdapter.submitList(tabItems);
      }

   }

   @Override
   public Object invoke(Object tabs) {
      this.invoke((List)tabs);
      return Unit.INSTANCE;
   }
}
