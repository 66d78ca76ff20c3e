/*
 * Wraps the view_live_noti_list_item layout in typed fields: brand, product, price and discount
 * texts, a live title and date, three ImageViews, and a more label inside a FrameLayout. bind
 * looks up twelve children under the ConstraintLayout root in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws, naming the first absent ID. Both inflate
 * overloads create the layout and finish through bind, so callers never see a binding with a null
 * field.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveNotiListItemBinding implements ViewBinding {

    /**
     * Holds the view with ID brandNm; field names here do not always match the IDs.
     */
    @NonNull
    public final CharWrapTextView brandName;

    @NonNull
    public final TextView dcRate;

    /**
     * Holds the view with ID img, which is distinct from productImage.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final CharWrapTextView liveTitle;

    @NonNull
    public final TextView notiDate;

    @NonNull
    public final ImageView notiIcon;

    @NonNull
    public final TextView notiMore;

    @NonNull
    public final FrameLayout notiMoreBox;

    @NonNull
    public final TextView price;

    /**
     * Holds the view with ID prdImg.
     */
    @NonNull
    public final ImageView productImage;

    /**
     * Holds the view with ID prdNm.
     */
    @NonNull
    public final CharWrapTextView productName;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Callers normally reach this through bind, which passes views already checked to be non-null.
     * The argument order follows the lookup order in bind, not the field order.
     */
    public ViewLiveNotiListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CharWrapTextView charWrapTextView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull CharWrapTextView charWrapTextView2, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView3, @NonNull CharWrapTextView charWrapTextView3, @NonNull TextView textView4, @NonNull LinearLayoutCompat linearLayoutCompat) {
        this.rootView = constraintLayout;
        this.brandName = charWrapTextView;
        this.dcRate = textView;
        this.image = imageView;
        this.liveTitle = charWrapTextView2;
        this.notiDate = textView2;
        this.notiIcon = imageView2;
        this.notiMore = textView3;
        this.notiMoreBox = frameLayout;
        this.productImage = imageView3;
        this.productName = charWrapTextView3;
        this.price = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveNotiListItemBinding bind(@NonNull View view) {
        // i10 tracks the ID of the lookup in progress, so the message at the end names the first
        // absent child. For instance, if everything through notiMore is found but notiMoreBox is
        // missing, it reports notiMoreBox and the later IDs are never checked.
        int i10 = R.id.brandNm;
        CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.brandNm);
        if (charWrapTextView != null) {
            i10 = R.id.dcRate;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dcRate);
            if (textView != null) {
                i10 = R.id.img;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
                if (imageView != null) {
                    i10 = R.id.liveTitle;
                    CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.liveTitle);
                    if (charWrapTextView2 != null) {
                        i10 = R.id.notiDate;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.notiDate);
                        if (textView2 != null) {
                            i10 = R.id.notiIcon;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.notiIcon);
                            if (imageView2 != null) {
                                i10 = R.id.notiMore;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.notiMore);
                                if (textView3 != null) {
                                    i10 = R.id.notiMoreBox;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.notiMoreBox);
                                    if (frameLayout != null) {
                                        i10 = R.id.prdImg;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.prdImg);
                                        if (imageView3 != null) {
                                            i10 = R.id.prdNm;
                                            CharWrapTextView charWrapTextView3 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.prdNm);
                                            if (charWrapTextView3 != null) {
                                                i10 = R.id.price;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                                                if (textView4 != null) {
                                                    // price_wrapper is the last required child; bind
                                                    // fails without it even though price itself was
                                                    // found.
                                                    i10 = R.id.price_wrapper;
                                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.price_wrapper);
                                                    if (linearLayoutCompat != null) {
                                                        // The root view is cast to ConstraintLayout here, so
                                                        // bind throws ClassCastException if the layout root
                                                        // is another type.
                                                        return new ViewLiveNotiListItemBinding((ConstraintLayout) view, charWrapTextView, textView, imageView, charWrapTextView2, textView2, imageView2, textView3, frameLayout, imageView3, charWrapTextView3, textView4, linearLayoutCompat);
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
        // getResourceName turns the recorded ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveNotiListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-supplied layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveNotiListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // Passing viewGroup with attachToRoot false lets it generate layout params without
        // attaching. Attaching happens below only when z10 is true, and viewGroup must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.view_live_noti_list_item, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
