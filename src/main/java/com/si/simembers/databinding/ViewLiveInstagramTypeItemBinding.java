/*
 * Wraps the view_live_instagram_type_item layout in typed fields: a ConstraintLayout root with an
 * ImageView and a CharWrapTextView. Both inflate overloads build the view tree and pass it to
 * bind. bind does every child lookup and check, so an instance returned by either path has all
 * fields set.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveInstagramTypeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final CharWrapTextView txt;

    public ViewLiveInstagramTypeItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull CharWrapTextView charWrapTextView) {
        this.rootView = constraintLayout;
        this.img = imageView;
        this.txt = charWrapTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveInstagramTypeItemBinding bind(@NonNull View view) {
        // i10 is set to each ID just before that ID is looked up, so the exception names the first
        // missing child. For example, if img is found but txt is not, the message names txt.
        int i10 = R.id.img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
        if (imageView != null) {
            i10 = R.id.txt;
            CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.txt);
            if (charWrapTextView != null) {
                return new ViewLiveInstagramTypeItemBinding((ConstraintLayout) view, imageView, charWrapTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveInstagramTypeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveInstagramTypeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // Passing the parent with attachToRoot false lets it supply layout params without
        // attaching the view. When z10 is true the view is added by hand below, so viewGroup must
        // then be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_live_instagram_type_item, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
