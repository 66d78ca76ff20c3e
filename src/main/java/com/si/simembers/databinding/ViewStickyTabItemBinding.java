/*
 * Gives typed access to the view_sticky_tab_item layout: a ConstraintLayout root holding a divider
 * view and a tab name TextView. inflate builds the tree and bind resolves the two children. bind
 * throws, naming the id, if either is missing. The root is also exposed as rootLayout, which
 * refers to the same object as rootView.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewStickyTabItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;

    /**
     * Set from the same cast root as rootView, so both fields refer to one view.
     */
    public final ConstraintLayout rootLayout;

    public final TextView tabName;

    public ViewStickyTabItemBinding(ConstraintLayout rootView,
                                    ConstraintLayout rootLayout, View divider,
                                    TextView tabName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.tabName = tabName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewStickyTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent only shapes layout params. The explicit addView keeps
     * the returned root equal to the inflated view.
     */
    public static ViewStickyTabItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_sticky_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewStickyTabItemBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs first. A root that is not a ConstraintLayout fails before any child
            // lookup.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.divider;
            // divider is kept as a plain View, so any view type with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tabName;
            TextView tabName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabName == null) {
                break missingId;
            }

            return new ViewStickyTabItemBinding((ConstraintLayout) rootView, rootLayout, divider,
                    tabName);
        }
        // Reports the id that broke the block, either divider or tabName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
