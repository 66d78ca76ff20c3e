/*
 * Gives typed access to the view_style_now_module layout: a title, a RecyclerView, and a tooltip
 * made of a ConstraintLayout layer and its text. inflate builds the tree and passes it to bind.
 * bind requires five child ids, including a CardView, before creating the binding. A missing id
 * raises an exception that names it.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewStyleNowModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView title;

    /**
     * Looked up under the id tooltipLayer and must be a ConstraintLayout.
     */
    public final ConstraintLayout tooltipLayer;

    /**
     * Filled from the layout id tooltipTxt, so the field name and the id differ.
     */
    public final TextView tooltipText;

    public ViewStyleNowModuleBinding(ConstraintLayout rootView,
                                     RecyclerView recyclerView, TextView title,
                                     ConstraintLayout tooltipLayer,
                                     TextView tooltipText, CardView tooltipTxtLayer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.tooltipLayer = tooltipLayer;
        this.tooltipText = tooltipText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewStyleNowModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewStyleNowModuleBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here. Attaching is a separate step, so the returned
        // root stays the inflated view.
        View root = inflater.inflate(R.layout.view_style_now_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks recyclerView, title, tooltipLayer, tooltipTxt, then tooltipTxtLayer. For example, if
     * only tooltipTxtLayer is missing, the first four lookups succeed and the exception names
     * tooltipTxtLayer.
     */
    public static ViewStyleNowModuleBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tooltipLayer;
            ConstraintLayout tooltipLayer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tooltipLayer == null) {
                break missingId;
            }

            id = R.id.tooltipTxt;
            TextView tooltipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tooltipText == null) {
                break missingId;
            }

            // tooltipTxtLayer must exist and be a CardView for bind to return, and it is passed to
            // the constructor along with the other views.
            id = R.id.tooltipTxtLayer;
            CardView tooltipTxtLayer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (tooltipTxtLayer == null) {
                break missingId;
            }

            return new ViewStyleNowModuleBinding((ConstraintLayout) rootView, recyclerView, title,
                    tooltipLayer, tooltipText, tooltipTxtLayer);
        }
        // Builds the message from the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
