/*
 * Wraps view_best_view_keyword_module, a keyword row with a rank label, the keyword text in a
 * CharWrapTextView, and an arrow image. inflate builds the layout and calls bind, which resolves
 * arrowImg, keyword and rank in that order. bind builds the binding only when all three are found;
 * otherwise it throws a NullPointerException naming the first child it could not find.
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

public final class ViewBestViewKeywordModuleBinding implements ViewBinding {
    public final ImageView arrowImg;
    public final CharWrapTextView keyword;
    public final TextView rank;
    public final ConstraintLayout rootView;

    public ViewBestViewKeywordModuleBinding(ConstraintLayout constraintLayout, ImageView arrowImg_, CharWrapTextView keyword_, TextView rank_) {
        this.rootView = constraintLayout;
        this.arrowImg = arrowImg_;
        this.keyword = keyword_;
        this.rank = rank_;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id_ holds the id being searched whenever a lookup returns null. For example, with arrowImg
     * present but keyword missing, the message names keyword and rank is never looked up.
     */
    public static ViewBestViewKeywordModuleBinding bind(View root_) {
        int id_ = R.id.arrowImg;
        ImageView arrowImg_ = ViewBindings.findChildViewById(root_, R.id.arrowImg);
        if (arrowImg_ != null) {
            id_ = R.id.keyword;
            // keyword must be a CharWrapTextView in the layout, because the generic lookup casts
            // to the target variable's type.
            CharWrapTextView keyword_ = ViewBindings.findChildViewById(root_, R.id.keyword);
            if (keyword_ != null) {
                id_ = R.id.rank;
                TextView rank_ = ViewBindings.findChildViewById(root_, R.id.rank);
                if (rank_ != null) {
                    return new ViewBestViewKeywordModuleBinding((ConstraintLayout) root_, arrowImg_, keyword_, rank_);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id_)));
    }

    public static ViewBestViewKeywordModuleBinding inflate(LayoutInflater viewBestViewKeywordModuleBinding_) {
        return inflate(viewBestViewKeywordModuleBinding_, null, false);
    }

    public static ViewBestViewKeywordModuleBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestViewKeywordModuleBinding root_;
        View inflate = inflater.inflate(R.layout.view_best_view_keyword_module, changeMarker, false);
        // changeMarker must be non-null when parent is true, because addView is called on it. bind
        // runs after attaching, so a missing child throws with the view already added.
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
