/*
 * Gives typed access to the view_today_best_module layout: a title and two RecyclerViews, one
 * named tab and one for the main list. inflate creates the tree and bind resolves the three
 * children in order. The binding is created only when all three exist. A missing child raises an
 * exception naming it.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewTodayBestModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * tab is a RecyclerView rather than a tab widget, so it is driven by an adapter like the main
     * list.
     */
    public final RecyclerView tab;

    public final TextView title;

    public ViewTodayBestModuleBinding(ConstraintLayout rootView,
                                      RecyclerView recyclerView, RecyclerView tab,
                                      TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tab = tab;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewTodayBestModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTodayBestModuleBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent shape layout params while keeping the inflated view as
        // the returned root.
        View root = inflater.inflate(R.layout.view_today_best_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is recyclerView, tab, title. If tab is missing, recyclerView is found first, the block
     * then breaks, and the message names tab.
     */
    public static ViewTodayBestModuleBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab;
            RecyclerView tab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewTodayBestModuleBinding((ConstraintLayout) rootView, recyclerView, tab, title);
        }
        // Uses the id left by the failed lookup to name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
