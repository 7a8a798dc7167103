/*
 * Inflates or wraps the tip_dialog layout and exposes its ConstraintLayout root and five child
 * views, one image and four text views, as public final fields. The inflate overloads inflate the
 * layout, add it to a parent only on request, then pass it to bind, the sole caller of the private
 * constructor. bind returns a binding only when every child id is found under the root and throws
 * otherwise, so no field of a returned binding is null.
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

public final class TipDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivClose;

  public final MaterialTextView tvAgree;

  public final MaterialTextView tvCancel;

  public final MaterialTextView tvContent;

  public final MaterialTextView tvTop;

  /**
   * Receives views that bind has already confirmed are non-null.
   */
  private TipDialogBinding(ConstraintLayout rootView, AppCompatImageView ivClose,
      MaterialTextView tvAgree, MaterialTextView tvCancel,
      MaterialTextView tvContent, MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTop = tvTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so this call returns the root itself rather than a
    // parent.
    View root = inflater.inflate(R.layout.tip_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static TipDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first lookup,
    // iv_close, is the id reported.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      MaterialTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new TipDialogBinding((ConstraintLayout) rootView, ivClose, tvAgree, tvCancel,
          tvContent, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
