/*
 * Recycler listener that releases a recycled view holder's player when the holder implements
 * Playable. Holders already released are skipped, so release is not called twice. Other holder
 * types are ignored.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.views.HorizontalPlayableRecyclerView;

import java.util.Objects;

import com.si.simembers.views.HorizontalPlayableRecyclerView.Playable;

public final class PlayableRecyclerListener implements RecyclerView.RecyclerListener {
  public final HorizontalPlayableRecyclerView recyclerView;

  public PlayableRecyclerListener(HorizontalPlayableRecyclerView horizontalPlayableRecyclerView) {
    this.recyclerView = horizontalPlayableRecyclerView;
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    HorizontalPlayableRecyclerView recyclerView2 = this.recyclerView;
    // Throws NullPointerException if the listener was built with a null view, even though the view
    // is not otherwise used.
    Objects.requireNonNull(recyclerView2);
    if (viewHolder instanceof Playable) {
      if (!((Playable) viewHolder).isReleased()) {
        ((Playable) viewHolder).release();
      }
    }
  }
}
