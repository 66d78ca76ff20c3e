package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import viewbinding.ViewBinding;

import viewbindings.ViewBindings;

/**
 * Keyword row: an arrow image, the keyword text and a rank TextView under a ConstraintLayout root.
 */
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

    /**
     * Children are checked arrowImg, keyword, rank. id_ is updated before each lookup, so the
     * message names the first absent child. For example, with keyword and rank both missing, only
     * keyword is reported.
     */
    public static ViewBestViewKeywordModuleBinding bind(View root_) {
        int id_ = R.Id.arrowImg;
        ImageView arrowImg_ = ViewBindings.findChildViewById(root_, R.Id.arrowImg);
        if (arrowImg_ != null) {
            id_ = R.Id.keyword;
            CharWrapTextView keyword_ = ViewBindings.findChildViewById(root_, R.Id.keyword);
            if (keyword_ != null) {
                id_ = R.Id.rank;
                TextView rank_ = ViewBindings.findChildViewById(root_, R.Id.rank);
                if (rank_ != null) {
                    // root_ is cast only after all three are found, so a wrong root class surfaces
                    // as ClassCastException here.
                    return new ViewBestViewKeywordModuleBinding((ConstraintLayout) root_, arrowImg_, keyword_, rank_);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id_)));
    }

    public static ViewBestViewKeywordModuleBinding inflate(LayoutInflater viewBestViewKeywordModuleBinding_) {
        return inflate(viewBestViewKeywordModuleBinding_, null, false);
    }

    /**
     * When parent is true, changeMarker must not be null. Attaching happens before bind.
     */
    public static ViewBestViewKeywordModuleBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBestViewKeywordModuleBinding root_;
        View inflate = inflater.inflate(R.layout.view_best_view_keyword_module, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
