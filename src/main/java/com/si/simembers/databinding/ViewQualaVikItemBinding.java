/*
 * Gives typed access to the views of the view_time_deal_item layout, so callers reach its text and
 * image views without repeating id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up ten child ids in a fixed order and creates the binding only once
 * every one is found. The first absent id stops the search with an exception that names it.
 * getRoot returns the inflated ConstraintLayout, which the caller must add to a container unless
 * inflate was asked to attach it.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewQualaVikItemBinding implements ViewBinding {
    /**
     * The inflated top-level view. getRoot returns this object, and bind fills it with the same
     * view it searched.
     */
    public final ConstraintLayout rootView;

    public final CharWrapTextView brandName;

    public final TextView endedTime;

    public final ImageView img;

    public final ImageView pick;

    public final TextView pickCount;

    public final CharWrapTextView productName;

    public final TextView price;

    public final TextView saleRate;

    public final TextView saleRateValue;

    /**
     * bind calls this only after every lookup has returned non-null, so a binding made through
     * bind never has a null field.
     */
    public ViewQualaVikItemBinding(ConstraintLayout rootView,
                                   CharWrapTextView brandName, TextView endedTime,
                                   FrameLayout endedTimeLayout, ImageView img,
                                   ImageView pick, TextView pickCount,
                                   CharWrapTextView productName, TextView price,
                                   TextView saleRate, TextView saleRateValue,
                                   ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.brandName = brandName;
        this.endedTime = endedTime;
        this.img = img;
        this.pick = pick;
        this.pickCount = pickCount;
        this.productName = productName;
        this.price = price;
        this.saleRate = saleRate;
        this.saleRateValue = saleRateValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached item. With a null parent, the root gets no LayoutParams from a container
     * and is added to nothing, so the caller attaches getRoot itself.
     */
    public static ViewQualaVikItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewQualaVikItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that parent only supplies layout params. Adding the view
        // explicitly below means the returned root is always the inflated view, never the parent.
        View root = inflater.inflate(R.layout.view_time_deal_item, parent, false);
        // When this is false, adding getRoot to a container is left to the caller.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in the order brandNm, endedTime, endedTimeLayout, img, pick,
     * pickCount, prdNm, price, saleRate, saleRateValue. For example, if img is absent, id still
     * holds R.id.img when the block breaks, the exception names img, and the later ids are never
     * looked up.
     */
    public static ViewQualaVikItemBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return, so reaching the code after it
        // always means one lookup failed.
        missingId: {
            id = R.id.brandNm;
            CharWrapTextView brandName = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }

            id = R.id.endedTime;
            TextView endedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endedTime == null) {
                break missingId;
            }

            id = R.id.endedTimeLayout;
            FrameLayout endedTimeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (endedTimeLayout == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.pick;
            ImageView pick = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pick == null) {
                break missingId;
            }

            id = R.id.pickCount;
            TextView pickCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickCount == null) {
                break missingId;
            }

            id = R.id.prdNm;
            CharWrapTextView productName = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.saleRate;
            TextView saleRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saleRate == null) {
                break missingId;
            }

            id = R.id.saleRateValue;
            TextView saleRateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saleRateValue == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here, but only after all ten children were found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ViewQualaVikItemBinding((ConstraintLayout) rootView, brandName, endedTime,
                    endedTimeLayout, img, pick, pickCount, productName, price, saleRate, saleRateValue,
                    rootLayout);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, which
        // becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
