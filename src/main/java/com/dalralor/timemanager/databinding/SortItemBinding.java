/*
 * Wraps an inflated sort_item row so that code can reach its seven child views as fields. inflate
 * builds the view and hands the root to bind. bind looks up each child by id in a fixed order,
 * then either returns the filled binding or throws, naming the first id it did not find.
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

/**
 * Binds one row of the sort list: check mark, icon, colour dot, title and the three counts; all
 * seven child views must exist under the root.
 */
public final class SortItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivCheck;

  public final AppCompatImageView ivImage;

  public final MaterialTextView tvFocusCount;

  public final MaterialTextView tvPlanCount;

  public final MaterialTextView tvTargetCount;

  public final MaterialTextView tvTitle;

  /**
   * Typed as a plain View, so any view class may carry the v_color id.
   */
  public final View colorView;

  private SortItemBinding(ConstraintLayout rootView, AppCompatImageView ivCheck,
      AppCompatImageView ivImage, MaterialTextView tvFocusCount, MaterialTextView tvPlanCount,
      MaterialTextView tvTargetCount, MaterialTextView tvTitle, View colorView) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.tvFocusCount = tvFocusCount;
    this.tvPlanCount = tvPlanCount;
    this.tvTargetCount = tvTargetCount;
    this.tvTitle = tvTitle;
    this.colorView = colorView;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the inflated sort_item root.
    return rootView;
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the row gets the list's layout params and
    // the list adds it itself.
    View root = inflater.inflate(R.layout.sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing child, checked from iv_chk to v_color, ends in a NullPointerException naming that
   * id.
   */
  public static SortItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was missing, and
    // the code after the block can name it.
    missingId: {
      id = R.id.iv_chk;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      MaterialTextView tvFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusCount == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      MaterialTextView tvPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      MaterialTextView tvTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_color;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SortItemBinding((ConstraintLayout) rootView, ivCheck, ivImage, tvFocusCount,
          tvPlanCount, tvTargetCount, tvTitle, colorView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
