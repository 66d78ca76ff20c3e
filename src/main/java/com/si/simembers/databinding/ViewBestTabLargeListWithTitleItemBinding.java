/*
 * Wraps view_best_tab_large_list_with_title_item, a ConstraintLayout root holding a RecyclerView
 * and a title TextView. inflate builds the layout, optionally adds it to the given group, then
 * calls bind. bind looks up recyclerView first and title second, and throws a NullPointerException
 * naming whichever it fails to find first.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBestTabLargeListWithTitleItemBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView title;

    public ViewBestTabLargeListWithTitleItemBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView_, TextView title_) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView_;
        this.title = title_;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBestTabLargeListWithTitleItemBinding bind(View root_) {
        // id starts at recyclerView and moves to title only after the list is found, so the
        // message names the first missing child. If both are absent it reports recyclerView.
        int id = R.id.recyclerView;
        RecyclerView recyclerView_ = ViewBindings.findChildViewById(root_, R.id.recyclerView);
        if (recyclerView_ != null) {
            id = R.id.title;
            TextView title_ = ViewBindings.findChildViewById(root_, R.id.title);
            if (title_ != null) {
                return new ViewBestTabLargeListWithTitleItemBinding((ConstraintLayout) root_, recyclerView_, title_);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id)));
    }

    public static ViewBestTabLargeListWithTitleItemBinding inflate(LayoutInflater viewBestTabLargeListWithTitleItemBinding_) {
        // The one-argument form inflates without a parent, so the root gets no layout params from
        // a container and is never attached.
        return inflate(viewBestTabLargeListWithTitleItemBinding_, null, false);
    }

    public static ViewBestTabLargeListWithTitleItemBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestTabLargeListWithTitleItemBinding root_;
        View inflate = inflater.inflate(R.layout.view_best_tab_large_list_with_title_item, changeMarker, false);
        // When parent is true, changeMarker must be non-null, because addView is called on it
        // directly.
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
