/*
 * Binds one row of a best-list screen in one of two layouts, chosen by the constructor: a ranked
 * keyword row or a live header. Each bind stores values in the shared payload and extra fields.
 * The click handlers read those fields later, so a click always acts on the most recently bound
 * data. For keyword rows, a click on the whole row wraps those fields in an action and hands a
 * selection-toggled keyword to the keyword data's callback. For header rows, the time and sns
 * icons each get their own listener, built with this holder and an index of 0 or 1.
 */
package app.home.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.si.simembers.R;
import com.si.simembers.databinding.ViewBestViewKeywordModuleBinding;
import com.si.simembers.databinding.ViewLiveHeaderBinding;
import com.si.simembers.model.best.ViewBestResponse;
import com.si.simembers.ui.main.ModuleData;

public final class BestKeywordViewHolder extends BaseLiveViewHolder {

  public static final int VIEW_TYPE = 0;

  /**
   * Set by bind: the keyword data for kind 0, the time link URL for kind 1. It is left unchanged
   * when bind receives data of the wrong type.
   */
  public Object payload;
  public Object extra;
  /**
   * 0 for the keyword layout and 1 for the header layout. It is fixed by which constructor ran,
   * and bind uses it to choose how to read data and how to cast binding.
   */
  public final int kind;
  public final Object binding;

  public BestKeywordViewHolder(ViewBestViewKeywordModuleBinding binding) {

    super(binding.getRoot());
    this.kind = 0;
    this.binding = binding;
    itemView.setOnClickListener(v -> {
      // Reads payload and extra at click time, not at construction, and pairs them with a fresh
      // random UUID on every click.
      ModuleData.ModuleActionData actionData = new ModuleData.ModuleActionData(payload, java.util.UUID.randomUUID());
      Object extra = this.extra;
      actionData.setExtra(extra);
      onModuleItemClick(v, actionData);
    });
  }

  public BestKeywordViewHolder(ViewLiveHeaderBinding binding) {
    super(binding.getRoot());
    this.kind = 1;
    this.binding = binding;
    binding.timeIcon.setOnClickListener(new BestKeywordClickListener(this, 0));
    binding.snsIcon.setOnClickListener(new BestKeywordClickListener(this, 1));
  }

  /**
   * 베스트 키워드 또는 라이브 헤더 데이터를 바인딩합니다.
   *
   * @param data kind 0이면 ModuleData.BestViewKeywordData, 그 외에는 ModuleData.LiveHeaderData
   * @param position 리스트 내 포지션
   */
  @Override
  public void bind(Object data, int position) {
    switch (kind) {
      case 0: {
        ModuleData.BestViewKeywordData keywordData;
        if (data instanceof ModuleData.BestViewKeywordData) {
          keywordData = (ModuleData.BestViewKeywordData) data;
        } else {
          keywordData = null;
        }
        if (keywordData != null) {
          this.payload = keywordData;
          ViewBestResponse.BestKeyword keyword = keywordData.getKeyword();

          this.extra = keyword;
          ViewBestViewKeywordModuleBinding b =
              (ViewBestViewKeywordModuleBinding) this.binding;
          TextView rank = b.rank;
          rank.setText(String.valueOf(keyword.getRank()));
          // Rank 1 gets its own badge background; every other rank, for example 2 or 10, shares
          // the generic one.
          rank.setBackgroundResource(
              keyword.getRank() == 1 ? R.drawable.ic_rank_1st : R.drawable.ic_rank_etc);
          b.keyword.setText(keyword.getKeyword());
          ImageView arrowImg = b.arrowImg;
          // The arrow points up while the keyword is selected and down otherwise.
          arrowImg.setImageResource(
              keyword.isSelected() ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        }
        return;
      }
      default: {
        ModuleData.LiveHeaderData payload;
        if (data instanceof ModuleData.LiveHeaderData) {
          payload = (ModuleData.LiveHeaderData) data;
        } else {
          payload = null;
        }
        if (payload != null) {
          // Only the link URL and the click callback are kept; bind updates none of this layout's
          // views.
          this.payload = payload.getTimeLinkUrl();
          this.extra = payload.getClickCallback();
        }
        return;
      }
    }
  }

  /**
   * A keyword row click: the bound keyword's callback gets this row's position and a copy of the
   * keyword with its selection toggled, the state the row is to take.
   */
  private void onModuleItemClick(android.view.View view, ModuleData.ModuleActionData action) {
    // Header rows have no item click listener and never reach here. A keyword row clicked before
    // any matching bind has a null payload, so the check fails and the click is ignored.
    if (action.getPayload() instanceof ModuleData.BestViewKeywordData) {
      ViewBestResponse.BestKeyword keyword = ((ViewBestResponse.BestKeyword) action.getExtra()).copy();
      // This method leaves the arrow as bound; the arrow changes only when bind runs again with
      // updated data.
      keyword.setSelected(!keyword.isSelected());
      ((ModuleData.BestViewKeywordData) action.getPayload()).getCallback()
          .invoke(getBindingAdapterPosition(), keyword);
    }
  }
}
