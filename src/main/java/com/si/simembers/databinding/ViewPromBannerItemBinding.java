/*
 * Binds view_prom_banner_item, a banner with an image, title and subtitle. inflate builds the tree
 * and passes it to bind, which finds img, subTitle and title in that order. It returns a binding
 * holding them with the root, or throws for the first one absent.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewPromBannerItemBinding implements ViewBinding {
    public final ImageView img;
    public final ConstraintLayout rootView_;
    public final CharWrapTextView subTitle;
    public final CharWrapTextView title;

    /**
     * Of the two CharWrapTextView arguments, the first is subTitle and the second is title,
     * matching the order bind finds them.
     */
    public ViewPromBannerItemBinding(ConstraintLayout constraintLayout, ImageView imageView, CharWrapTextView charWrapTextView, CharWrapTextView charWrapTextView2) {
        this.rootView_ = constraintLayout;
        this.img = imageView;
        this.subTitle = charWrapTextView;
        this.title = charWrapTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewPromBannerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewPromBannerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view; addView below does it when the flag is true, which
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.view_prom_banner_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPromBannerItemBinding bind(View view) {
        int id = R.id.img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.subTitle;
            CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
            if (charWrapTextView != null) {
                id = R.id.title;
                CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, id);
                if (charWrapTextView2 != null) {
                    return new ViewPromBannerItemBinding((ConstraintLayout) view, imageView, charWrapTextView, charWrapTextView2);
                }
            }
        }
        // If img exists but subTitle does not, id is R.id.subTitle and title is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
