/*
 * Wraps the view_live_replay_item layout in typed fields: a thumbnail, a replay title, video time
 * and view count texts, and a product group with image, name and price. bind also requires an
 * ExoPlayer PlayerView with ID player_view. That view is checked first, then eight more children
 * in a fixed order under the ConstraintLayout root, and bind throws naming the first missing ID.
 * Both inflate overloads create the layout and return through bind.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.si.simembers.R;
import com.si.simembers.views.CharWrapTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveReplayItemBinding implements ViewBinding {

    /**
     * Holds the view with ID prdGroup, a ConstraintLayout nested under the root.
     */
    @NonNull
    public final ConstraintLayout productGroup;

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
    public final TextView price;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CharWrapTextView replayTitle;

    /**
     * Holds the view with ID thumbnail, an ImageView separate from the player view.
     */
    @NonNull
    public final ImageView thumbnail;

    /**
     * Holds the view with ID videoTime, which is a plain TextView in this layout.
     */
    @NonNull
    public final TextView videoTime;

    @NonNull
    public final TextView viewCount;

    /**
     * Argument order follows bind's lookups, with the PlayerView second, right after the root.
     */
    public ViewLiveReplayItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull PlayerView playerView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull CharWrapTextView charWrapTextView, @NonNull TextView textView, @NonNull CharWrapTextView charWrapTextView2, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.productGroup = constraintLayout2;
        this.productImage = imageView;
        this.productName = charWrapTextView;
        this.price = textView;
        this.replayTitle = charWrapTextView2;
        this.thumbnail = imageView2;
        this.videoTime = textView2;
        this.viewCount = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveReplayItemBinding bind(@NonNull View view) {
        // i10 is updated before every lookup, so the message names the first absent child. A
        // layout with player_view and prdGroup but no prdImg fails on prdImg and never checks the
        // six later IDs.
        int i10 = R.id.player_view;
        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
        if (playerView != null) {
            i10 = R.id.prdGroup;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.prdGroup);
            if (constraintLayout != null) {
                i10 = R.id.prdImg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.prdImg);
                if (imageView != null) {
                    i10 = R.id.prdNm;
                    CharWrapTextView charWrapTextView = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.prdNm);
                    if (charWrapTextView != null) {
                        i10 = R.id.price;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                        if (textView != null) {
                            i10 = R.id.replayTitle;
                            CharWrapTextView charWrapTextView2 = (CharWrapTextView) ViewBindings.findChildViewById(view, R.id.replayTitle);
                            if (charWrapTextView2 != null) {
                                i10 = R.id.thumbnail;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                                if (imageView2 != null) {
                                    i10 = R.id.videoTime;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.videoTime);
                                    if (textView2 != null) {
                                        i10 = R.id.viewCount;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.viewCount);
                                        if (textView3 != null) {
                                            // Reached only when all nine lookups returned views;
                                            // the root cast requires a ConstraintLayout at the
                                            // layout root.
                                            return new ViewLiveReplayItemBinding((ConstraintLayout) view, playerView, constraintLayout, imageView, charWrapTextView, textView, charWrapTextView2, imageView2, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands i10 into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveReplayItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveReplayItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // A given viewGroup only lends layout params here. It is attached below when z10 is true,
        // which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_live_replay_item, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
