/*
 * Gives typed access to the product card in view_prd_item_horizontal: brand and product names,
 * discount rate, pick and product images, price, rank and tag. inflate builds the view tree and
 * passes it to bind, which checks the eight children one after another in a fixed order. If all
 * exist it returns a binding with every field filled; if any is absent it throws and no binding is
 * made.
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

public final class ViewPrdItemHorizontalBinding implements ViewBinding {
    /**
     * brandNm and prdNm are CharWrapTextView, so bind requires that class for those ids.
     */
    public final CharWrapTextView brandNm;
    public final TextView dcRate;
    public final ImageView pick;
    public final ImageView prdImg;
    public final CharWrapTextView prdNm;
    public final TextView price;
    /**
     * rank and tag are the two views this layout has beyond the vertical product item's set.
     */
    public final TextView rank;
    public final ConstraintLayout rootView_;
    public final TextView tag;

    /**
     * Parameters are mapped by position: the two CharWrapTextViews are brandNm then prdNm, the two
     * ImageViews are pick then prdImg, and the last three TextViews are price, rank and tag.
     */
    public ViewPrdItemHorizontalBinding(ConstraintLayout constraintLayout, CharWrapTextView charWrapTextView, TextView textView, ImageView imageView, ImageView imageView2, CharWrapTextView charWrapTextView2, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView_ = constraintLayout;
        this.brandNm = charWrapTextView;
        this.dcRate = textView;
        this.pick = imageView;
        this.prdImg = imageView2;
        this.prdNm = charWrapTextView2;
        this.price = textView2;
        this.rank = textView3;
        this.tag = textView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewPrdItemHorizontalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view; if attachToParent is true the root is added by addView
     * afterwards, which requires a non-null viewGroup.
     */
    public static ViewPrdItemHorizontalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_prd_item_horizontal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPrdItemHorizontalBinding bind(View view) {
        // id tracks the current lookup so the single throw below can report whichever child was
        // missing first.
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
                                id = R.id.rank;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.tag;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        // The root cast to ConstraintLayout happens only after all
                                        // eight children are found.
                                        return new ViewPrdItemHorizontalBinding((ConstraintLayout) view, charWrapTextView, textView, imageView, imageView2, charWrapTextView2, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If only tag is absent, all seven earlier lookups succeed, id ends as R.id.tag, and that
        // name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
