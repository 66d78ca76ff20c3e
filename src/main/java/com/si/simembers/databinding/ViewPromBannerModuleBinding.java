/*
 * Binds view_prom_banner_module, a banner area with a title, coupon layer, pager and progress
 * indicator. inflate creates the tree and calls bind, which looks up five children in order. It
 * returns a binding only when all are present and throws for the first absent id.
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

public final class ViewPromBannerModuleBinding implements ViewBinding {
    public final SivProgressIndicator indicator;
    public final ViewPager2 viewPager;
    public final TextView title;
    public final ConstraintLayout couponLayer;
    public final ConstraintLayout rootView_;
    /**
     * rootView holds the same ConstraintLayout as rootView_, and getRoot returns rootView_.
     */
    public final ConstraintLayout rootView;

    /**
     * The FrameLayout argument is accepted, but no field keeps it.
     */
    public ViewPromBannerModuleBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SivProgressIndicator sivProgressIndicator, FrameLayout frameLayout, TextView textView, ViewPager2 viewPager2) {
        this.rootView_ = constraintLayout;
        this.rootView = constraintLayout;
        this.couponLayer = constraintLayout2;
        this.indicator = sivProgressIndicator;
        this.title = textView;
        this.viewPager = viewPager2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    public static ViewPromBannerModuleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewPromBannerModuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent provides layout params only, so a true flag with a null parent fails at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.view_prom_banner_module, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPromBannerModuleBinding bind(View view) {
        int id = R.id.couponLayer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.indicator;
            SivProgressIndicator sivProgressIndicator = (SivProgressIndicator) ViewBindings.findChildViewById(view, id);
            if (sivProgressIndicator != null) {
                // indicatorLayout must exist and be a FrameLayout for bind to succeed, even though
                // the binding does not keep it.
                id = R.id.indicatorLayout;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                        if (viewPager2 != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // have been found.
                            return new ViewPromBannerModuleBinding((ConstraintLayout) view, constraintLayout, sivProgressIndicator, frameLayout, textView, viewPager2);
                        }
                    }
                }
            }
        }
        // For example, with couponLayer and indicator present but indicatorLayout absent, id is
        // R.id.indicatorLayout and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
