/*
 * Turns the month_dialog layout into an object with typed fields for its close image, its month
 * and year NumberPickers and four text views. Either inflate method builds the view tree and
 * passes its root to bind. bind looks up all seven children by id and calls the private
 * constructor only once every lookup succeeds, so callers never get a binding with a null field. A
 * missing child ends in a NullPointerException naming its id.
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

public final class MonthDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final MaterialTextView tvDone;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvYear;

  private MonthDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
      @NonNull MaterialTextView tvDone, @NonNull MaterialTextView tvMonth,
      @NonNull MaterialTextView tvTop, @NonNull MaterialTextView tvYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.npMonth = npMonth;
    this.npYear = npYear;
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
  public static MonthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, because an attaching inflate returns the
    // parent, not the dialog root that bind needs. The addView below does the attaching instead,
    // and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.month_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      // Example: with iv_close and np_month present but np_year absent, the break leaves id at
      // R.id.np_year, the text-view lookups never run, and the message names np_year.
      id = R.id.np_year;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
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

      // Requires the layout's root to be a ConstraintLayout; any other root type makes this cast
      // throw ClassCastException.
      return new MonthDialogBinding((ConstraintLayout) rootView, ivClose, npMonth, npYear, tvDone,
          tvMonth, tvTop, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
