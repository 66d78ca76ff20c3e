/*
 * Holds the two RecyclerViews and the title text of the view_editors_choice_module layout, under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind searches
 * recyclerView, tab and title in that order and builds the holder only if all are found, otherwise
 * throwing with the first missing id.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewEditorsChoiceModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tab is a second RecyclerView, separate from recyclerView; the two are found by their own
     * ids.
     */
    @NonNull
    public final RecyclerView tab;

    @NonNull
    public final TextView title;

    public ViewEditorsChoiceModuleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView2;
        this.tab = recyclerView3;
        this.title = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditorsChoiceModuleBinding bind(@NonNull View view) {
        // Because i is updated before each search, a layout that has recyclerView but lacks tab
        // yields a message naming tab.
        int i = R.id.recyclerView;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView2 != null) {
            i = R.id.tab;
            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tab);
            if (recyclerView3 != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView != null) {
                    // The cast throws ClassCastException here if the root is not a
                    // ConstraintLayout, even though all children were found.
                    return new ViewEditorsChoiceModuleBinding((ConstraintLayout) view, recyclerView2, recyclerView3, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewEditorsChoiceModuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewEditorsChoiceModuleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent, when supplied, only shapes layout params during inflation; attaching happens
        // in the next step if z is true.
        View inflate = layoutInflater.inflate(R.layout.view_editors_choice_module, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
