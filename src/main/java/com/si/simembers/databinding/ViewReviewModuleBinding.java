/*
 * Binds view_review_module, the review card that shows a product's brand and name, two images, a
 * rating bar with its count, the review text, the reviewer id and a title. inflate builds the tree
 * and hands it to bind, which checks ten children in a fixed order, each check nested inside the
 * previous one. Only when all ten are found does it construct the binding; any missing child ends
 * the chain and throws with that child's id.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewReviewModuleBinding implements ViewBinding {
    public final CharWrapTextView brandNm;
    public final ImageView img;
    public final ImageView prdImg;
    public final CharWrapTextView prdNm;
    /**
     * ratingBar is an android.widget.RatingBar, so bind rejects any other class with that id by
     * failing the cast.
     */
    public final RatingBar ratingBar;
    public final TextView ratingBarCount;
    public final CharWrapTextView review;
    /**
     * reviewContainer is a ConstraintLayout found among the root's children, distinct from
     * rootView_.
     */
    public final ConstraintLayout reviewContainer;
    public final ConstraintLayout rootView_;
    public final TextView title;
    public final TextView userId;

    /**
     * The eleven arguments are mapped by position: the root first, then the ten children in the
     * order bind finds them, so the three CharWrapTextViews become brandNm, prdNm and review, and
     * the three TextViews become ratingBarCount, title and userId.
     */
    public ViewReviewModuleBinding(ConstraintLayout constraintLayout, CharWrapTextView charWrapTextView, ImageView imageView, ImageView imageView2, CharWrapTextView charWrapTextView2, RatingBar ratingBar, TextView textView, CharWrapTextView charWrapTextView3, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3) {
        this.rootView_ = constraintLayout;
        this.brandNm = charWrapTextView;
        this.img = imageView;
        this.prdImg = imageView2;
        this.prdNm = charWrapTextView2;
        this.ratingBar = ratingBar;
        this.ratingBarCount = textView;
        this.review = charWrapTextView3;
        this.reviewContainer = constraintLayout2;
        this.title = textView2;
        this.userId = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewReviewModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewReviewModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not passed on; when true, addView attaches the root and needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_review_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewReviewModuleBinding bind(View view) {
        // id always names the child currently sought, which lets the one throw at the end report
        // it.
        int id = R.id.brandNm;
        CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
        if (charWrapTextView != null) {
            id = R.id.img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.prdImg;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.prdNm;
                    CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
                    if (charWrapTextView2 != null) {
                        id = R.id.ratingBar;
                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, id);
                        if (ratingBar != null) {
                            id = R.id.ratingBarCount;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.review;
                                CharWrapTextView charWrapTextView3 = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
                                if (charWrapTextView3 != null) {
                                    id = R.id.reviewContainer;
                                    // The local constraintLayout here is reviewContainer, not the
                                    // root; the root is the cast view passed first below.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (constraintLayout != null) {
                                        id = R.id.title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.userId;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                return new ViewReviewModuleBinding((ConstraintLayout) view, charWrapTextView, imageView, imageView2, charWrapTextView2, ratingBar, textView, charWrapTextView3, constraintLayout, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the first nine children exist but userId does not, id is R.id.userId when this line
        // runs, and its resource name completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
