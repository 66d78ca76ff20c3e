/*
 * Wraps the footer layout's view tree and exposes its named children as final fields, so callers
 * reach them without repeated id lookups. Either inflate builds the tree from
 * R.layout.view_common_footer_module and hands its root to bind, or a caller passes an already
 * inflated root to bind directly. bind resolves twenty children by id in a fixed order and turns
 * the two link-item containers into nested ViewFooterLinkItemBinding objects. It fails on the
 * first id it cannot find. The object holds nothing beyond view references, which stay tied to the
 * tree they came from.
 */
package com.si.simembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.si.simembers.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Declaration of a data binding layout.
 */
public final class ViewCommonFooterModuleBinding implements ViewBinding {
  /**
   * Root of the inflated footer. bind casts the passed view to ConstraintLayout, so a layout whose
   * top element is another type fails with ClassCastException before this field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the link-item container rather than the raw view. The container's
   * own children are reached through this object.
   */
  @NonNull
  public final ViewFooterLinkItemBinding bizInfoContainer;

  @NonNull
  public final ConstraintLayout companyInfoBody;

  @NonNull
  public final TextView companyInfoEmail;

  @NonNull
  public final LinearLayout companyInfoEmailContainer;

  @NonNull
  public final ImageView companyInfoFlip;

  @NonNull
  public final TextView companyInfoText;

  /**
   * Same nested-binding form as bizInfoContainer, built from the second link-item container.
   */
  @NonNull
  public final ViewFooterLinkItemBinding escrowInfoContainer;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Backed by the layout id rvFooterList, not footerLinkList. Renaming either one means updating
   * the lookup in bind.
   */
  @NonNull
  public final RecyclerView footerLinkList;

  /**
   * Looked up under the id showPCVersion; the field name differs only in letter case.
   */
  @NonNull
  public final TextView showPcVersion;

  @NonNull
  public final ImageView snsFacebook;

  @NonNull
  public final ImageView snsInstagram;

  @NonNull
  public final ImageView snsYoutube;

  @NonNull
  public final TextView termOfUse;

  /**
   * Takes every view bind resolved, in lookup order after the root. bind is the normal way to
   * reach it because it has already checked that none of the arguments is null.
   */
  public ViewCommonFooterModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFooterLinkItemBinding bizInfoContainer,
      @NonNull ConstraintLayout companyInfoBody, @NonNull TextView companyInfoEmail,
      @NonNull LinearLayout companyInfoEmailContainer, @NonNull ImageView companyInfoFlip,
      @NonNull TextView companyInfoHeader, @NonNull TextView companyInfoText,
      @NonNull View divider1, @NonNull View divider2, @NonNull View dividerTop,
      @NonNull ViewFooterLinkItemBinding escrowInfoContainer, @NonNull View grayBg,
      @NonNull View horizontalLine, @NonNull TextView privacyPolicy,
      @NonNull RecyclerView footerLinkList, @NonNull TextView showPcVersion,
      @NonNull ImageView snsFacebook, @NonNull ImageView snsInstagram,
      @NonNull ImageView snsYoutube, @NonNull TextView termOfUse) {
    this.rootView = rootView;
    this.bizInfoContainer = bizInfoContainer;
    this.companyInfoBody = companyInfoBody;
    this.companyInfoEmail = companyInfoEmail;
    this.companyInfoEmailContainer = companyInfoEmailContainer;
    this.companyInfoFlip = companyInfoFlip;
    this.companyInfoText = companyInfoText;
    this.escrowInfoContainer = escrowInfoContainer;
    this.privacyPolicy = privacyPolicy;
    this.footerLinkList = footerLinkList;
    this.showPcVersion = showPcVersion;
    this.snsFacebook = snsFacebook;
    this.snsInstagram = snsInstagram;
    this.snsYoutube = snsYoutube;
    this.termOfUse = termOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ViewCommonFooterModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonFooterModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it.
    // Attachment stays false here and is done by addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.view_common_footer_module, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument inflate passes null
    // with false, which skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonFooterModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labeled block, past the constructor, to the error path,
    // and id still holds the id that failed. When every lookup succeeds, the return inside the
    // block runs and the throw below is never reached.
    missingId: {
      id = R.id.bizInfoContainer;
      View bizInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bizInfoContainer == null) {
        break missingId;
      }
      // The container is wrapped right after it is found, so a missing container is reported under
      // its own id before the nested bind looks inside it.
      ViewFooterLinkItemBinding binding_bizInfoContainer = ViewFooterLinkItemBinding.bind(bizInfoContainer);

      id = R.id.companyInfoBody;
      ConstraintLayout companyInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoBody == null) {
        break missingId;
      }

      id = R.id.companyInfoEmail;
      TextView companyInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoEmail == null) {
        break missingId;
      }

      id = R.id.companyInfoEmailContainer;
      LinearLayout companyInfoEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoEmailContainer == null) {
        break missingId;
      }

      id = R.id.companyInfoFlip;
      ImageView companyInfoFlip = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoFlip == null) {
        break missingId;
      }

      id = R.id.companyInfoHeader;
      TextView companyInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoHeader == null) {
        break missingId;
      }

      id = R.id.companyInfoText;
      TextView companyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.escrowInfoContainer;
      View escrowInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (escrowInfoContainer == null) {
        break missingId;
      }
      ViewFooterLinkItemBinding binding_escrowInfoContainer = ViewFooterLinkItemBinding.bind(escrowInfoContainer);

      id = R.id.grayBg;
      View grayBg = ViewBindings.findChildViewById(rootView, id);
      if (grayBg == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The lookup id rvFooterList feeds the footerLinkList field and constructor argument.
      id = R.id.rvFooterList;
      RecyclerView footerLinkList = ViewBindings.findChildViewById(rootView, id);
      if (footerLinkList == null) {
        break missingId;
      }

      id = R.id.showPCVersion;
      TextView showPcVersion = ViewBindings.findChildViewById(rootView, id);
      if (showPcVersion == null) {
        break missingId;
      }

      id = R.id.snsFacebook;
      ImageView snsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (snsFacebook == null) {
        break missingId;
      }

      id = R.id.snsInstagram;
      ImageView snsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (snsInstagram == null) {
        break missingId;
      }

      id = R.id.snsYoutube;
      ImageView snsYoutube = ViewBindings.findChildViewById(rootView, id);
      if (snsYoutube == null) {
        break missingId;
      }

      id = R.id.termOfUse;
      TextView termOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termOfUse == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. If several ids are absent, the first
      // one in the order above is the one reported.
      return new ViewCommonFooterModuleBinding((ConstraintLayout) rootView, binding_bizInfoContainer,
          companyInfoBody, companyInfoEmail, companyInfoEmailContainer, companyInfoFlip,
          companyInfoHeader, companyInfoText, divider1, divider2, dividerTop,
          binding_escrowInfoContainer, grayBg, horizontalLine, privacyPolicy, footerLinkList,
          showPcVersion, snsFacebook, snsInstagram, snsYoutube, termOfUse);
    }
    // getResourceName gives the package:type/entry form. A missing companyInfoEmail therefore
    // reports Missing required view with ID: <package>:id/companyInfoEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
