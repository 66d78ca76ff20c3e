/*
 * Shows one review from the review module, choosing the entry at the module's random index and
 * filling the title, photo, score, author, text and product fields. The chosen entry's link is
 * kept in linkUrl for the click listener on the review container. When the index has no entry, the
 * views keep whatever an earlier bind set.
 */
package app.home.ui;

import android.view.View;

import com.si.simembers.R;
import com.si.simembers.databinding.ViewReviewModuleBinding;
import com.si.simembers.model.home.Review;
import com.si.simembers.ui.main.ModuleData;

import java.util.List;

public final class ReviewViewHolder extends BaseLiveViewHolder {

    public static final int VIEW_TYPE = 0;
    public final ViewReviewModuleBinding binding;
    /**
     * Updated only when bind finds a review entry; otherwise it keeps the link from an earlier
     * bind.
     */
    public String linkUrl;

    public ReviewViewHolder(ViewReviewModuleBinding binding) {
        super(binding.rootView_);
        this.binding = binding;
        // One listener is attached for the holder's lifetime and receives the holder itself, so
        // each click uses the linkUrl from the latest bind.
        binding.reviewContainer.setOnClickListener(new ItemClickListener(this));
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
            review = item.getReview();
        }

        ViewReviewModuleBinding binding = this.binding;
        List<Review.ReviewItem> list = review.getList();

        Review.ReviewItem reviewItem;
        if (list == null) {
            reviewItem = null;
        } else {
            // getOrNull returns null for a negative or out-of-range index, as it does for a null
            // list, and then nothing below runs.
            reviewItem = kotlin.collections.CollectionsKt.getOrNull(list, review.getRandomIndex());
        }

        if (reviewItem != null) {
            linkUrl = reviewItem.getLinkUrl();
            binding.title.setText(review.getTitle());
            String title = review.getTitle();
            boolean isEmptyTitle = title == null || title.length() == 0;

            // A null or empty title hides the title view instead of showing an empty line.
            binding.title.setVisibility(isEmptyTitle ? View.GONE : View.VISIBLE);

            // Blocked reviews show the block message in place of their text.
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext()).load(reviewItem.getReviewImgPath()).placeholder(R.drawable.placeholder_1x1)).into(binding.img);

            binding.ratingBar.setRating((float) reviewItem.getReviewScore());
            // The score is printed as a float, so a score of 4 reads "4.0".
            binding.ratingBarCount.setText(String.valueOf((float) reviewItem.getReviewScore()));
            binding.userId.setText(reviewItem.getReviewRegId());
            binding.review.setText(
                    reviewItem.getReviewBlockYn()
                            ? binding.rootView_.getResources().getText(R.string.str_noti_block_msg)
                            : reviewItem.getReviewCont()
            );

            // The product image goes to a dimming target instead of straight into binding.prdImg.
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(reviewItem.getImgPath()).placeholder(R.drawable.placeholder_2x3);
            request.into(new DimmedImageTarget(itemView.getContext(), binding.prdImg));

            binding.brandNm.setText(reviewItem.getBrandNm());
            binding.prdNm.setText(reviewItem.getGoodsNm());

        }
    }
}
