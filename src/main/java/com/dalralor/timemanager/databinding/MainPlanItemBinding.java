/*
 * Gives typed access to one row of the plan list, built from the main_plan_item layout. inflate
 * creates the row detached, optionally adds it to a parent, and hands the root to bind. bind
 * checks nine children by id and, if any is missing, throws with that child's resource name. The
 * root is exposed both through getRoot() and through the layout field, which refer to the same
 * ConstraintLayout.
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
 * Immutable once built; the private constructor leaves inflate and bind as the only entry points.
 */
public final class MainPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmotion;

  @NonNull
  public final AppCompatImageView ivPriority;

  @NonNull
  public final AppCompatImageView ivSort;

  /**
   * This is the root view itself rather than a child, so it is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final MaterialTextView tvPriorityTitle;

  @NonNull
  public final MaterialTextView tvSort;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Declared as plain View, so any view class carrying the v_1 id satisfies the lookup.
   */
  @NonNull
  public final View v1;

  private MainPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmotion, @NonNull AppCompatImageView ivPriority,
      @NonNull AppCompatImageView ivSort, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvPriorityTitle,
      @NonNull MaterialTextView tvSort, @NonNull MaterialTextView tvTime,
      @NonNull MaterialTextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.ivPriority = ivPriority;
    this.ivSort = ivSort;
    this.layout = layout;
    this.tvInfo = tvInfo;
    this.tvPriorityTitle = tvPriorityTitle;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back from inflate with attach false so bind always receives the row's own
    // root. Passing a parent only supplies layout params. attachToParent true with a null parent
    // fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.main_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; it is cast twice, once for layout and once for the
   * constructor.
   */
  @NonNull
  public static MainPlanItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_emotion;
      AppCompatImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_priority;
      AppCompatImageView ivPriority = ViewBindings.findChildViewById(rootView, id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // No id lookup happens here, so this step cannot break to the error. A non-ConstraintLayout
      // root throws ClassCastException at this point, after the three image lookups have already
      // succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_info;
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_priority_title;
      MaterialTextView tvPriorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      MaterialTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through layout, which keeps the two
      // fields pointing at one object.
      return new MainPlanItemBinding((ConstraintLayout) rootView, ivEmotion, ivPriority, ivSort,
          layout, tvInfo, tvPriorityTitle, tvSort, tvTime, tvTitle, v1);
    }
    // id holds the last id assigned before the break, which names the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
