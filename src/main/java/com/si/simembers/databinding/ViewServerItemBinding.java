/*
 * Wraps the view_server_item layout, whose root is a single TextView with no children to resolve.
 * inflate creates the view and bind casts it, so the only view this binding exposes is that
 * TextView.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.si.simembers.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewServerItemBinding implements ViewBinding {
    public final TextView rootView;

    public ViewServerItemBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ViewServerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation. The view is added afterwards when
     * attachToParent is true, so the returned root is never the parent.
     */
    public static ViewServerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_server_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewServerItemBinding bind(View rootView) {
        // A null root fails here with the message rootView, before the cast.
        Objects.requireNonNull(rootView, "rootView");
        // The root must itself be a TextView, or the cast throws ClassCastException.
        return new ViewServerItemBinding((TextView) rootView);
    }
}
