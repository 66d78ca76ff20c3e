/*
 * Wraps the view_unknown_module_item layout, whose root is a ConstraintLayout with no children
 * resolved. inflate creates it and bind only casts it, so getRoot is the whole interface of this
 * binding.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewUnknownModuleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ViewUnknownModuleItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewUnknownModuleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewUnknownModuleItemBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. addView below attaches the view when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_unknown_module_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewUnknownModuleItemBinding bind(View rootView) {
        // A null root fails here with the message rootView, before the cast.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a ConstraintLayout. No children are
        // required.
        return new ViewUnknownModuleItemBinding((ConstraintLayout) rootView);
    }
}
