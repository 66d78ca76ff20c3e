/*
 * Checks that the view_deal_limited_special_price_item layout, rooted at a ConstraintLayout,
 * contains its icon image and its txt text view, then wraps the root. inflate creates the layout
 * and passes it to bind. The resulting object exposes only rootView, because the constructor
 * accepts the two children without storing them.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDealLimitedSpecialPriceItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Callers that need the icon or the text must find them through rootView.
     */
    public ViewDealLimitedSpecialPriceItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDealLimitedSpecialPriceItemBinding bind(@NonNull View view) {
        // The lookup stops at the first absence: without an icon, the exception names icon and txt
        // is not checked.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = R.id.txt;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt);
            if (textView != null) {
                return new ViewDealLimitedSpecialPriceItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewDealLimitedSpecialPriceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDealLimitedSpecialPriceItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false so that bind gets the layout root; the optional addView
        // follows.
        View inflate = layoutInflater.inflate(R.layout.view_deal_limited_special_price_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
