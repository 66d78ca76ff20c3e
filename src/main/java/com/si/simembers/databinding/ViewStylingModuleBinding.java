/*
 * Gives typed access to the view_styling_module layout: a background image, a product image, a
 * pick icon with its count, a title, and brand and product names shown in CharWrapTextView.
 * inflate builds the tree and bind resolves seven children in order. The binding is created only
 * if all seven are present. Otherwise bind throws, naming the first absent id.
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

public final class ViewStylingModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView bg;

    /**
     * Filled from the layout id brandNm.
     */
    public final CharWrapTextView brandName;

    public final ImageView img;

    public final ImageView pick;

    public final TextView pickCount;

    /**
     * Filled from the layout id prdNm.
     */
    public final CharWrapTextView productName;

    public final TextView title;

    public ViewStylingModuleBinding(ConstraintLayout rootView, ImageView bg,
                                    CharWrapTextView brandName, ImageView img, ImageView pick,
                                    TextView pickCount, CharWrapTextView productName, TextView title) {
        this.rootView = rootView;
        this.bg = bg;
        this.brandName = brandName;
        this.img = img;
        this.pick = pick;
        this.pickCount = pickCount;
        this.productName = productName;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewStylingModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewStylingModuleBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false gives the root layout params from parent without
        // returning parent. addView below attaches it when asked.
        View root = inflater.inflate(R.layout.view_styling_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is bg, brandNm, img, pick, pickCount, prdNm, title. For example, a layout
     * missing both pick and title reports pick, because the block breaks at the first failure.
     */
    public static ViewStylingModuleBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bg;
            ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.brandNm;
            CharWrapTextView brandName = (CharWrapTextView) ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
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

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only here, so a non-ConstraintLayout root throws
            // ClassCastException after all seven children were found.
            return new ViewStylingModuleBinding((ConstraintLayout) rootView, bg, brandName, img, pick,
                    pickCount, productName, title);
        }
        // Turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
