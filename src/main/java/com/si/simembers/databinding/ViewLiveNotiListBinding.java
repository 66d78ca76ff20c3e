/*
 * Wraps the view_live_noti_list layout in typed fields: a ConstraintLayout root holding a
 * SivProgressIndicator and a ViewPager2. bind looks up four children in a fixed order (indicator,
 * titleLive, titleNoti, viewPager) and succeeds only if all four exist. The inflate overloads
 * build the layout and then defer to bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.si.simembers.R;
import com.si.simembers.views.SivProgressIndicator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveNotiListBinding implements ViewBinding {

    @NonNull
    public final SivProgressIndicator indicator;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    public ViewLiveNotiListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SivProgressIndicator sivProgressIndicator, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ViewPager2 viewPager2) {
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
    public static ViewLiveNotiListBinding bind(@NonNull View view) {
        // Each lookup first records its ID in i10, so a failure names the first absent child. With
        // indicator and titleLive present but titleNoti missing, the message names titleNoti.
        int i10 = R.id.indicator;
        SivProgressIndicator sivProgressIndicator = (SivProgressIndicator) ViewBindings.findChildViewById(view, R.id.indicator);
        if (sivProgressIndicator != null) {
            i10 = R.id.titleLive;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleLive);
            if (textView != null) {
                i10 = R.id.titleNoti;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleNoti);
                if (textView2 != null) {
                    i10 = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager2 != null) {
                        // Reached only when all four lookups returned views. The root is cast to
                        // ConstraintLayout, which throws if the layout root is any other type.
                        return new ViewLiveNotiListBinding((ConstraintLayout) view, sivProgressIndicator, textView, textView2, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveNotiListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveNotiListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // The parent, if given, only supplies layout params here. It is attached below when z10 is
        // true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_live_noti_list, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
