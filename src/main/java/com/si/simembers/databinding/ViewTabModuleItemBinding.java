/*
 * Wraps the view_tab_module_item layout, whose root is a single TextView. bind exposes that one
 * view through two fields, rootView and rootTextView, so changing either changes the same view.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.si.simembers.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewTabModuleItemBinding implements ViewBinding {
    public final TextView rootView;

    /**
     * Always the same object as rootView when created through bind.
     */
    public final TextView rootTextView;

    public ViewTabModuleItemBinding(TextView rootView, TextView rootTextView) {
        this.rootView = rootView;
        this.rootTextView = rootTextView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ViewTabModuleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTabModuleItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The view is attached by the explicit addView, so the
        // inflated TextView is what bind receives.
        View root = inflater.inflate(R.layout.view_tab_module_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTabModuleItemBinding bind(View rootView) {
        // A null root fails here with the message rootView, before either cast.
        Objects.requireNonNull(rootView, "rootView");
        // The same root is cast twice. It must be a TextView, or this throws ClassCastException.
        return new ViewTabModuleItemBinding((TextView) rootView, (TextView) rootView);
    }
}
