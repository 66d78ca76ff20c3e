/*
 * Binds the view_event_category_tab_collapse_module layout, whose ConstraintLayout root holds an
 * icon image, an iconLayer RelativeLayout and a RecyclerView. bind requires all three, in the
 * order icon, iconLayer, recyclerView. The constructor stores only iconLayer and recyclerView, so
 * the icon has to be reached through the root. inflate creates the layout and delegates to bind.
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

public final class ViewEventCategoryTabCollapseModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout iconLayer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The imageView argument is not assigned to any field.
     */
    public ViewEventCategoryTabCollapseModuleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView2) {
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
    public static ViewEventCategoryTabCollapseModuleBinding bind(@NonNull View view) {
        // A missing icon still stops the bind even though no field keeps it, and the message then
        // names icon.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (imageView != null) {
            i = R.id.iconLayer;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.iconLayer);
            if (relativeLayout != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView2 != null) {
                    // All three lookups have succeeded, but the cast to ConstraintLayout can still
                    // throw for a root of another type.
                    return new ViewEventCategoryTabCollapseModuleBinding((ConstraintLayout) view, imageView, relativeLayout, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewEventCategoryTabCollapseModuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewEventCategoryTabCollapseModuleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching, then added to viewGroup when z is true, so bind always sees
        // the module root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.view_event_category_tab_collapse_module, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
