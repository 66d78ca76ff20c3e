/*
 * Inflates and validates the view_prd_brand_img layout. inflate creates the tree and calls bind,
 * which walks six children (bg, brand, image, subTitle, title and txtDim) in that order, casting
 * each to its expected type. When all exist it returns a binding through which callers reach the
 * root; otherwise it throws naming the first absent id.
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

/**
 * Binding for view_prd_brand_img. It stores only the root, so bind serves only to check that
 * the layout holds the expected children.
 */
public final class ViewPrdBrandImgBinding implements ViewBinding {
    /**
     * Unlike the root fields in the other bindings, it has no trailing underscore; getRoot returns
     * it.
     */
    public final ConstraintLayout rootView;

    // The looked-up views are passed in but not kept.
    public ViewPrdBrandImgBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView,
            CharWrapTextView charWrapTextView, CharWrapTextView charWrapTextView2, View view) {
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewPrdBrandImgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewPrdBrandImgBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only, so a true attachToParent with a null parent
        // fails at addView.
        View inflate = layoutInflater.inflate(R.layout.view_prd_brand_img, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPrdBrandImgBinding bind(View view) {
        int id = R.id.bg;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.brand;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.subTitle;
                    // subTitle and title must be CharWrapTextView instances; a plain TextView with
                    // those ids fails the cast rather than returning null.
                    CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
                    if (charWrapTextView != null) {
                        id = R.id.title;
                        CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
                        if (charWrapTextView2 != null) {
                            id = R.id.txtDim;
                            // txtDim is looked up as a plain View, so its class is not checked.
                            View dimView = ViewBindings.findChildViewById(view, id);
                            if (dimView != null) {
                                return new ViewPrdBrandImgBinding((ConstraintLayout) view, constraintLayout, textView, imageView, charWrapTextView, charWrapTextView2, dimView);
                            }
                        }
                    }
                }
            }
        }
        // For example, if bg, brand and image exist but subTitle does not, id is R.id.subTitle
        // here and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
