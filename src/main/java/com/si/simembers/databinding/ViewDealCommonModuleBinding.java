/*
 * Binds the view_deal_common_module layout: a ConstraintLayout holding flag, logo, main image,
 * time and text views plus several included sub-layouts. bind walks fourteen ids in a fixed order.
 * The price area, sold-out overlay and three sub-image slots are each handed to that layout's own
 * binding class, and ViewDealPriceItemBinding.bind and ViewDealSubImageItemBinding.bind throw for
 * their own missing children before this method continues. The holder is built only when every
 * lookup succeeds; inflate just creates the layout and routes it through bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;
import com.si.simembers.views.CommonFlagsView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDealCommonModuleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonFlagsView flags;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivMain;

    /**
     * Binding for the included price layout; its discountRate and price views come from that
     * layout's bind, not from this class's own lookups.
     */
    @NonNull
    public final ViewDealPriceItemBinding priceArea;

    @NonNull
    public final ViewCommonSoldoutBinding soldOutMain;

    /**
     * sub1 to sub3 are three separate instances of the same sub-image binding, one per included
     * slot, each with its own image and soldOut views.
     */
    @NonNull
    public final ViewDealSubImageItemBinding sub1;

    @NonNull
    public final ViewDealSubImageItemBinding sub2;

    @NonNull
    public final ViewDealSubImageItemBinding sub3;

    @NonNull
    public final CharWrapTextView tvSubTxt;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTxt;

    /**
     * The constructor receives the ivTime image (imageView3) and the topPanel view but stores
     * neither in a field; bind only checks that they are present.
     */
    public ViewDealCommonModuleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CommonFlagsView commonFlagsView, @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ViewDealPriceItemBinding viewDealPriceItemBinding, @NonNull ViewCommonSoldoutBinding viewCommonSoldoutBinding, @NonNull ViewDealSubImageItemBinding viewDealSubImageItemBinding, @NonNull ViewDealSubImageItemBinding viewDealSubImageItemBinding2, @NonNull ViewDealSubImageItemBinding viewDealSubImageItemBinding3, @NonNull View view, @NonNull CharWrapTextView charWrapTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.flags = commonFlagsView;
        this.guideline = guideline;
        this.ivLogo = imageView;
        this.ivMain = imageView2;
        this.priceArea = viewDealPriceItemBinding;
        this.soldOutMain = viewCommonSoldoutBinding;
        this.sub1 = viewDealSubImageItemBinding;
        this.sub2 = viewDealSubImageItemBinding2;
        this.sub3 = viewDealSubImageItemBinding3;
        this.tvSubTxt = charWrapTextView;
        this.tvTime = textView;
        this.tvTxt = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDealCommonModuleBinding bind(@NonNull View view) {
        // Each step sets i before searching, so the thrown message names exactly the id that came
        // back null. With the first twelve ids found and tvTime missing, the message names tvTime
        // and tvTxt is not searched.
        int i = R.id.flags;
        CommonFlagsView commonFlagsView = (CommonFlagsView) ViewBindings.findChildViewById(view, R.id.flags);
        if (commonFlagsView != null) {
            i = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
            if (guideline != null) {
                i = R.id.ivLogo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLogo);
                if (imageView != null) {
                    i = R.id.ivMain;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMain);
                    if (imageView2 != null) {
                        i = R.id.ivTime;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTime);
                        if (imageView3 != null) {
                            i = R.id.priceArea;
                            // Included layouts are looked up as plain Views and then bound, so
                            // this null check covers the include root and the nested bind covers
                            // its children.
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.priceArea);
                            if (findChildViewById != null) {
                                // The nested bind runs at once, so a missing child inside the
                                // price area stops the method before soldOutMain is searched, and
                                // that bind's exception reaches the caller.
                                ViewDealPriceItemBinding bind = ViewDealPriceItemBinding.bind(findChildViewById);
                                i = R.id.soldOutMain;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.soldOutMain);
                                if (findChildViewById2 != null) {
                                    ViewCommonSoldoutBinding bind2 = ViewCommonSoldoutBinding.bind(findChildViewById2);
                                    i = R.id.sub1;
                                    View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.sub1);
                                    if (findChildViewById3 != null) {
                                        ViewDealSubImageItemBinding bind3 = ViewDealSubImageItemBinding.bind(findChildViewById3);
                                        i = R.id.sub2;
                                        View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.sub2);
                                        if (findChildViewById4 != null) {
                                            ViewDealSubImageItemBinding bind4 = ViewDealSubImageItemBinding.bind(findChildViewById4);
                                            i = R.id.sub3;
                                            View findChildViewById5 = ViewBindings.findChildViewById(view, R.id.sub3);
                                            if (findChildViewById5 != null) {
                                                ViewDealSubImageItemBinding bind5 = ViewDealSubImageItemBinding.bind(findChildViewById5);
                                                i = R.id.topPanel;
                                                // topPanel must exist but is passed on only as a
                                                // bare View, with no cast and no nested binding.
                                                View findChildViewById6 = ViewBindings.findChildViewById(view, R.id.topPanel);
                                                if (findChildViewById6 != null) {
                                                    i = R.id.tvSubTxt;
                                                    CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.tvSubTxt);
                                                    if (charWrapTextView != null) {
                                                        i = R.id.tvTime;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                                        if (textView != null) {
                                                            i = R.id.tvTxt;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTxt);
                                                            if (textView2 != null) {
                                                                // The cast to ConstraintLayout throws if the root is
                                                                // another type, even after every lookup has
                                                                // succeeded.
                                                                return new ViewDealCommonModuleBinding((ConstraintLayout) view, commonFlagsView, guideline, imageView, imageView2, imageView3, bind, bind2, bind3, bind4, bind5, findChildViewById6, charWrapTextView, textView, textView2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewDealCommonModuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewDealCommonModuleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated detached and added afterwards when z is true, so bind always
        // receives the module root. A true z needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_deal_common_module, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
