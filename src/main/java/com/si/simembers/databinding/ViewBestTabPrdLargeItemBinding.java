/*
 * Wraps view_best_tab_prd_large_item, one product cell: brand and product name text, discount
 * rate, price, a product image, a pick image, and a rank label inside its container. bind walks
 * the eight children in a fixed order and constructs the binding only when every one is present.
 * The first missing child ends the walk with a NullPointerException that names it.
 * ViewBestTabLarge2PrdItemBinding also uses this binding for each of its included cell views.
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

public final class ViewBestTabPrdLargeItemBinding implements ViewBinding {
    public final CharWrapTextView brandNm;
    public final TextView dcRate;
    public final ImageView pick;
    public final ImageView prdImg;
    public final CharWrapTextView prdNm;
    public final TextView price;
    public final TextView rank;
    public final RelativeLayout rankContainer;
    /**
     * rootView is the cell's ConstraintLayout returned by getRoot; the other fields are children
     * found under it.
     */
    public final ConstraintLayout rootView;

    public ViewBestTabPrdLargeItemBinding(ConstraintLayout constraintLayout, CharWrapTextView brandNm_, TextView dcRate_, ImageView pick_, ImageView prdImg_, CharWrapTextView prdNm_, TextView price_, TextView rank_, RelativeLayout rankContainer_) {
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
     * Each lookup overwrites id_ before it runs, so when a lookup returns null, id_ still holds
     * that view's id. For example, if brandNm, dcRate and pick are found but prdImg is not, the
     * message carries the resource name of prdImg and nothing after it is looked up.
     */
    public static ViewBestTabPrdLargeItemBinding bind(View root_) {
        int id_ = R.id.brandNm;
        // findChildViewById returns the view typed to the target variable. brandNm and prdNm must
        // therefore be CharWrapTextView instances in the layout, or the assignment throws
        // ClassCastException.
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
                                    RelativeLayout rankContainer_ = ViewBindings.findChildViewById(root_, R.id.rankContainer);
                                    if (rankContainer_ != null) {
                                        // Arguments follow the constructor order brandNm, dcRate,
                                        // pick, prdImg, prdNm, price, rank, rankContainer. root_
                                        // must be a ConstraintLayout for the cast to succeed.
                                        return new ViewBestTabPrdLargeItemBinding((ConstraintLayout) root_, brandNm_, dcRate_, pick_, prdImg_, prdNm_, price_, rank_, rankContainer_);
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

    public static ViewBestTabPrdLargeItemBinding inflate(LayoutInflater viewBestTabPrdLargeItemBinding_) {
        return inflate(viewBestTabPrdLargeItemBinding_, null, false);
    }

    public static ViewBestTabPrdLargeItemBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestTabPrdLargeItemBinding root_;
        // The inflater gets changeMarker only as a parent for building layout params, with
        // attaching off. Attaching is done by addView below when parent is true, which then
        // requires changeMarker to be non-null.
        View inflate = inflater.inflate(R.layout.view_best_tab_prd_large_item, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
