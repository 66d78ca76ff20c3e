/*
 * Routes a click from one of several home-screen holders, a deal or a bare URL to a shared action.
 * Each constructor stores its argument in target together with a fixed kind code, and onClick
 * switches on that code to cast target back to its real type. Most kinds post a LinkAction to
 * LiveEventBus.INSTANCE. Kinds 3 and 4 also send a tracking event. Kind 1 runs the adapter's
 * more-click callback, and kind 7 calls the item holder's callback with its current position.
 */
package app.home.ui;

import android.content.Context;
import android.view.View;

import app.ixrenix.TrackingService;
import app.list.ItemViewHolder;
import app.logging.Logger;
import app.qualavik.QualaVikAdapter;
import app.ui.events.LinkAction;
import app.ui.events.LinkType;
import app.ui.events.LiveEventBus;
import com.si.simembers.model.home.QualaVik;
import com.si.simembers.ui.main.viewholder.VtvViewHolder;
import com.si.simembers.views.BottomBarButtonView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
  /**
   * Holds whatever the chosen constructor received; onClick casts it by kind alone, so its runtime
   * type must match kind.
   */
  public final Object target;
  /**
   * The codes are 0 module holder, 1 PrdAdapter, 2 PrdViewHolder, 3 VtvViewHolder, 4 image holder,
   * 5 play holder, 6 deal, 7 item holder and 8 URL string; the constructors that set them are
   * spread through the class.
   */
  public final int kind;

  public ClickHandler(VtvViewHolder.ImageViewHolder target) {
    this.target = target;
    this.kind = 4;
  }

  public ClickHandler(TodayBestViewHolder.PrdAdapter target) {
    this.target = target;
    this.kind = 1;
  }

  public ClickHandler(TodayBestViewHolder.PrdAdapter.PrdViewHolder target) {
    this.target = target;
    this.kind = 2;
  }

  public ClickHandler(ModuleViewHolder target) {
    this.target = target;
    this.kind = 0;
  }

  @Override
  public void onClick(View view) {
    // DEFAULT is passed by kinds 0, 2, 3 and 8, while kinds 4 to 6 use the three-argument
    // LinkAction constructor with a null type instead.
    LinkType linkType = LinkType.DEFAULT;
    switch(this.kind) {
    case 0:
      ModuleViewHolder moduleHolder = (ModuleViewHolder)this.target;
      int moduleFlag = ModuleViewHolder.DEFAULT_FLAG;
      Intrinsics.checkNotNullParameter(moduleHolder, "this$0");
      String moduleUrl = (String)moduleHolder.linkUrl;
      // Nothing is posted when the module has no link, so the click then has no effect.
      if(moduleUrl != null) {
        LiveEventBus.INSTANCE.postSection((new LinkAction(moduleUrl, linkType)), true);
      }
      break;
    case 1:
      TodayBestViewHolder.PrdAdapter sectionItem = (TodayBestViewHolder.PrdAdapter)this.target;
      Intrinsics.checkNotNullParameter(sectionItem, "this$0");
      // No navigation event is posted for this kind; the adapter's own callback decides what
      // happens.
      sectionItem.onMoreClick.invoke();
      break;
    case 2:
      TodayBestViewHolder.PrdAdapter.PrdViewHolder sectionChild = (TodayBestViewHolder.PrdAdapter.PrdViewHolder)this.target;
      int productType = TodayBestViewHolder.PrdAdapter.PrdViewHolder.PRODUCT_TYPE;
      Intrinsics.checkNotNullParameter(sectionChild, "this$0");
      String childUrl = sectionChild.linkUrl;
      if(childUrl != null) {
        LiveEventBus.INSTANCE.postSection((new LinkAction(childUrl, linkType)), true);
      }
      break;
    case 3:
      VtvViewHolder vtvHolder = (VtvViewHolder)this.target;
      int vtvState = VtvViewHolder.DEFAULT_STATE;
      Intrinsics.checkNotNullParameter(vtvHolder, "this$0");
      String moreUrl = vtvHolder.moreUrl;
      // Both the navigation event and the tracking call happen only when a more URL exists.
      if(moreUrl != null) {
        LiveEventBus.INSTANCE.postSection((new LinkAction(moreUrl, linkType)), true);
        Context vtvContext = vtvHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(vtvContext, "itemView.context");

        // A logging failure is caught and written to Logger, so it cannot undo or interrupt the
        // link event that was already posted.
        try {
          Logger.e(Intrinsics.stringPlus("zenrerixLogging : /MAIN/", "home/vtv/more/icon"));
          TrackingService.logEvent(vtvContext, Intrinsics.stringPlus("/MAIN/", "home/vtv/more/icon"));
        } catch (Exception e) {
          Logger.e(Intrinsics.stringPlus("zenrerixLogging exception : ", e.getMessage()));
        }
      }
      break;
    case 4:
      VtvViewHolder.ImageViewHolder imageHolder = (VtvViewHolder.ImageViewHolder)this.target;
      int imageState = VtvViewHolder.ImageViewHolder.DEFAULT_STATE;
      Intrinsics.checkNotNullParameter(imageHolder, "this$0");
      // Unlike kinds 0, 2 and 3, this posts without checking the URL, so a holder with no linkUrl
      // still sends an event carrying null.
      LiveEventBus.INSTANCE.postSection((new LinkAction(imageHolder.linkUrl, (LinkType)null, 2)), true);
      Context imageContext = imageHolder.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(imageContext, "itemView.context");
      // The tracked path is one-based: holder position 0 gives home/vtv/product/1, which is sent
      // as /MAIN/home/vtv/product/1.
      String productPath = Intrinsics.stringPlus("home/vtv/product/", imageHolder.position + 1);

      try {
        Logger.e(Intrinsics.stringPlus("zenrerixLogging : /MAIN/", productPath));
        TrackingService.logEvent(imageContext, Intrinsics.stringPlus("/MAIN/", productPath));
      } catch (Exception e) {
        Logger.e(Intrinsics.stringPlus("zenrerixLogging exception : ", e.getMessage()));
      }
      break;
    case 5:
      VtvViewHolder.PlayViewHolder playHolder = (VtvViewHolder.PlayViewHolder)this.target;
      int playState = VtvViewHolder.PlayViewHolder.DEFAULT_STATE;
      Intrinsics.checkNotNullParameter(playHolder, "this$0");
      LiveEventBus.INSTANCE.postSection((new LinkAction(playHolder.linkUrl, (LinkType)null, 2)), true);
      break;
    case 6:
      QualaVik.Deal deal = (QualaVik.Deal)this.target;
      int dealViewType = QualaVikAdapter.DealViewHolder.VIEW_TYPE_DEAL;
      LiveEventBus bus = LiveEventBus.INSTANCE;
      String dealUrl;
      // A null deal is tolerated, and the event is still posted with a null URL.
      if(deal == null) {
        dealUrl = null;
      } else {
        dealUrl = deal.getLinkUrl();
      }

      bus.postSection((new LinkAction(dealUrl, (LinkType)null, 2)), true);
      break;
    case 7:
      ItemViewHolder itemHolder = (ItemViewHolder)this.target;
      int viewType = ItemViewHolder.VIEW_TYPE;
      Intrinsics.checkNotNullParameter(itemHolder, "this$0");
      Function1 callback = itemHolder.callback;
      if(callback != null) {
        // The holder's position is read at click time, so it reflects later list changes, and it
        // may be RecyclerView.NO_POSITION if the holder is no longer bound.
        callback.invoke(itemHolder.getBindingAdapterPosition());
      }
      break;
    case 8:
      String url = (String)this.target;
      int order = BottomBarButtonView.DEFAULT_ORDER;
      // The stored string is posted as the URL with no null check; as the last case it needs no
      // break.
      LiveEventBus.INSTANCE.postSection((new LinkAction(url, linkType)), true);
    }

  }

  public ClickHandler(VtvViewHolder.PlayViewHolder target) {
    this.target = target;
    this.kind = 5;
  }

  public ClickHandler(VtvViewHolder target) {
    this.target = target;
    this.kind = 3;
  }

  public ClickHandler(QualaVik.Deal target) {
    this.target = target;
    this.kind = 6;
  }

  public ClickHandler(ItemViewHolder target) {
    this.target = target;
    this.kind = 7;
  }

  public ClickHandler(String target) {
    this.target = target;
    this.kind = 8;
  }
}
