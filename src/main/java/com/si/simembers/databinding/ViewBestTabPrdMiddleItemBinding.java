/*
 * Wraps view_best_tab_prd_middle_item, a product cell like the large and small ones but without a
 * rank label or rank container. It holds brand name, discount rate, pick image, product image,
 * product name and price. inflate builds the layout and passes it to bind, which checks the six
 * children in that order. bind builds the binding only when all are found, otherwise throwing a
 * NullPointerException naming the first missing one.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestTabPrdMiddleItemBinding implements ViewBinding {
    public final CharWrapTextView brandNm;
    public final TextView dcRate;
    public final ImageView pick;
    public final ImageView prdImg;
    public final CharWrapTextView prdNm;
    public final TextView price;
    public final ConstraintLayout rootView;

    public ViewBestTabPrdMiddleItemBinding(ConstraintLayout constraintLayout, CharWrapTextView brandNm_, TextView dcRate_, ImageView pick_, ImageView prdImg_, CharWrapTextView prdNm_, TextView price_) {
        this.rootView = constraintLayout;
        this.brandNm = brandNm_;
        this.dcRate = dcRate_;
        this.pick = pick_;
        this.prdImg = prdImg_;
        this.prdNm = prdNm_;
        this.price = price_;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id_ trails the lookups, so on failure it holds the id being searched for. For instance, a
     * layout lacking both dcRate and price reports dcRate, since the walk stops there.
     */
    public static ViewBestTabPrdMiddleItemBinding bind(View root_) {
        int id_ = R.id.brandNm;
        // brandNm and prdNm are assigned to CharWrapTextView, so the views with those ids must be
        // that type or the generic lookup's cast fails with ClassCastException.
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
                                return new ViewBestTabPrdMiddleItemBinding((ConstraintLayout) root_, brandNm_, dcRate_, pick_, prdImg_, prdNm_, price_);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id_)));
    }

    /**
     * Inflating with no parent leaves the root unattached and without parent-derived layout
     * params; the caller decides where it goes.
     */
    public static ViewBestTabPrdMiddleItemBinding inflate(LayoutInflater viewBestTabPrdMiddleItemBinding_) {
        return inflate(viewBestTabPrdMiddleItemBinding_, null, false);
    }

    public static ViewBestTabPrdMiddleItemBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestTabPrdMiddleItemBinding root_;
        View inflate = inflater.inflate(R.layout.view_best_tab_prd_middle_item, changeMarker, false);
        // addView runs only when parent is true and needs changeMarker to be non-null. bind runs
        // after attaching, so a missing child throws with the view already added to changeMarker.
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
