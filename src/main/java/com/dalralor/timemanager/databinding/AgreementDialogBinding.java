/*
 * Binds the agreement_dialog layout's root and five child views into final fields. inflate goes
 * through the same path as bind, and bind checks each id in turn. It throws on the first absent
 * view and names it, and otherwise builds the object with all references non-null. The root must
 * be a ConstraintLayout.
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

public final class AgreementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * textAgree and textDisagree come from tv_agree and tv_disagree. textTop comes from tv_top.
   */
  @NonNull
  public final MaterialTextView textAgree;

  /**
   * This field is called contentText, but the constructor parameter and the bind local are called
   * textContent. It is bound from tv_content.
   */
  @NonNull
  public final MaterialTextView contentText;

  @NonNull
  public final MaterialTextView textDisagree;

  @NonNull
  public final MaterialTextView textTop;

  /**
   * Argument order must match bind's call: logo, agree, content, disagree, top. Every parameter
   * except the root is a MaterialTextView or an image view, so swapping two text views would still
   * compile.
   */
  private AgreementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull MaterialTextView textAgree,
      @NonNull MaterialTextView textContent, @NonNull MaterialTextView textDisagree,
      @NonNull MaterialTextView textTop) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.textAgree = textAgree;
    this.contentText = textContent;
    this.textDisagree = textDisagree;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root.
    // attachToParent then adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Leaving this block through break is the only way to reach the throw below. Success returns
    // from inside it.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      MaterialTextView textAgree = ViewBindings.findChildViewById(rootView, id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      MaterialTextView textDisagree = ViewBindings.findChildViewById(rootView, id);
      if (textDisagree == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if agreement_dialog's root is not a
      // ConstraintLayout.
      return new AgreementDialogBinding((ConstraintLayout) rootView, logoImage, textAgree,
          textContent, textDisagree, textTop);
    }
    // The message carries the full resource name of whichever id was last assigned, meaning the
    // first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
