/*
 * Gives typed access to the views of the view_time_deal_module layout: a title, a ViewPager2 and
 * an SivProgressIndicator inside its own FrameLayout. The inflate overloads create the tree and
 * hand it to bind. bind checks the required children in order and builds the binding only when all
 * are present. Otherwise it throws, naming the first missing id.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewQualaVikModuleBinding implements ViewBinding {
    /**
     * The inflated ConstraintLayout, returned by getRoot and searched by bind.
     */
    public final ConstraintLayout rootView;

    public final SivProgressIndicator indicator;

    public final FrameLayout indicatorLayout;

    public final TextView title;

    public final ViewPager2 viewPager;

    public ViewQualaVikModuleBinding(ConstraintLayout rootView,
                                     SivProgressIndicator indicator, FrameLayout indicatorLayout,
                                     ConstraintLayout rootLayout, TextView title,
                                     ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.indicatorLayout = indicatorLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewQualaVikModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewQualaVikModuleBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout params. Attaching happens below, so
        // the returned root is the inflated view itself.
        View root = inflater.inflate(R.layout.view_time_deal_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up indicator, then indicatorLayout, then title, then viewPager. For example, a layout
     * without viewPager passes the first three checks, and the exception then names viewPager.
     */
    public static ViewQualaVikModuleBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.indicator;
            SivProgressIndicator indicator = (SivProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicatorLayout;
            FrameLayout indicatorLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            // This cast runs between the indicatorLayout and title lookups. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException before title or viewPager
            // are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ViewQualaVikModuleBinding((ConstraintLayout) rootView, indicator, indicatorLayout,
                    rootLayout, title, viewPager);
        }
        // id holds whichever lookup broke the block, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
