/*
 * Gives typed access to the views of the plan_template_item layout. Both inflate overloads build
 * the view tree and hand its root to bind, which finds the three required children by ID and keeps
 * them, with the root, in final fields; getRoot returns that root. Instances come only from bind,
 * so a binding either holds every view or is never created.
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

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class PlanTemplateItemBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout and so throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChk;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvTitle;

  private PlanTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChk, @NonNull MaterialTextView tvInfo,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivChk = ivChk;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root; parent only
   * supplies layout params here, and must be non-null when attachToParent is true or addView
   * throws.
   */
  @NonNull
  public static PlanTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plan_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanTemplateItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If tv_info is absent, id still holds R.id.tv_info when the break runs, so the message names
    // tv_info.
    missingId: {
      id = R.id.iv_chk;
      AppCompatImageView ivChk = ViewBindings.findChildViewById(rootView, id);
      if (ivChk == null) {
        break missingId;
      }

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

      return new PlanTemplateItemBinding((ConstraintLayout) rootView, ivChk, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
