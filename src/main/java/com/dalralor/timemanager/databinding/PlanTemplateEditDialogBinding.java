/*
 * Binds the plan_template_edit_dialog layout: two MaterialAutoCompleteTextView inputs, a close
 * icon and two text views, all under a ConstraintLayout root. inflate builds the layout
 * unattached, adds it to a parent only on request, and hands the root to bind. bind looks the five
 * ids up in order and either throws at the first missing one or returns a binding with every field
 * non-null.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class PlanTemplateEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialAutoCompleteTextView, so et_info must be that class or a subclass, or bind
   * fails with a cast error.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etInfo;

  @NonNull
  public final MaterialAutoCompleteTextView etTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvDone;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Private; bind supplies every argument after checking it exists.
   */
  private PlanTemplateEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView etInfo, @NonNull MaterialAutoCompleteTextView etTitle,
      @NonNull AppCompatImageView ivClose, @NonNull MaterialTextView tvDone,
      @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.tvDone = tvDone;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanTemplateEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static PlanTemplateEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.plan_template_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order runs et_info, et_title, iv_close, tv_done, tv_top. If only tv_done is missing, the first
   * three lookups succeed and the error names tv_done.
   */
  @NonNull
  public static PlanTemplateEditDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.et_info;
      MaterialAutoCompleteTextView etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_title;
      MaterialAutoCompleteTextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_done;
      MaterialTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a ConstraintLayout and is checked only after
      // all five lookups succeed.
      return new PlanTemplateEditDialogBinding((ConstraintLayout) rootView, etInfo, etTitle,
          ivClose, tvDone, tvTop);
    }
    // Turns the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
