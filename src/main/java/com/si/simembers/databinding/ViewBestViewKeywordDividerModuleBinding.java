/*
 * Wraps view_best_view_keyword_divider_module, a layout with no looked-up children; the binding
 * holds only the root ConstraintLayout. inflate builds the layout, adds it to viewGroup when
 * attachToRoot is true, and passes it to bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewBestViewKeywordDividerModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ViewBestViewKeywordDividerModuleBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, bind does no child lookup. A null view throws
     * NullPointerException with the message "rootView", and a view that is not a ConstraintLayout
     * throws ClassCastException.
     */
    public static ViewBestViewKeywordDividerModuleBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ViewBestViewKeywordDividerModuleBinding((ConstraintLayout) view);
    }

    public static ViewBestViewKeywordDividerModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewBestViewKeywordDividerModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.view_best_view_keyword_divider_module, viewGroup, false);
        // Attaching needs viewGroup to be non-null, since addView is called on it.
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
