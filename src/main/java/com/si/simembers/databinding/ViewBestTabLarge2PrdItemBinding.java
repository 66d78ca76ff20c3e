/*
 * Wraps the view_best_tab_large_2_prd_item layout, which holds two product cells, each exposed as
 * its own ViewBestTabPrdLargeItemBinding. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind directly on a root that is already inflated. bind resolves
 * leftPrd and then rightPrd, and throws a NullPointerException naming the first child it cannot
 * find.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestTabLarge2PrdItemBinding implements ViewBinding {
    public final ViewBestTabPrdLargeItemBinding leftPrd;
    public final ConstraintLayout rootView;
    public final ViewBestTabPrdLargeItemBinding rightPrd;

    public ViewBestTabLarge2PrdItemBinding(ConstraintLayout constraintLayout, ViewBestTabPrdLargeItemBinding viewBestTabPrdLargeItemBinding, ViewBestTabPrdLargeItemBinding viewBestTabPrdLargeItemBinding2) {
        this.rootView = constraintLayout;
        this.leftPrd = viewBestTabPrdLargeItemBinding;
        this.rightPrd = viewBestTabPrdLargeItemBinding2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each cell is bound through ViewBestTabPrdLargeItemBinding.bind as soon as it is found. A
     * missing view inside the left cell therefore throws from that nested bind before rightPrd is
     * looked up, and the message names the inner view, not the cell.
     */
    public static ViewBestTabLarge2PrdItemBinding bind(View root_) {
        int id = R.id.leftPrd;
        View prd_ = ViewBindings.findChildViewById(root_, R.id.leftPrd);
        if (prd_ != null) {
            ViewBestTabPrdLargeItemBinding leftPrd_ = ViewBestTabPrdLargeItemBinding.bind(prd_);
            // id is updated before each lookup so the final exception names the view that was
            // missing. For example, with leftPrd present and rightPrd absent, the message carries
            // the resource name of rightPrd.
            id = R.id.rightPrd;
            View prd_2 = ViewBindings.findChildViewById(root_, R.id.rightPrd);
            if (prd_2 != null) {
                ViewBestTabPrdLargeItemBinding rightPrd_ = ViewBestTabPrdLargeItemBinding.bind(prd_2);
                // root_ must itself be a ConstraintLayout, or this cast throws ClassCastException.
                return new ViewBestTabLarge2PrdItemBinding((ConstraintLayout) root_, leftPrd_, rightPrd_);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id)));
    }

    public static ViewBestTabLarge2PrdItemBinding inflate(LayoutInflater viewBestTabLarge2PrdItemBinding_) {
        return inflate(viewBestTabLarge2PrdItemBinding_, null, false);
    }

    public static ViewBestTabLarge2PrdItemBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestTabLarge2PrdItemBinding root_;
        // changeMarker is passed to the inflater only so layout params can be built for it, with
        // attaching off. Attaching is done separately below, so changeMarker must be non-null
        // whenever parent is true.
        View inflate = inflater.inflate(R.layout.view_best_tab_large_2_prd_item, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
