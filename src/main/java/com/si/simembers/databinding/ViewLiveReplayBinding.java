/*
 * Wraps the view_live_replay layout in typed fields: a ConstraintLayout root exposing a more
 * container and a HorizontalPlayableRecyclerView. bind requires six children, found in this order:
 * more, moreIcon, recyclerView, title, titleLive and titleNoti. It throws naming the first one
 * absent. The inflate overloads create the layout and return through bind.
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
import com.si.simembers.views.HorizontalPlayableRecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewLiveReplayBinding implements ViewBinding {

    /**
     * Holds the view with ID more, a ConstraintLayout nested under the root.
     */
    @NonNull
    public final ConstraintLayout more;

    @NonNull
    public final HorizontalPlayableRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments follow bind's lookup order, starting with the root and then more.
     */
    public ViewLiveReplayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull HorizontalPlayableRecyclerView horizontalPlayableRecyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.more = constraintLayout2;
        this.recyclerView = horizontalPlayableRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveReplayBinding bind(@NonNull View view) {
        // i10 holds the ID of the lookup in progress. If more and moreIcon are found but
        // recyclerView is missing, the exception names recyclerView and the three title IDs are
        // never checked.
        int i10 = R.id.more;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.more);
        if (constraintLayout != null) {
            i10 = R.id.moreIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.moreIcon);
            if (imageView != null) {
                i10 = R.id.recyclerView;
                HorizontalPlayableRecyclerView horizontalPlayableRecyclerView = (HorizontalPlayableRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (horizontalPlayableRecyclerView != null) {
                    i10 = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView != null) {
                        i10 = R.id.titleLive;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleLive);
                        if (textView2 != null) {
                            i10 = R.id.titleNoti;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.titleNoti);
                            if (textView3 != null) {
                                // Reached only when all six lookups succeeded. Casting the root to
                                // ConstraintLayout throws if the layout root is another type.
                                return new ViewLiveReplayBinding((ConstraintLayout) view, constraintLayout, imageView, horizontalPlayableRecyclerView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i10 into the full resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    @NonNull
    public static ViewLiveReplayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewLiveReplayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
        // viewGroup only provides layout params during inflation. It is attached below when z10 is
        // true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_live_replay, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
