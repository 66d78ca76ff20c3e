/*
 * Wraps view_big_promotion_main_banner_module, a ConstraintLayout with a single bigBanner
 * ImageView. bind looks up bigBanner, returns the binding when it exists, and otherwise throws a
 * NullPointerException naming it. inflate builds the layout, optionally attaches it, and delegates
 * to bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewBigPromotionMainBannerModuleBinding implements ViewBinding {
    public final ImageView bigBanner;
    public final ConstraintLayout rootView;

    public ViewBigPromotionMainBannerModuleBinding(ConstraintLayout constraintLayout, ImageView bigBanner_) {
        this.rootView = constraintLayout;
        this.bigBanner = bigBanner_;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBigPromotionMainBannerModuleBinding bind(View root_) {
        // bigBanner must be an ImageView. The generic lookup's result is cast to the variable's
        // type, so another view type with this id throws ClassCastException.
        ImageView bigBanner_ = ViewBindings.findChildViewById(root_, R.id.bigBanner);
        if (bigBanner_ != null) {
            return new ViewBigPromotionMainBannerModuleBinding((ConstraintLayout) root_, bigBanner_);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(R.id.bigBanner)));
    }

    public static ViewBigPromotionMainBannerModuleBinding inflate(LayoutInflater viewBigPromotionMainBannerModuleBinding_) {
        return inflate(viewBigPromotionMainBannerModuleBinding_, null, false);
    }

    public static ViewBigPromotionMainBannerModuleBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBigPromotionMainBannerModuleBinding root_;
        // attachToRoot is false here and attaching is left to addView, so with parent true a null
        // changeMarker fails there.
        View inflate = inflater.inflate(R.layout.view_big_promotion_main_banner_module, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
