/*
 * Binds view_notify_empty, whose only bound view is its root: bind looks up no children and just
 * wraps the view, so the binding gives callers the RelativeLayout through getRoot.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.si.simembers.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewNotifyEmptyBinding implements ViewBinding {
    public final RelativeLayout rootView_;

    public ViewNotifyEmptyBinding(RelativeLayout relativeLayout) {
        this.rootView_ = relativeLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView_;
    }

    public static ViewNotifyEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewNotifyEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view; when the flag is set, addView attaches it
        // afterwards.
        View inflate = layoutInflater.inflate(R.layout.view_notify_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewNotifyEmptyBinding bind(View view) {
        // A null view fails here with the message rootView, and a non-null view that is not a
        // RelativeLayout fails at the cast.
        Objects.requireNonNull(view, "rootView");
        return new ViewNotifyEmptyBinding((RelativeLayout) view);
    }
}
