/*
 * Gives typed access to the view_topbar_mall_items layout: a ConstraintLayout holding an image and
 * a name text. inflate creates the tree and bind resolves the two children. The binding is
 * returned only when both exist. Otherwise bind throws, naming the first missing id.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewTopbarMallItemsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView img;

    public final TextView name;

    public ViewTopbarMallItemsBinding(ConstraintLayout rootView, ImageView img,
                                      TextView name) {
        this.rootView = rootView;
        this.img = img;
        this.name = name;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewTopbarMallItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTopbarMallItemsBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated view as the result and still takes
        // layout params from parent.
        View root = inflater.inflate(R.layout.view_topbar_mall_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * img is checked before name. A layout missing both reports img.
     */
    public static ViewTopbarMallItemsBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and that is checked only after both children
            // were found.
            return new ViewTopbarMallItemsBinding((ConstraintLayout) rootView, img, name);
        }
        // Builds the message from the resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
