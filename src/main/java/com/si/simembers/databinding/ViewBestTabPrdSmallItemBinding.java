/*
 * Wraps view_best_tab_prd_small_item, the product cell that ViewBestTabSmall3PrdItemBinding uses
 * three at a time. It holds the same eight children as the large cell, including the rank label
 * and its RelativeLayout container. inflate creates the layout from resources and hands it to
 * bind, which resolves the children in declaration order and returns a binding only when all eight
 * exist. The first absent child stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestTabPrdSmallItemBinding implements ViewBinding {
    public final CharWrapTextView brandNm;
    public final TextView dcRate;
    public final ImageView pick;
    public final ImageView prdImg;
    public final CharWrapTextView prdNm;
    public final TextView price;
    public final TextView rank;
    public final RelativeLayout rankContainer;
    /**
     * rootView is the ConstraintLayout root the children were looked up under; getRoot returns it
     * so callers can add it to a hierarchy.
     */
    public final ConstraintLayout rootView;

    public ViewBestTabPrdSmallItemBinding(ConstraintLayout constraintLayout, CharWrapTextView brandNm_, TextView dcRate_, ImageView pick_, ImageView prdImg_, CharWrapTextView prdNm_, TextView price_, TextView rank_, RelativeLayout rankContainer_) {
        this.rootView = constraintLayout;
        this.brandNm = brandNm_;
        this.dcRate = dcRate_;
        this.pick = pick_;
        this.prdImg = prdImg_;
        this.prdNm = prdNm_;
        this.price = price_;
        this.rank = rank_;
        this.rankContainer = rankContainer_;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Children are resolved in the order brandNm, dcRate, pick, prdImg, prdNm, price, rank,
     * rankContainer, each guarding the next. With everything present except rank, id_ ends on
     * rank, rankContainer is never searched, and the exception names rank.
     */
    public static ViewBestTabPrdSmallItemBinding bind(View root_) {
        int id_ = R.id.brandNm;
        CharWrapTextView brandNm_ = ViewBindings.findChildViewById(root_, R.id.brandNm);
        if (brandNm_ != null) {
            id_ = R.id.dcRate;
            TextView dcRate_ = ViewBindings.findChildViewById(root_, R.id.dcRate);
            if (dcRate_ != null) {
                id_ = R.id.pick;
                ImageView pick_ = ViewBindings.findChildViewById(root_, R.id.pick);
                if (pick_ != null) {
                    id_ = R.id.prdImg;
                    ImageView prdImg_ = ViewBindings.findChildViewById(root_, R.id.prdImg);
                    if (prdImg_ != null) {
                        id_ = R.id.prdNm;
                        CharWrapTextView prdNm_ = ViewBindings.findChildViewById(root_, R.id.prdNm);
                        if (prdNm_ != null) {
                            id_ = R.id.price;
                            TextView price_ = ViewBindings.findChildViewById(root_, R.id.price);
                            if (price_ != null) {
                                id_ = R.id.rank;
                                TextView rank_ = ViewBindings.findChildViewById(root_, R.id.rank);
                                if (rank_ != null) {
                                    id_ = R.id.rankContainer;
                                    // rankContainer must be a RelativeLayout in the layout. A view
                                    // of another type with this id fails the generic lookup's cast
                                    // rather than returning null.
                                    RelativeLayout rankContainer_ = ViewBindings.findChildViewById(root_, R.id.rankContainer);
                                    if (rankContainer_ != null) {
                                        // The cast requires root_ itself to be a ConstraintLayout;
                                        // a different root type throws ClassCastException.
                                        return new ViewBestTabPrdSmallItemBinding((ConstraintLayout) root_, brandNm_, dcRate_, pick_, prdImg_, prdNm_, price_, rank_, rankContainer_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id_)));
    }

    public static ViewBestTabPrdSmallItemBinding inflate(LayoutInflater viewBestTabPrdSmallItemBinding_) {
        return inflate(viewBestTabPrdSmallItemBinding_, null, false);
    }

    public static ViewBestTabPrdSmallItemBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestTabPrdSmallItemBinding root_;
        // attachToRoot is passed as false and addView is used afterwards instead. The view is
        // therefore added only when parent is true, and changeMarker must then be non-null.
        View inflate = inflater.inflate(R.layout.view_best_tab_prd_small_item, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
