/*
 * Function1 that takes a text value and passes it to ThreeProductViewHolder.logBindPosition. It
 * sends the text along with the holder's current adapter position and a fixed argument of 1.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemTextCallback extends Lambda implements Function1 {
   public final ThreeProductViewHolder holder;

   public ItemTextCallback(ThreeProductViewHolder holder) {
      super(1);
      this.holder = holder;
   }

   public final void invoke(String text) {
      ThreeProductViewHolder viewHolder = this.holder;
      ThreeProductViewHolder.logBindPosition(viewHolder, viewHolder.getBindingAdapterPosition(), 1, text);
   }

   @Override
   public Object invoke(Object text) {
      this.invoke((String)text);
      return Unit.INSTANCE;
   }
}
