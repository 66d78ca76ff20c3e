/*
 * Gives typed access to the view_vtv_goods_item layout: a product image, a name in a
 * CharWrapTextView, a price and a rate text, all under a ConstraintLayout. inflate builds the tree
 * and bind looks up the four children in order. bind creates the binding only when every one is
 * found. Otherwise it throws, naming the first absent id.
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

public final class ViewVtvGoodsItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView dcRate;

    public final ImageView prdImg;

    /**
     * Filled from the layout id prdNm, so the field name and the id differ.
     */
    public final CharWrapTextView prdName;

    public final TextView prdPrice;

    public ViewVtvGoodsItemBinding(ConstraintLayout rootView, TextView dcRate,
                                   ImageView prdImg, CharWrapTextView prdName, TextView prdPrice) {
        this.rootView = rootView;
        this.dcRate = dcRate;
        this.prdImg = prdImg;
        this.prdName = prdName;
        this.prdPrice = prdPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewVtvGoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewVtvGoodsItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params during inflation. The explicit addView keeps the
        // returned root equal to the inflated view.
        View root = inflater.inflate(R.layout.view_vtv_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is dcRate, prdImg, prdNm, prdPrice. For example, a missing prdPrice is reported only
     * after the first three lookups succeed.
     */
    public static ViewVtvGoodsItemBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dcRate;
            TextView dcRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dcRate == null) {
                break missingId;
            }

            id = R.id.prdImg;
            ImageView prdImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (prdImg == null) {
                break missingId;
            }

            id = R.id.prdNm;
            CharWrapTextView prdName = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
            if (prdName == null) {
                break missingId;
            }

            id = R.id.prdPrice;
            TextView prdPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (prdPrice == null) {
                break missingId;
            }

            // The root is cast here, after all four children were found.
            return new ViewVtvGoodsItemBinding((ConstraintLayout) rootView, dcRate, prdImg, prdName,
                    prdPrice);
        }
        // id still holds the failed lookup, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
