/*
 * Wraps view_best_view_keyword_prd_list_module, whose only looked-up child is recyclerView.
 * inflate builds the layout, optionally attaches it, and calls bind. bind returns a binding when
 * recyclerView is found and otherwise throws a NullPointerException naming it.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestViewKeywordPrdListModuleBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public ViewBestViewKeywordPrdListModuleBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView_) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView_;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBestViewKeywordPrdListModuleBinding bind(View root_) {
        // With a single child there is no id-tracking variable. The exception below names
        // R.id.recyclerView directly, since that is the only lookup that can fail.
        RecyclerView recyclerView_ = ViewBindings.findChildViewById(root_, R.id.recyclerView);
        if (recyclerView_ != null) {
            // root_ must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new ViewBestViewKeywordPrdListModuleBinding((ConstraintLayout) root_, recyclerView_);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(R.id.recyclerView)));
    }

    public static ViewBestViewKeywordPrdListModuleBinding inflate(LayoutInflater viewBestViewKeywordPrdListModuleBinding_) {
        // Inflating without a parent gives an unattached root with no parent-derived layout
        // params.
        return inflate(viewBestViewKeywordPrdListModuleBinding_, null, false);
    }

    public static ViewBestViewKeywordPrdListModuleBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestViewKeywordPrdListModuleBinding root_;
        View inflate = inflater.inflate(R.layout.view_best_view_keyword_prd_list_module, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
