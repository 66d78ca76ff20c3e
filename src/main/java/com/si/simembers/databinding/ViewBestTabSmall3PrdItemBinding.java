/*
 * Wraps view_best_tab_small_3_prd_item, a row of three small product cells, each bound through
 * ViewBestTabPrdSmallItemBinding. bind finds centerPrd, leftPrd and rightPrd in that order and
 * binds each cell as soon as it is found. A missing cell, or a missing view inside a cell,
 * therefore throws before later cells are searched.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestTabSmall3PrdItemBinding implements ViewBinding {
    public final ViewBestTabPrdSmallItemBinding centerPrd;
    public final ViewBestTabPrdSmallItemBinding leftPrd;
    public final ConstraintLayout rootView;
    public final ViewBestTabPrdSmallItemBinding rightPrd;

    /**
     * The three cell bindings are taken in the order center, left, right, which bind below
     * matches. Callers constructing this directly must keep that order, or the fields will point
     * at the wrong cells.
     */
    public ViewBestTabSmall3PrdItemBinding(ConstraintLayout constraintLayout, ViewBestTabPrdSmallItemBinding viewBestTabPrdSmallItemBinding, ViewBestTabPrdSmallItemBinding viewBestTabPrdSmallItemBinding2, ViewBestTabPrdSmallItemBinding viewBestTabPrdSmallItemBinding3) {
        this.rootView = constraintLayout;
        this.centerPrd = viewBestTabPrdSmallItemBinding;
        this.leftPrd = viewBestTabPrdSmallItemBinding2;
        this.rightPrd = viewBestTabPrdSmallItemBinding3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBestTabSmall3PrdItemBinding bind(View root_) {
        int id = R.id.centerPrd;
        // prd_ is looked up as a plain View and handed to the small item bind. That bind itself
        // requires a ConstraintLayout root holding all eight child views, and its own exception
        // names the inner view that is missing.
        View prd_ = ViewBindings.findChildViewById(root_, R.id.centerPrd);
        if (prd_ != null) {
            ViewBestTabPrdSmallItemBinding centerPrd_ = ViewBestTabPrdSmallItemBinding.bind(prd_);
            id = R.id.leftPrd;
            View prd_2 = ViewBindings.findChildViewById(root_, R.id.leftPrd);
            if (prd_2 != null) {
                ViewBestTabPrdSmallItemBinding leftPrd_ = ViewBestTabPrdSmallItemBinding.bind(prd_2);
                // id is set before each lookup so the exception names the missing cell. With
                // center and left present and right absent, it reports rightPrd.
                id = R.id.rightPrd;
                View prd_3 = ViewBindings.findChildViewById(root_, R.id.rightPrd);
                if (prd_3 != null) {
                    ViewBestTabPrdSmallItemBinding rightPrd_ = ViewBestTabPrdSmallItemBinding.bind(prd_3);
                    // root_ must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new ViewBestTabSmall3PrdItemBinding((ConstraintLayout) root_, centerPrd_, leftPrd_, rightPrd_);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id)));
    }

    public static ViewBestTabSmall3PrdItemBinding inflate(LayoutInflater viewBestTabSmall3PrdItemBinding_) {
        return inflate(viewBestTabSmall3PrdItemBinding_, null, false);
    }

    public static ViewBestTabSmall3PrdItemBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestTabSmall3PrdItemBinding root_;
        View inflate = inflater.inflate(R.layout.view_best_tab_small_3_prd_item, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
