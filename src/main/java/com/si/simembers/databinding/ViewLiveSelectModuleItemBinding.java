/*
 * Wraps the view_live_select_module_item layout, whose root is a ConstraintLayout. bind checks
 * that four children exist, in this order: dim, image, imageWrap and name. It throws naming the
 * first one absent. The inflate overloads create the layout and return through bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveSelectModuleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewLiveSelectModuleItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveSelectModuleItemBinding bind(@NonNull View view) {
        // i10 follows each lookup. If dim and image exist but imageWrap does not, the message
        // names imageWrap and name is never checked.
        int i10 = R.id.dim;
        // dim is fetched as a plain View with no cast, so any view type with that ID passes the
        // check.
        View dimView = ViewBindings.findChildViewById(view, R.id.dim);
        if (dimView != null) {
            i10 = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                i10 = R.id.imageWrap;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.imageWrap);
                if (cardView != null) {
                    i10 = R.id.name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (textView != null) {
                        // The root cast requires the layout root to be a ConstraintLayout.
                        return new ViewLiveSelectModuleItemBinding((ConstraintLayout) view, dimView, imageView, cardView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveSelectModuleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveSelectModuleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // viewGroup only supplies layout params during inflation. The add below runs only when z10
        // is true and then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_live_select_module_item, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
