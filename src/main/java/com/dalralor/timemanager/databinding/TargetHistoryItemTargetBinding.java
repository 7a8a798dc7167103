/*
 * Binds the target_history_item_target layout: a ConstraintLayout root with three image views and
 * four text views. Each instance wraps one inflated hierarchy, built either by inflate or by
 * passing an existing root to bind. bind checks the seven ids in a fixed order and either
 * constructs the binding or throws for the first one missing.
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

public final class TargetHistoryItemTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChk;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvMinute;

  @NonNull
  public final MaterialTextView tvSort;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, with bind as the only caller, so every stored reference has already been checked for
   * null.
   */
  private TargetHistoryItemTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChk, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivSort, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvMinute, @NonNull MaterialTextView tvSort,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivChk = ivChk;
    this.ivImage = ivImage;
    this.ivSort = ivSort;
    this.tvDate = tvDate;
    this.tvMinute = tvMinute;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetHistoryItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static TargetHistoryItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Passing
    // the parent still gives that root layout params suited to it.
    View root = inflater.inflate(R.layout.target_history_item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView, which must be a ConstraintLayout. Lookup order matters only for
   * which missing id is reported: with both iv_chk and tv_title absent, the message names iv_chk.
   */
  @NonNull
  public static TargetHistoryItemTargetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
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

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MaterialTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      MaterialTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the arguments must stay in the constructor's
      // parameter order, since several share a type.
      return new TargetHistoryItemTargetBinding((ConstraintLayout) rootView, ivChk, ivImage, ivSort,
          tvDate, tvMinute, tvSort, tvTitle);
    }
    // id still holds the failed lookup's id, which becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
