/*
 * Binds the view_event_category_tab_expand_module layout, which requires the same children as the
 * collapse module: an icon image, an iconLayer RelativeLayout and a RecyclerView under a
 * ConstraintLayout root. bind resolves them in that order and throws for the first one absent. The
 * holder then exposes iconLayer and recyclerView but not the icon, and inflate builds the layout
 * and routes it through bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewEventCategoryTabExpandModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout iconLayer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the root, iconLayer and recyclerView are kept; the icon passed in is dropped after
     * construction.
     */
    public ViewEventCategoryTabExpandModuleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView2) {
        this.rootView = constraintLayout;
        this.iconLayer = relativeLayout;
        this.recyclerView = recyclerView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventCategoryTabExpandModuleBinding bind(@NonNull View view) {
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            // This lookup is reached only once icon exists, so a layout missing both icon and
            // iconLayer reports icon.
            i = R.id.iconLayer;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.iconLayer);
            if (relativeLayout != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView2 != null) {
                    return new ViewEventCategoryTabExpandModuleBinding((ConstraintLayout) view, imageView, relativeLayout, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewEventCategoryTabExpandModuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a detached view; callers add it to a parent themselves.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewEventCategoryTabExpandModuleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup lets inflation generate matching layout params even when the view is
        // not attached.
        View inflate = layoutInflater.inflate(R.layout.view_event_category_tab_expand_module, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
