/*
 * Base bottom-sheet fragment whose subclasses supply only a layout id and may override the flag
 * and peek-height hooks. All four hooks default to false or 0. Dialog setup and view creation are
 * final, so every sheet uses the same theme, show listener and inflation.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.si.simembers.R;

import kotlin.jvm.internal.Intrinsics;
import sheet.BottomSheetShowListener;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

  public abstract int getLayoutResId();

  public boolean isDraggable() {
    return false;
  }

  public boolean isHideOnSwipe() {
    return false;
  }

  public boolean isFullHeight() {
    return false;
  }

  public int getPeekHeight() {
    return 0;
  }

  @Override
  public int getTheme() {
    return R.style.CustomThemeBottomSheet;
  }

  @SuppressLint("RestrictedApi")
  @Override public final void setupDialog(Dialog dialog, int style) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    super.setupDialog(dialog, style);
    // The show listener gets this fragment, so it can read the subclass's hooks once the dialog is
    // on screen.
    dialog.setOnShowListener(new BottomSheetShowListener(this));
  }

  @Override public final View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    return inflater.inflate(getLayoutResId(), container, false);
  }

  public static final int DEFAULT_STYLE = 0;

}
