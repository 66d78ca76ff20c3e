package com.si.simembers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list of video items that plays the items in view: when autoplay is on, playback
 * starts whenever the list comes to rest and stops while it is dragged. In ONE_AT_A_TIME mode only
 * the first fully visible item plays; in MULTIPLE_SIMULTANEOUSLY every fully visible item plays.
 * Item holders take part by implementing {@link Playable}.
 */
public class HorizontalPlayableRecyclerView extends RecyclerView {

    public enum AutoplayMode {
        ONE_AT_A_TIME,
        MULTIPLE_SIMULTANEOUSLY
    }

    /** A list item that can play and stop its video. */
    public interface Playable {
        void start();

        void stop();

        /** Whether the holder has let go of its player (PlayableRecyclerListener releases once). */
        default boolean isReleased() {
            return false;
        }

        /** Lets go of the player when the holder is recycled; by default it stops playing. */
        default void release() {
            stop();
        }
    }

    private boolean autoplayEnabled;
    private AutoplayMode autoplayMode = AutoplayMode.ONE_AT_A_TIME;

    public HorizontalPlayableRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalPlayableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (!autoplayEnabled) {
                    return;
                }
                if (newState == SCROLL_STATE_IDLE) {
                    startPlayback();
                } else if (newState == SCROLL_STATE_DRAGGING) {
                    stopPlayback();
                }
            }
        });
    }

    public boolean isAutoplayEnabled() {
        return autoplayEnabled;
    }

    public void setAutoplayEnabled(boolean autoplayEnabled) {
        this.autoplayEnabled = autoplayEnabled;
    }

    public AutoplayMode getAutoplayMode() {
        return autoplayMode;
    }

    public void setAutoplayMode(AutoplayMode autoplayMode) {
        this.autoplayMode = autoplayMode;
    }

    /** Starts the fully visible items (the first only, in ONE_AT_A_TIME mode) and stops the rest. */
    public void startPlayback() {
        boolean started = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            if (!(holder instanceof Playable)) {
                continue;
            }
            boolean fullyVisible = child.getLeft() >= 0 && child.getRight() <= getWidth();
            if (fullyVisible && (!started || autoplayMode == AutoplayMode.MULTIPLE_SIMULTANEOUSLY)) {
                ((Playable) holder).start();
                started = true;
            } else {
                ((Playable) holder).stop();
            }
        }
    }

    public void stopPlayback() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof Playable) {
                ((Playable) holder).stop();
            }
        }
    }
}
