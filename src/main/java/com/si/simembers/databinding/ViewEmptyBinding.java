/*
 * Wraps the view_empty layout, a RelativeLayout root with a single text view, emptyTxt. bind
 * checks for that one child and throws if it is absent; inflate creates the layout and delegates
 * to bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewEmptyBinding implements ViewBinding {
    public final RelativeLayout rootView;

    @NonNull
    public final TextView emptyTxt;

    public ViewEmptyBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.emptyTxt = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View view) {
        // With only one required child no index variable is needed, and the exception always names
        // emptyTxt.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.emptyTxt);
        if (textView != null) {
            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new ViewEmptyBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.emptyTxt)));
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // A true z with a null viewGroup would throw at addView; the one-argument inflate avoids
        // this by passing false.
        View inflate = layoutInflater.inflate(R.layout.view_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
