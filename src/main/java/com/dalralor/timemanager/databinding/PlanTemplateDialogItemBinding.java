/*
 * Binds the two text views of the plan_template_dialog_item layout, tv_info and tv_title, to a
 * ConstraintLayout root. inflate creates the item and passes its root to bind, which throws naming
 * the first id it cannot find.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class PlanTemplateDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Reached only from bind, once both text views have been found.
   */
  private PlanTemplateDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanTemplateDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the root that container's layout
   * parameters without adding it; passing true requires a non-null parent.
   */
  @NonNull
  public static PlanTemplateDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the item root instead of the parent.
    View root = inflater.inflate(R.layout.plan_template_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_info is looked up before tv_title, so a layout missing both reports tv_info.
   */
  @NonNull
  public static PlanTemplateDialogItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout fails only after both
      // text views are found.
      return new PlanTemplateDialogItemBinding((ConstraintLayout) rootView, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from the line above, not the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
