/*
 * Collects the ten child views of the plan_history_item_plan layout (check, emotion, priority and
 * sort icons, five text views and a divider) into typed final fields for one history list row.
 * inflate always inflates without attaching, then adds the root to the parent itself if asked, and
 * passes the root to bind. bind checks each id in field order and, only when all ten resolve,
 * casts the root to ConstraintLayout and calls the private constructor. Otherwise it stops at the
 * first null lookup and throws a NullPointerException carrying that id's resource name.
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

public final class PlanHistoryItemPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChk;

  @NonNull
  public final AppCompatImageView ivEmotion;

  @NonNull
  public final AppCompatImageView ivPriority;

  @NonNull
  public final AppCompatImageView ivSort;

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
   * This is declared as plain View, so any widget class under v_1 satisfies the lookup, unlike the
   * typed fields above, which need an exact class match.
   */
  @NonNull
  public final View vDivider;

  private PlanHistoryItemPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChk, @NonNull AppCompatImageView ivEmotion,
      @NonNull AppCompatImageView ivPriority, @NonNull AppCompatImageView ivSort,
      @NonNull MaterialTextView tvInfo, @NonNull MaterialTextView tvPriorityTitle,
      @NonNull MaterialTextView tvSort, @NonNull MaterialTextView tvTime,
      @NonNull MaterialTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivChk = ivChk;
    this.ivEmotion = ivEmotion;
    this.ivPriority = ivPriority;
    this.ivSort = ivSort;
    this.tvInfo = tvInfo;
    this.tvPriorityTitle = tvPriorityTitle;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanHistoryItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the single-argument form, with a null parent and no attach, so the returned root has
    // no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHistoryItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this is used for a list row, passing the list as parent with attach false gives correct
    // row layout params without adding the row, and the list attaches it itself.
    View root = inflater.inflate(R.layout.plan_history_item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHistoryItemPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order defines which id is reported: with iv_chk present but both iv_sort and
      // tv_title absent, the exception names iv_sort.
      id = R.id.iv_chk;
      AppCompatImageView ivChk = ViewBindings.findChildViewById(rootView, id);
      if (ivChk == null) {
        break missingId;
      }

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

      // The divider is bound from v_1, so the id and the field name vDivider differ, and both must
      // be kept in step if the layout changes.
      id = R.id.v_1;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a missing child is reported before a
      // root of the wrong type.
      return new PlanHistoryItemPlanBinding((ConstraintLayout) rootView, ivChk, ivEmotion,
          ivPriority, ivSort, tvInfo, tvPriorityTitle, tvSort, tvTime, tvTitle, vDivider);
    }
    // id still holds the resource whose lookup returned null, and getResourceName resolves it to
    // its declared name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
