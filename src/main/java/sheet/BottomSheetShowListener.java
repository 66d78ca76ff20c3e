package sheet;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui2.BaseBottomSheetDialogFragment;
import app.ui2.HiddenStateCallback;

/**
 * Sets up a BaseBottomSheetDialogFragment's sheet when its dialog shows: drag, swipe-hide, full
 * height and peek height from the fragment's hooks, and HiddenStateCallback to dismiss it once
 * it is collapsed.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
  public final BaseBottomSheetDialogFragment owner;

  public BottomSheetShowListener(BaseBottomSheetDialogFragment owner) {
    this.owner = owner;
  }

  @Override public void onShow(DialogInterface dialog) {
    View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
    if (sheet == null) {
      return;
    }
    if (owner.isFullHeight()) {
      ViewGroup.LayoutParams params = sheet.getLayoutParams();
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      sheet.setLayoutParams(params);
    }
    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
    behavior.setDraggable(owner.isDraggable());
    behavior.setHideable(owner.isHideOnSwipe());
    behavior.setPeekHeight(owner.getPeekHeight());
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    behavior.addBottomSheetCallback(new HiddenStateCallback(owner));
  }
}
