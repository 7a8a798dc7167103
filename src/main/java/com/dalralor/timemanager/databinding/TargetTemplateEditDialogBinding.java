/*
 * Inflates or wraps the target_template_edit_dialog layout and exposes its ConstraintLayout root
 * and nine child views as public final fields, so callers reach those views without their own
 * lookups. Both inflate overloads end in bind, which is the only path that builds an instance
 * because the constructor is private. bind looks up every child by id under the given root and
 * either returns a fully populated binding or throws, so a returned object never holds a null
 * field.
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

public final class TargetTemplateEditDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it comes from a cast in bind, so the view passed to
   * bind must itself be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MaterialAutoCompleteTextView etTitle;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivImage;

  public final LinearLayoutCompat layoutImage;

  public final LinearLayoutCompat layoutMinute;

  public final LinearLayoutCompat layoutTitle;

  public final MaterialTextView tvDone;

  public final MaterialTextView tvMinute;

  public final MaterialTextView tvTop;

  /**
   * Stores the views as given; only bind calls this, after each lookup has returned a non-null
   * view.
   */
  private TargetTemplateEditDialogBinding(ConstraintLayout rootView,
      MaterialAutoCompleteTextView etTitle, AppCompatImageView ivClose,
      AppCompatImageView ivImage, LinearLayoutCompat layoutImage,
      LinearLayoutCompat layoutMinute, LinearLayoutCompat layoutTitle,
      MaterialTextView tvDone, MaterialTextView tvMinute,
      MaterialTextView tvTop) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.layoutImage = layoutImage;
    this.layoutMinute = layoutMinute;
    this.layoutTitle = layoutTitle;
    this.tvDone = tvDone;
    this.tvMinute = tvMinute;
    this.tvTop = tvTop;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * layout type without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetTemplateEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so its layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetTemplateEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated root rather than the parent;
    // with a non-null parent the root still gets LayoutParams built from that parent.
    View root = inflater.inflate(R.layout.target_template_edit_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly; the
      // view is added before bind runs, so a missing child still throws after the view is already
      // in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TargetTemplateEditDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found;
    // lookups run in the written order and only the first missing one is reported.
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

      id = R.id.layout_image;
      LinearLayoutCompat layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_minute;
      LinearLayoutCompat layoutMinute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinute == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new TargetTemplateEditDialogBinding((ConstraintLayout) rootView, etTitle, ivClose,
          ivImage, layoutImage, layoutMinute, layoutTitle, tvDone, tvMinute, tvTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so if etTitle
    // was the failing lookup the message ends in id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
