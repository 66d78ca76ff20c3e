/*
 * Binds view_prd_item_vertical, the product card with brand and product names, discount rate, pick
 * and product images and price. inflate creates the tree and delegates to bind, which looks up six
 * children in a set order. It either returns a binding holding all of them with the root or throws
 * naming the first missing id.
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

public final class ViewPrdItemVerticalBinding implements ViewBinding {
    public final CharWrapTextView brandNm;
    public final TextView dcRate;
    public final ImageView pick;
    public final ImageView prdImg;
    public final CharWrapTextView prdNm;
    public final TextView price;
    public final ConstraintLayout rootView_;

    /**
     * Arguments are taken by position, so of the two ImageViews the first becomes pick and the
     * second prdImg; swapping them at a call site swaps the fields.
     */
    public ViewPrdItemVerticalBinding(ConstraintLayout constraintLayout, CharWrapTextView charWrapTextView, TextView textView, ImageView imageView, ImageView imageView2, CharWrapTextView charWrapTextView2, TextView textView2) {
        this.rootView_ = constraintLayout;
        this.brandNm = charWrapTextView;
        this.dcRate = textView;
        this.pick = imageView;
        this.prdImg = imageView2;
        this.prdNm = charWrapTextView2;
        this.price = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewPrdItemVerticalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewPrdItemVerticalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given for layout params only, so a true flag with a null parent fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.view_prd_item_vertical, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPrdItemVerticalBinding bind(View view) {
        // Children are checked in the order brandNm, dcRate, pick, prdImg, prdNm, price; a lookup
        // that finds a view of another class fails at its cast instead of reaching the throw
        // below.
        int id = R.id.brandNm;
        CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
        if (charWrapTextView != null) {
            id = R.id.dcRate;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.pick;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.prdImg;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.prdNm;
                        CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
                        if (charWrapTextView2 != null) {
                            id = R.id.price;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                return new ViewPrdItemVerticalBinding((ConstraintLayout) view, charWrapTextView, textView, imageView, imageView2, charWrapTextView2, textView2);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking pick leaves id at R.id.pick, and the later ids are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
