/*
 * Binds the view_new_arrival_module layout to typed fields for its flipper, two lists and title.
 * inflate creates the tree and defers to bind, which looks the four children up in a fixed order.
 * It either returns a binding holding all of them or throws for the first one missing.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewNewArrivalModuleBinding implements ViewBinding {
    public final ViewFlipper brandImg;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView_;
    public final RecyclerView tab;
    public final TextView title;

    public ViewNewArrivalModuleBinding(ConstraintLayout constraintLayout, ViewFlipper viewFlipper, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView) {
        this.rootView_ = constraintLayout;
        this.brandImg = viewFlipper;
        this.recyclerView = recyclerView;
        this.tab = recyclerView2;
        this.title = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewNewArrivalModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewNewArrivalModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the view is added by hand below, so a true
        // flag with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.view_new_arrival_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewNewArrivalModuleBinding bind(View view) {
        // id always holds the id being looked up, so when a lookup returns null the throw at the
        // end names that child; for example, a missing tab leaves id at R.id.tab.
        int id = R.id.brandImg;
        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, id);
        if (viewFlipper != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tab;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView2 != null) {
                    id = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root itself is cast to ConstraintLayout, so a layout whose top
                        // element is another type fails here with a ClassCastException.
                        return new ViewNewArrivalModuleBinding((ConstraintLayout) view, viewFlipper, recyclerView, recyclerView2, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
