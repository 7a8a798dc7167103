/*
 * Gives typed access to the sort_edit_dialog layout: an auto-complete text field, two image views,
 * three LinearLayoutCompat containers, two text views and v_color, held with the root
 * ConstraintLayout. Both inflate overloads call bind, which finds the nine children by ID in a
 * fixed order and only then builds the binding through the private constructor. Each field is
 * final and set once, so callers read the same view objects for the binding's whole life.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class SortEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialAutoCompleteTextView, so bind throws ClassCastException if the et_title view
   * is of another type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayoutCompat layoutColor;

  @NonNull
  public final LinearLayoutCompat layoutImage;

  @NonNull
  public final LinearLayoutCompat layoutTitle;

  @NonNull
  public final MaterialTextView tvDone;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Held as a plain View, unlike the other children, so nothing beyond the View API is reachable
   * through it.
   */
  @NonNull
  public final View vColor;

  private SortEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView etTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayoutCompat layoutColor,
      @NonNull LinearLayoutCompat layoutImage, @NonNull LinearLayoutCompat layoutTitle,
      @NonNull MaterialTextView tvDone, @NonNull MaterialTextView tvTop, @NonNull View vColor) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.layoutColor = layoutColor;
    this.layoutImage = layoutImage;
    this.layoutTitle = layoutTitle;
    this.tvDone = tvDone;
    this.tvTop = tvTop;
    this.vColor = vColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without generated LayoutParams; its layout_* attributes take
   * effect only when a parent is supplied.
   */
  @NonNull
  public static SortEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false so the inflated root, not parent, comes back; parent
   * is used for LayoutParams and receives the view only when attachToParent is true, which
   * requires it to be non-null.
   */
  @NonNull
  public static SortEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortEditDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the constructor's argument order; if layout_color and tv_done are both
    // absent, id is R.id.layout_color at the break and the later views are not searched.
    missingId: {
      id = R.id.et_title;
      MaterialAutoCompleteTextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_color;
      LinearLayoutCompat layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayoutCompat layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayoutCompat layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.v_color;
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new SortEditDialogBinding((ConstraintLayout) rootView, etTitle, ivClose, ivImage,
          layoutColor, layoutImage, layoutTitle, tvDone, tvTop, vColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
