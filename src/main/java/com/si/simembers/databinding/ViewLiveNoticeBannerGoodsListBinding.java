/*
 * Wraps the view_live_notice_banner_goods_list layout in typed fields: a ConstraintLayout root
 * with a SivProgressIndicator and a ViewPager2. bind checks indicator first and viewPager second,
 * and builds the binding only if both exist. The inflate overloads create the layout and return
 * through bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveNoticeBannerGoodsListBinding implements ViewBinding {

    @NonNull
    public final SivProgressIndicator indicator;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    public ViewLiveNoticeBannerGoodsListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SivProgressIndicator sivProgressIndicator, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.indicator = sivProgressIndicator;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveNoticeBannerGoodsListBinding bind(@NonNull View view) {
        // i10 records the ID being sought, so a missing indicator is reported as indicator and
        // viewPager is never looked up. With indicator present and viewPager absent, viewPager is
        // reported.
        int i10 = R.id.indicator;
        SivProgressIndicator sivProgressIndicator = (SivProgressIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
        if (sivProgressIndicator != null) {
            i10 = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager2 != null) {
                // The root is cast to ConstraintLayout, which throws if the layout root has
                // another type.
                return new ViewLiveNoticeBannerGoodsListBinding((ConstraintLayout) view, sivProgressIndicator, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveNoticeBannerGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveNoticeBannerGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // viewGroup only supplies layout params at this step. When z10 is true it is attached
        // below and must be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_live_notice_banner_goods_list, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
