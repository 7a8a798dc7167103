/*
 * Binds the plan_template_dialog layout: its ConstraintLayout root and six views with ids,
 * covering a close and edit icon, a RecyclerView, a TabLayout and two text views. inflate creates
 * the layout without attaching it to a parent and passes the root to bind. bind finds each id in
 * sequence, throws at the first one it cannot find, and otherwise constructs the binding.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class PlanTemplateDialogBinding implements ViewBinding {
  /**
   * Only getRoot exposes this root, and it is the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * A TabLayout bound by id tl_type; a view with that id but another class fails with a cast error
   * rather than a null.
   */
  @NonNull
  public final TabLayout tlType;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Private; bind is the only entry point, and it passes only views it has already found.
   */
  private PlanTemplateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEdit,
      @NonNull RecyclerView rvTemplate, @NonNull TabLayout tlType,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.rvTemplate = rvTemplate;
    this.tlType = tlType;
    this.tvEmpty = tvEmpty;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the root's layout parameters come from no container.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails when the root is added.
   */
  @NonNull
  public static PlanTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the dialog's own root; the parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.plan_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked from iv_close to tv_top. With rv_template and tv_empty both missing, the
   * error reports rv_template and stops there.
   */
  @NonNull
  public static PlanTemplateDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each id is stored before its lookup, so leaving the block early keeps the id that was not
    // found.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.tl_type;
      TabLayout tlType = ViewBindings.findChildViewById(rootView, id);
      if (tlType == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new PlanTemplateDialogBinding((ConstraintLayout) rootView, ivClose, ivEdit,
          rvTemplate, tlType, tvEmpty, tvTop);
    }
    // Turns the failing id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a returned binding always has all six fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
