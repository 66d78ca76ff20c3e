/*
 * Bottom-sheet callback that dismisses the owning fragment as soon as the sheet reaches the
 * collapsed state. Slide progress is ignored.
 */
package app.ui2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HiddenStateCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final BaseBottomSheetDialogFragment owner;

  public HiddenStateCallback(BaseBottomSheetDialogFragment owner) {
    this.owner = owner;
  }

  @Override public void onSlide(View bottomSheet, float slideOffset) {
  }

  @Override public void onStateChanged(View bottomSheet, int newState) {
    if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
      this.owner.dismiss();
    }
  }
}
