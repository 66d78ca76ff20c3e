package app.home.ui;

import android.view.View;

import com.si.simembers.R;
import com.si.simembers.databinding.ViewReviewModuleBinding;
import com.si.simembers.model.home.Review;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

/**
 * Shows one review from a Review module, chosen by getRandomIndex.
 */
public final class ReviewViewHolder extends BaseLiveViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ViewReviewModuleBinding binding;
    public String linkUrl;

    public ReviewViewHolder(ViewReviewModuleBinding binding) {
        super(binding.a);
        this.binding = binding;
        binding.i.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public void bind(Object data, int index) {
        Review review;
        ModuleData.ReviewModule item;
        if (data instanceof ModuleData.ReviewModule) {
            item = (ModuleData.ReviewModule) data;
        } else {
            item = null;
        }

        if (item == null) {
            return;
        } else {
            review = item.review;
        }

        ViewReviewModuleBinding binding = this.binding;
        List<Review.ReviewItem> list = review.getList();

        Review.ReviewItem reviewItem;
        if (list == null) {
            reviewItem = null;
        } else {
            reviewItem = kotlin.collections.CollectionsKt.getOrNull(list, review.getRandomIndex());
        }

        // When reviewItem is null, nothing is updated and the views keep the previous binding.
        if (reviewItem != null) {
            linkUrl = reviewItem.getLinkUrl();
            binding.j.setText(review.getTitle());
            String title = review.getTitle();
            boolean isEmptyTitle = title == null || title.length() == 0;

            binding.j.setVisibility(isEmptyTitle ? View.GONE : View.VISIBLE);

            // Blocked reviews get the extra fd.a_2(25, 6) transform and show the block message in
            // place of their text.
            if (reviewItem.getReviewBlockYn()) {
                ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(itemView.getContext()).o(reviewItem.getReviewImgPath()).l(R.drawable.placeholder_1x1))
                        .b((m3.g_2) new m3.g_2().t(new fd.a_2(25, 6), true)).E(binding.c);
            } else {
                ((com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(itemView.getContext()).o(reviewItem.getReviewImgPath()).l(R.drawable.placeholder_1x1)).E(binding.c);
            }

            // The score is shown as a float, so a score of 4 renders as "4.0".
            binding.f.setRating((float) reviewItem.getReviewScore());
            binding.g.setText(String.valueOf((float) reviewItem.getReviewScore()));
            binding.k.setText(reviewItem.getReviewRegId());
            binding.h.setText(
                    reviewItem.getReviewBlockYn()
                            ? binding.a.getResources().getText(R.string.str_noti_block_msg)
                            : reviewItem.getReviewCont()
            );

            // The product image goes to a DimmedImageViewHolder target instead of straight into
            // binding.d.
            com.bumptech.glide.g_2 request = (com.bumptech.glide.g_2) com.bumptech.glide.b_2.e(itemView.getContext())
                    .o(reviewItem.getImgPath()).l(R.drawable.placeholder_2x3);
            request.C(
                    new DimmedImageViewHolder(
                            this,
                            binding.d
                    ),
                    null,
                    request,
                    q3.e_2.a
            );

            binding.b.setText(reviewItem.getBrandNm());
            binding.e.setText(reviewItem.getGoodsNm());

        }
    }
}
