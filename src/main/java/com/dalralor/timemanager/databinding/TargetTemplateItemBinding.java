/*
 * Inflates or wraps the target_template_item layout and exposes its ConstraintLayout root and four
 * child views as public final fields. The inflate overloads inflate the layout, add it to a parent
 * only on request, then hand it to bind, the only caller of the private constructor. bind either
 * returns a binding whose every field is non-null or throws naming the first absent child.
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

public final class TargetTemplateItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivChk;

  public final AppCompatImageView ivImage;

  public final MaterialTextView tvMinute;

  public final MaterialTextView tvTitle;

  private TargetTemplateItemBinding(ConstraintLayout rootView,
      AppCompatImageView ivChk, AppCompatImageView ivImage,
      MaterialTextView tvMinute, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivChk = ivChk;
    this.ivImage = ivImage;
    this.tvMinute = tvMinute;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the root rather than parent; a non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.target_template_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TargetTemplateItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // If both iv_chk and tv_title were absent, the break happens at iv_chk, so the exception names
    // only iv_chk.
    missingId: {
      id = R.id.iv_chk;
      AppCompatImageView ivChk = ViewBindings.findChildViewById(rootView, id);
      if (ivChk == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MaterialTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a ConstraintLayout.
      return new TargetTemplateItemBinding((ConstraintLayout) rootView, ivChk, ivImage, tvMinute,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
