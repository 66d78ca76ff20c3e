/*
 * Wraps the view_today_best_more_item layout, a ConstraintLayout root with children bg and txt.
 * inflate builds the tree and bind requires both children to be present. The resulting binding
 * exposes only the root through getRoot and rootView.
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

/**
 * Fields hold only the root, so the children are not reachable through this binding.
 */
public final class ViewTodayBestMoreItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ViewTodayBestMoreItemBinding(ConstraintLayout rootView, View bg,
                                        TextView txt) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewTodayBestMoreItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTodayBestMoreItemBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation. Attaching is done below on request.
        View root = inflater.inflate(R.layout.view_today_best_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bg is accepted as any View type, while txt must be a TextView. If bg is missing, txt is
     * never looked up and the message names bg.
     */
    public static ViewTodayBestMoreItemBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            return new ViewTodayBestMoreItemBinding((ConstraintLayout) rootView, bg, txt);
        }
        // Names whichever of bg or txt broke the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
