/*
 * Wraps the view_deal_sub_image_item layout, used three times as the sub1 to sub3 slots of the
 * deal common module. bind requires an image view and a soldOut text view under a ConstraintLayout
 * root, and throws naming the first one missing. inflate creates the layout, optionally attaches
 * it and delegates to bind.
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

public final class ViewDealSubImageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView soldOut;

    public ViewDealSubImageItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.soldOut = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDealSubImageItemBinding bind(@NonNull View view) {
        // image is searched first, so if both views are missing the message names only image.
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            i = R.id.soldOut;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.soldOut);
            if (textView != null) {
                // Casting the root to ConstraintLayout throws ClassCastException when bind is
                // given a root of another type, such as a mismatched include.
                return new ViewDealSubImageItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewDealSubImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDealSubImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as the item root, so it can be bound
        // directly.
        View inflate = layoutInflater.inflate(R.layout.view_deal_sub_image_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
