/*
 * Wraps the view_main_spc_mall_quick_menu_module layout: the inflate methods build the view tree
 * and hand it to bind, which finds the one required child, menuList, and keeps it with the root so
 * callers reach both without further lookups.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewMainSpcMallQuickMenuModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView_;
    public final RecyclerView menuList;

    public ViewMainSpcMallQuickMenuModuleBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView_ = constraintLayout;
        this.menuList = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewMainSpcMallQuickMenuModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewMainSpcMallQuickMenuModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params for the root, and
        // attaching is left to the next step, so attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_main_spc_mall_quick_menu_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewMainSpcMallQuickMenuModuleBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.menuList);
        if (recyclerView != null) {
            return new ViewMainSpcMallQuickMenuModuleBinding((ConstraintLayout) view, recyclerView);
        }
        // Reached only when menuList is absent, and the resource name of that id goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.menuList)));
    }
}
