/*
 * Wraps view_big_promotion_goods_module, a ConstraintLayout with a goodsList RecyclerView and a
 * title TextView. inflate builds the layout, attaches it to changeMarker when parent is true, then
 * calls bind. bind finds goodsList and then title, and throws a NullPointerException naming the
 * first one missing.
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

public final class ViewBigPromotionGoodsModuleBinding implements ViewBinding {
    public final RecyclerView goodsList;
    public final ConstraintLayout rootView;
    public final TextView title;

    public ViewBigPromotionGoodsModuleBinding(ConstraintLayout constraintLayout, RecyclerView goodsList_, TextView title_) {
        this.rootView = constraintLayout;
        this.goodsList = goodsList_;
        this.title = title_;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBigPromotionGoodsModuleBinding bind(View root_) {
        // id moves from goodsList to title only once goodsList is found, so when both are absent
        // the message reports goodsList.
        int id = R.id.goodsList;
        RecyclerView goodsList_ = ViewBindings.findChildViewById(root_, R.id.goodsList);
        if (goodsList_ != null) {
            id = R.id.title;
            TextView title_ = ViewBindings.findChildViewById(root_, R.id.title);
            if (title_ != null) {
                return new ViewBigPromotionGoodsModuleBinding((ConstraintLayout) root_, goodsList_, title_);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id)));
    }

    public static ViewBigPromotionGoodsModuleBinding inflate(LayoutInflater viewBigPromotionGoodsModuleBinding_) {
        return inflate(viewBigPromotionGoodsModuleBinding_, null, false);
    }

    public static ViewBigPromotionGoodsModuleBinding inflate(LayoutInflater inflater, ViewGroup changeMarker, boolean parent) {
        ViewBigPromotionGoodsModuleBinding root_;
        // changeMarker is passed to the inflater only for layout params. The view is attached by
        // addView below instead, which needs changeMarker to be non-null when parent is true.
        View inflate = inflater.inflate(R.layout.view_big_promotion_goods_module, changeMarker, false);
        if (parent) {
            changeMarker.addView(inflate);
        }
        root_ = bind(inflate);
        return root_;
    }
}
