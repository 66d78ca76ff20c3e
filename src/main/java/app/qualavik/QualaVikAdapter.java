/*
 * Shows deal cards through a list adapter whose diff callback matches items by goods number and
 * sends a bare Boolean payload when only the like state changed. A full bind fills the image, pick
 * icon, sale rate, names, price and pick count, wires the pick and card clicks, then draws the
 * sale countdown. The payload bind handles the Boolean and "tick" payloads without a full rebind.
 * Each holder keeps the sale end time of its deal, so the countdown can be redrawn on every tick.
 */
package app.qualavik;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.simembers.R;
import com.si.simembers.databinding.ViewQualaVikItemBinding;
import com.si.simembers.model.home.QualaVik;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;


import app.home.ui.ClickHandler;
import app.ui.events.LiveEventBus;
import app.ui.events.PickEvent;

import kotlin.jvm.internal.Intrinsics;

import app.ui.UiUtilsKt;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class QualaVikAdapter extends ListAdapter<QualaVik.Deal, QualaVikAdapter.DealViewHolder> {

    public final int layoutType;
    /** The row of the QualaVik module, which a pick reports; its holder sets it on bind. */
    public int modulePosition = -1;

    /**
     * Shared by every instance through the constructor and used by ListAdapter to diff old and new
     * lists.
     */
    public static final DiffUtil.ItemCallback<QualaVik.Deal> diffCallback = new DiffUtil.ItemCallback<QualaVik.Deal>() {
        @Override
        public boolean areContentsTheSame(QualaVik.Deal oldItem, QualaVik.Deal newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(QualaVik.Deal oldItem, QualaVik.Deal newItem) {
            // Two deals are the same item when their goods numbers are equal, so a changed price
            // or like state updates a card in place instead of replacing it.
            return Intrinsics.areEqual(oldItem.getGoodsNo(), newItem.getGoodsNo());
        }

        @Override
        public Object getChangePayload(QualaVik.Deal oldItem, QualaVik.Deal newItem) {
            // Only a changed like state, with the other shown fields the same, is delivered as a
            // partial payload
            if (oldItem.getLikeYn() != newItem.getLikeYn()
                    && Intrinsics.areEqual(oldItem.getLinkUrl(), newItem.getLinkUrl())
                    && Intrinsics.areEqual(oldItem.getImgPath(), newItem.getImgPath())
                    && Intrinsics.areEqual(oldItem.getBrandNm(), newItem.getBrandNm())
                    && Intrinsics.areEqual(oldItem.getGoodsNm(), newItem.getGoodsNm())
                    && oldItem.getCustSalePrc() == newItem.getCustSalePrc()
                    && oldItem.getDcRate() == newItem.getDcRate()) {
                // The returned Boolean reaches the three-argument onBindViewHolder, which swaps
                // only the pick icon; null leads to a full bind.
                return newItem.getLikeYn();
            }
            return null;
        }
    };

    public QualaVikAdapter(int layoutType) {
        super(diffCallback);
        this.layoutType = layoutType;
    }


    @Override
    public void onBindViewHolder(QualaVikAdapter.DealViewHolder holder, int position) {
        // getOrNull returns null for a position outside the current list, and every field below
        // then falls back to an empty or zero display instead of throwing.
        final QualaVik.Deal deal = CollectionsKt.getOrNull(getCurrentList(), position);
        ViewQualaVikItemBinding binding = holder.binding;

        ImageView img = binding.img;
        String imgPath = deal == null ? null : deal.getImgPath();
        Integer placeholder = R.drawable.placeholder_1x1;
        Drawable drawable;
        if (placeholder == null) {
            drawable = null;
        } else {
            Resources resources = img.getContext().getResources();
            drawable = resources.getDrawable(placeholder, null);
        }
        Glide.with(img.getContext()).load(imgPath).placeholder(drawable).into(img);

        boolean pickOn = deal != null && deal.getLikeYn();
        binding.pick.setImageResource(pickOn ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);

        int saleRate = deal == null ? 0 : deal.getDcRate();
        // The rate text and its companion view are shown together only for a positive discount; 0
        // or a negative value hides both.
        if (saleRate > 0) {
            View saleRate1 = binding.saleRate;
            saleRate1.setVisibility(View.VISIBLE);
            View saleRate2 = binding.saleRateValue;
            saleRate2.setVisibility(View.VISIBLE);
            binding.saleRate.setText(String.valueOf(saleRate));
        } else {
            View saleRate1 = binding.saleRate;
            saleRate1.setVisibility(View.GONE);
            View saleRate2 = binding.saleRateValue;
            saleRate2.setVisibility(View.GONE);
        }
        binding.brandName.setText(deal == null ? null : deal.getBrandNm());
        binding.productName.setText(deal == null ? null : deal.getGoodsNm());
        TextView price = binding.price;
        Integer custSalePrc = deal == null ? null : deal.getCustSalePrc();
        // NumberFormat groups digits by the default locale, e.g. 12500 becomes "12,500" in an
        // English locale.
        price.setText(custSalePrc == null ? "0" : NumberFormat.getInstance().format(custSalePrc));

        TextView pickCount = binding.pickCount;
        Integer likeCnt = deal == null ? null : deal.getLikeCnt();
        pickCount.setText(likeCnt == null ? "0" : NumberFormat.getInstance().format(likeCnt));

        // The end time must be stored before updateCountdown runs at the end of this bind, because
        // the countdown reads it from the holder rather than from the deal.
        holder.saleEndTime = deal != null ? deal.getSaleEndDtime() : null;
        // The listener captures this bind's deal but reads the adapter position and modulePosition
        // at click time, so a card moved since binding reports where it is now.
        binding.pick.setOnClickListener(v -> {
            if (deal != null) {
                LiveEventBus.INSTANCE.postPick(new PickEvent(modulePosition, holder.getBindingAdapterPosition(), -1, "10", deal.getGoodsNo()));
            }
        });
        binding.getRoot().setOnClickListener(new ClickHandler(deal));
        holder.updateCountdown();
    }

    @Override
    public QualaVikAdapter.DealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewQualaVikItemBinding binding = ViewQualaVikItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new DealViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(QualaVikAdapter.DealViewHolder holder, int position, List payloads) {
        // An empty payload list means a full bind; RecyclerView.Adapter's default three-argument
        // bind forwards to the two-argument onBindViewHolder above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder((QualaVikAdapter.DealViewHolder) holder, position, payloads);
            return;
        }

        ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payloads, 10));
        for (Object payload : payloads) {
            // A Boolean comes from getChangePayload and swaps only the pick icon. "tick" comes
            // from QualaVikTicker and redraws only the countdown. Any other payload falls back to
            // a full bind.
            if (payload instanceof Boolean) {
                boolean isLike = (Boolean) payload;
                holder.binding.pick.setImageResource(isLike ? R.drawable.ic_thin_pick_on : R.drawable.ic_thin_pick_off);
            } else if (Intrinsics.areEqual(payload, "tick")) {
                holder.updateCountdown();
            } else {
                super.onBindViewHolder((QualaVikAdapter.DealViewHolder) holder, position, payloads);
            }
            results.add(Unit.INSTANCE);
        }
    }


    /**
     * Holds the inflated item binding and the sale end time of the bound deal, which the adapter
     * sets on each full bind.
     */
    public final class DealViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE_DEAL = 0;
        public String saleEndTime;
        public final ViewQualaVikItemBinding binding;

        public DealViewHolder(ViewQualaVikItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Shows the time left until the sale end (Korean time) as HH:mm:ss
        public final void updateCountdown() {
            // Does nothing while saleEndTime is null. Otherwise it parses the value as
            // yyyyMMddHHmmss in GMT+09:00 and splits the remaining seconds. For example, 3725
            // seconds is 1 hour with 125 seconds left in the hour, so 2 minutes and 5 seconds,
            // giving "01:02:05". Hours are not wrapped at 24, so 90000 seconds reads "25:00:00".
            try {
                String saleEndTime = this.saleEndTime;
                if (saleEndTime != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                    format.setTimeZone(TimeZone.getTimeZone("GMT+0900"));
                    Date endDate = format.parse(saleEndTime);
                    long endMillis = endDate == null ? 0L : endDate.getTime();
                    // A passed end time shows 00:00:00.
                    long remainingSeconds = Math.max(0L, TimeUnit.MILLISECONDS.toSeconds(endMillis - new Date().getTime()));
                    long secondsOfHour = remainingSeconds % 3600;
                    String time = String.format(Locale.KOREA, "%02d", remainingSeconds / 3600) + ":" + String.format(Locale.KOREA, "%02d", secondsOfHour / 60) + ":" + String.format(Locale.KOREA, "%02d", secondsOfHour % 60);
                    TextView endedTime = this.binding.endedTime;
                    // The label is the time followed by a suffix, and highlightBold receives the
                    // time part as its second argument.
                    endedTime.setText(UiUtilsKt.highlightBold(time + " 남음", time));
                }
            } catch (Throwable error) {
                // Checked exceptions, such as the ParseException from a malformed end time, are
                // rethrown unchanged through sneakyThrow, so they escape a bind without being
                // declared.
                throw sneakyThrow(error);
            }
        }

        /**
         * The cast to the inferred type variable is erased, so the original Throwable is thrown
         * while the compiler treats it as unchecked; the RuntimeException return type lets callers
         * write throw sneakyThrow(e).
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

}
