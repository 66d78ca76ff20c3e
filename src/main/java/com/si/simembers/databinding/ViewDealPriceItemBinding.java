/*
 * Wraps the view_deal_price_item layout, a ConstraintLayout with two text views, which also serves
 * as the nested price-area binding of the deal common module. bind finds the price view and then
 * the tvDcRate view, which is exposed as discountRate. inflate builds the layout before delegating
 * to bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDealPriceItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView discountRate;

    @NonNull
    public final TextView price;

    /**
     * The parameters come price first, then discount rate, matching the order in which bind finds
     * them.
     */
    public ViewDealPriceItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.price = textView;
        this.discountRate = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDealPriceItemBinding bind(@NonNull View view) {
        int i = R.id.price;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
        if (textView != null) {
            // The field is named discountRate but the id is tvDcRate, so a missing view is
            // reported as tvDcRate.
            i = R.id.tvDcRate;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDcRate);
            if (textView2 != null) {
                return new ViewDealPriceItemBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewDealPriceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDealPriceItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With z true the parent must be non-null, since addView is called on it directly.
        View inflate = layoutInflater.inflate(R.layout.view_deal_price_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
