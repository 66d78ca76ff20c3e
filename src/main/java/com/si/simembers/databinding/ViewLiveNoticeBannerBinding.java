/*
 * Wraps the view_live_notice_banner layout in typed fields: a CardView container, brand and date
 * texts, a more label, two images, and time and title texts that use CharWrapTextView. bind looks
 * up eight children under the ConstraintLayout root in a fixed order and returns a binding only if
 * all are found. If one is missing it throws, naming the first missing one. The inflate overloads
 * create the layout and end in bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveNoticeBannerBinding implements ViewBinding {

    /**
     * Holds the view with ID brandNm, which is a plain TextView in this layout.
     */
    @NonNull
    public final TextView brandName;

    /**
     * Holds the view with ID img.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final CardView notiContainer;

    @NonNull
    public final ImageView notiIcon;

    @NonNull
    public final TextView notiMore;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView videoDate;

    /**
     * Holds the view with ID videoTime, a CharWrapTextView, unlike the TextView used for
     * videoDate.
     */
    @NonNull
    public final CharWrapTextView videoTime;

    @NonNull
    public final CharWrapTextView videoTitle;

    /**
     * Arguments follow bind's lookup order: brandNm, img, notiContainer, notiIcon, notiMore,
     * videoDate, videoTime, videoTitle.
     */
    public ViewLiveNoticeBannerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull CharWrapTextView charWrapTextView, @NonNull CharWrapTextView charWrapTextView2) {
        this.rootView = constraintLayout;
        this.brandName = textView;
        this.image = imageView;
        this.notiContainer = cardView;
        this.notiIcon = imageView2;
        this.notiMore = textView2;
        this.videoDate = textView3;
        this.videoTime = charWrapTextView;
        this.videoTitle = charWrapTextView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveNoticeBannerBinding bind(@NonNull View view) {
        // Before each lookup its ID goes into i10. If, say, notiContainer is missing, the search
        // stops there and the exception names notiContainer, leaving the remaining IDs unchecked.
        int i10 = R.id.brandNm;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.brandNm);
        if (textView != null) {
            i10 = R.id.img;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
            if (imageView != null) {
                i10 = R.id.notiContainer;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.notiContainer);
                if (cardView != null) {
                    i10 = R.id.notiIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.notiIcon);
                    if (imageView2 != null) {
                        i10 = R.id.notiMore;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.notiMore);
                        if (textView2 != null) {
                            i10 = R.id.videoDate;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.videoDate);
                            if (textView3 != null) {
                                i10 = R.id.videoTime;
                                CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.videoTime);
                                if (charWrapTextView != null) {
                                    i10 = R.id.videoTitle;
                                    CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.videoTitle);
                                    if (charWrapTextView2 != null) {
                                        // Reached only when all eight lookups succeeded; the cast
                                        // requires the layout root to be a ConstraintLayout.
                                        return new ViewLiveNoticeBannerBinding((ConstraintLayout) view, textView, imageView, cardView, imageView2, textView2, textView3, charWrapTextView, charWrapTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands i10 into the full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveNoticeBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveNoticeBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // A given viewGroup only supplies layout params here. It is attached below when z10 is
        // true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_live_notice_banner, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
