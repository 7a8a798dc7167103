/*
 * Wraps the number_dialog layout in an object whose fields hold its close image, a single value
 * NumberPicker and three text views. The inflate overloads produce the tree and call bind. bind
 * fetches the five children by id and stops at the first one that is absent; otherwise it hands
 * all of them, with the root, to the private constructor. The fields are final, so one instance
 * always refers to one tree.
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

public final class NumberDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NumberPicker npValue;

  @NonNull
  public final MaterialTextView tvDone;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvUnit;

  private NumberDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull NumberPicker npValue,
      @NonNull MaterialTextView tvDone, @NonNull MaterialTextView tvTop,
      @NonNull MaterialTextView tvUnit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.npValue = npValue;
    this.tvDone = tvDone;
    this.tvTop = tvTop;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, which keeps the returned view as the layout
    // root. Attaching happens through addView, so parent must not be null when the flag is true.
    View root = inflater.inflate(R.layout.number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.np_value;
      NumberPicker npValue = ViewBindings.findChildViewById(rootView, id);
      if (npValue == null) {
        break missingId;
      }

      id = R.id.tv_done;
      MaterialTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // This is the last lookup: if only tv_unit is absent, all four earlier views are found, then
      // the break leaves id at R.id.tv_unit and the message names it.
      id = R.id.tv_unit;
      MaterialTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new NumberDialogBinding((ConstraintLayout) rootView, ivClose, npValue, tvDone, tvTop,
          tvUnit);
    }
    // getResourceName renders the failing id in package:type/entry form, so the message shows the
    // layout's id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
