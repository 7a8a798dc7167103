/*
 * Holds typed references to the eight children of a history row layout: two image views and six
 * text views, all under a ConstraintLayout root. inflate builds the row and hands it to bind. bind
 * looks each child up by id and calls the private constructor only after all eight were found, so
 * a holder never exists with a child left unset. The holder only keeps view references; filling in
 * the row's text and images is left to its user.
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

public final class FocusHistoryItemFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id iv_chk; the field name does not follow the id.
   */
  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDuration;

  /**
   * Filled from the view with id tv_progress, despite the different field name.
   */
  @NonNull
  public final MaterialTextView progressText;

  @NonNull
  public final MaterialTextView tvSort;

  /**
   * Filled from the view with id tv_title, despite the different field name.
   */
  @NonNull
  public final MaterialTextView titleText;

  private FocusHistoryItemFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChk, @NonNull AppCompatImageView ivImage,
      @NonNull MaterialTextView tvCount, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvDuration, @NonNull MaterialTextView tvProgress,
      @NonNull MaterialTextView tvSort, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.checkIcon = ivChk;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.progressText = tvProgress;
    this.tvSort = tvSort;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusHistoryItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusHistoryItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root is added to it
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.focus_history_item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusHistoryItemFocusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both tv_count and tv_title are missing, tv_count is tried first and is the one named in
      // the exception.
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

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      MaterialTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      // The cast to ConstraintLayout happens only after every lookup succeeded, so a missing child
      // is reported before a wrongly typed root would be.
      return new FocusHistoryItemFocusBinding((ConstraintLayout) rootView, ivChk, ivImage, tvCount,
          tvDate, tvDuration, tvProgress, tvSort, tvTitle);
    }
    // id holds the failed lookup; getResourceName turns it into the full package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
