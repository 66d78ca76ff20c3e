/*
 * Gives typed access to the image and two text views of the view_daily_look_item layout, whose
 * root is a ConstraintLayout. inflate builds the layout and passes its root to bind. bind can also
 * be called on an already inflated view; it finds each child by id in a fixed order and builds the
 * holder only when all three exist.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDailyLookItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CharWrapTextView subTitle;

    @NonNull
    public final CharWrapTextView title;

    public ViewDailyLookItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull CharWrapTextView charWrapTextView, @NonNull CharWrapTextView charWrapTextView2) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.subTitle = charWrapTextView;
        this.title = charWrapTextView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDailyLookItemBinding bind(@NonNull View view) {
        // i tracks the id being searched, so the exception names the first missing child. For
        // example, if img is found but subTitle is not, the message ends with the resource name of
        // subTitle, and title is never looked up.
        int i = R.id.img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
        if (imageView != null) {
            i = R.id.subTitle;
            CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.subTitle);
            if (charWrapTextView != null) {
                i = R.id.title;
                CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.title);
                if (charWrapTextView2 != null) {
                    // Throws ClassCastException when the given root is not a ConstraintLayout.
                    return new ViewDailyLookItemBinding((ConstraintLayout) view, imageView, charWrapTextView, charWrapTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewDailyLookItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDailyLookItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the result is the layout root itself rather than the parent,
        // and the parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.view_daily_look_item, viewGroup, false);
        // A true z with a null parent throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
