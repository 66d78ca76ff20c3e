/*
 * Gives typed access to the progress indicator, title text and ViewPager2 of the
 * view_daily_look_module layout, under a ConstraintLayout root. The static inflate methods create
 * the layout and delegate to bind, which resolves the three children by id and stops at the first
 * one that is absent. The instance then only returns the stored views.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDailyLookModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final SivProgressIndicator indicator;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 viewPager;

    public ViewDailyLookModuleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SivProgressIndicator sivProgressIndicator, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.indicator = sivProgressIndicator;
        this.title = textView;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDailyLookModuleBinding bind(@NonNull View view) {
        // The lookup order is indicator, title, viewPager. A layout lacking both title and
        // viewPager reports title, since the search stops at the first null.
        int i = R.id.indicator;
        SivProgressIndicator sivProgressIndicator = (SivProgressIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
        if (sivProgressIndicator != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView != null) {
                i = R.id.viewPager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                if (viewPager2 != null) {
                    return new ViewDailyLookModuleBinding((ConstraintLayout) view, sivProgressIndicator, textView, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewDailyLookModuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the new view detached, with no parent to supply layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDailyLookModuleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_daily_look_module, viewGroup, false);
        // The view is added to viewGroup only after inflation, so the binding returned by bind
        // wraps the layout root whether or not it was attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
