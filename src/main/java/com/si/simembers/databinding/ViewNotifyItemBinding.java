/*
 * Binds the view_notify_item layout, exposing its text views, divider and unRead card as fields.
 * inflate builds the tree and passes it to bind, which checks six children in order and stops at
 * the first one that is missing. Only after all are found does it construct the binding, so a
 * returned instance never holds a null field.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewNotifyItemBinding implements ViewBinding {
    public final TextView content;
    public final TextView date;
    /**
     * divider is typed as a plain View, so any view class with that id satisfies bind.
     */
    public final View divider;
    public final ConstraintLayout rootView_;
    public final TextView title;
    public final CardView unRead;

    // The helpTxt view is passed in but not kept.
    public ViewNotifyItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, View view, TextView textView3, TextView textView4, CardView cardView) {
        this.rootView_ = constraintLayout;
        this.content = textView;
        this.date = textView2;
        this.divider = view;
        this.title = textView4;
        this.unRead = cardView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewNotifyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewNotifyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_notify_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewNotifyItemBinding bind(View view) {
        int id = R.id.content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.date;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if (dividerView != null) {
                    // helpTxt must be present for bind to succeed, even though the constructor
                    // drops it.
                    id = R.id.helpTxt;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.title;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = R.id.unRead;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cardView != null) {
                                // The argument order follows the lookup order, with helpTxt
                                // fourth, title fifth and unRead sixth.
                                return new ViewNotifyItemBinding((ConstraintLayout) view, textView, textView2, dividerView, textView3, textView4, cardView);
                            }
                        }
                    }
                }
            }
        }
        // id was last set to the lookup that returned null, e.g. R.id.date when content exists but
        // date does not, so the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
