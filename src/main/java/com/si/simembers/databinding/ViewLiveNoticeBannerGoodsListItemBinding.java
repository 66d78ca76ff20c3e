/*
 * Wraps the view_live_notice_banner_goods_list_item layout in typed fields: brand and product
 * names as CharWrapTextView, discount and price as TextView, and one image. bind finds five
 * children under the ConstraintLayout root in a fixed order and builds the binding only if all are
 * present. Otherwise it throws with the first missing ID. Both inflate overloads finish through
 * bind.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveNoticeBannerGoodsListItemBinding implements ViewBinding {

    /**
     * Holds the view with ID brandNm.
     */
    @NonNull
    public final CharWrapTextView brandName;

    @NonNull
    public final TextView dcRate;

    /**
     * Holds the view with ID img.
     */
    @NonNull
    public final ImageView image;

    /**
     * Holds the view with ID prdNm.
     */
    @NonNull
    public final CharWrapTextView productName;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView price;

    public ViewLiveNoticeBannerGoodsListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CharWrapTextView charWrapTextView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull CharWrapTextView charWrapTextView2, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.brandName = charWrapTextView;
        this.dcRate = textView;
        this.image = imageView;
        this.productName = charWrapTextView2;
        this.price = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveNoticeBannerGoodsListItemBinding bind(@NonNull View view) {
        // The lookup order is brandNm, dcRate, img, prdNm, price, and i10 follows it. If img is
        // missing, the exception names img, and prdNm and price are not checked.
        int i10 = R.id.brandNm;
        CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.brandNm);
        if (charWrapTextView != null) {
            i10 = R.id.dcRate;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dcRate);
            if (textView != null) {
                i10 = R.id.img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
                if (imageView != null) {
                    i10 = R.id.prdNm;
                    CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.prdNm);
                    if (charWrapTextView2 != null) {
                        i10 = R.id.price;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (textView2 != null) {
                            // The cast requires the layout root to be a ConstraintLayout.
                            return new ViewLiveNoticeBannerGoodsListItemBinding((ConstraintLayout) view, charWrapTextView, textView, imageView, charWrapTextView2, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName expands i10 to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveNoticeBannerGoodsListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveNoticeBannerGoodsListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // viewGroup, if given, lends layout params without attaching. The add below runs only when
        // z10 is true and then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_live_notice_banner_goods_list_item, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
