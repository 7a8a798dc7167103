/*
 * Holds typed references to the views of the day_dialog layout: a root ConstraintLayout, a close
 * image, three NumberPickers for day of month, month and year, and six text views. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds every required child by id
 * and only then calls the private constructor, so an instance never exists with a missing
 * reference. Callers read the public final fields directly and show getRoot.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class DayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPicker npDayOfMonth;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final MaterialTextView tvDayOfMonth;

  @NonNull
  public final MaterialTextView tvDone;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvYear;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * does no null check itself, relying on bind having rejected nulls first.
   */
  private DayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull NumberPicker npDayOfMonth,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
      @NonNull MaterialTextView tvDayOfMonth, @NonNull MaterialTextView tvDone,
      @NonNull MaterialTextView tvMonth, @NonNull MaterialTextView tvTop,
      @NonNull MaterialTextView tvYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.npDayOfMonth = npDayOfMonth;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvDone = tvDone;
    this.tvMonth = tvMonth;
    this.tvTop = tvTop;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater supplies no parent layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches; a non-null parent only shapes
    // the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.day_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Lookups run in a fixed order. For example, if iv_close and np_day_of_month are found but
    // np_month is not, id is left as R.id.np_month, the six later lookups never run, and that id
    // is reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.np_day_of_month;
      NumberPicker npDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (npDayOfMonth == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_year;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.tv_day_of_month;
      MaterialTextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_done;
      MaterialTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MaterialTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MaterialTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DayDialogBinding((ConstraintLayout) rootView, ivClose, npDayOfMonth, npMonth,
          npYear, tvDayOfMonth, tvDone, tvMonth, tvTop, tvYear);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
