/*
 * Wraps the root of the view_dot_divider layout, which has no child views with ids, so the binding
 * holds only that root.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.si.simembers.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewDotDividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewDotDividerBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDotDividerBinding bind(@NonNull View view) {
        // With no children to check, bind's only requirement is a non-null view; a null argument
        // throws NullPointerException with the message rootView.
        Objects.requireNonNull(view, "rootView");
        return new ViewDotDividerBinding(view);
    }

    @NonNull
    public static ViewDotDividerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDotDividerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // No cast is applied to the result, so any View type may be the layout root.
        View inflate = layoutInflater.inflate(R.layout.view_dot_divider, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
