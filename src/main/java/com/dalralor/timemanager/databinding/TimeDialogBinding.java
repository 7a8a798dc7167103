/*
 * Inflates or wraps the time_dialog layout and exposes its ConstraintLayout root and seven child
 * views, two of them NumberPicker widgets, as public final fields. Both inflate overloads finish
 * in bind, the only route to the private constructor. bind checks each child id in a fixed order
 * and returns a binding only when all are present; otherwise it throws a NullPointerException
 * naming the first id not found. Nothing here sets picker ranges or values, so those are left to
 * the caller.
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

public final class TimeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the result of the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivClose;

  public final NumberPicker npHourOfDay;

  public final NumberPicker npMinute;

  public final MaterialTextView tvDone;

  public final MaterialTextView tvHourOfDay;

  public final MaterialTextView tvMinute;

  public final MaterialTextView tvTop;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null views.
   */
  private TimeDialogBinding(ConstraintLayout rootView, AppCompatImageView ivClose,
      NumberPicker npHourOfDay, NumberPicker npMinute,
      MaterialTextView tvDone, MaterialTextView tvHourOfDay,
      MaterialTextView tvMinute, MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.npHourOfDay = npHourOfDay;
    this.npMinute = npMinute;
    this.tvDone = tvDone;
    this.tvHourOfDay = tvHourOfDay;
    this.tvMinute = tvMinute;
    this.tvTop = tvTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; attaching is then done
    // below only if requested.
    View root = inflater.inflate(R.layout.time_dialog, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimeDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Lookups run in the written order, so if np_minute and tv_top were both missing the break
    // comes at np_minute and id still holds that value.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.np_hour_of_day;
      NumberPicker npHourOfDay = ViewBindings.findChildViewById(rootView, id);
      if (npHourOfDay == null) {
        break missingId;
      }

      id = R.id.np_minute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.tv_done;
      MaterialTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_hour_of_day;
      MaterialTextView tvHourOfDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHourOfDay == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MaterialTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new TimeDialogBinding((ConstraintLayout) rootView, ivClose, npHourOfDay, npMinute,
          tvDone, tvHourOfDay, tvMinute, tvTop);
    }
    // findChildViewById searches only the root's descendants, so an id set on the root view itself
    // is never matched and would be reported here as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
