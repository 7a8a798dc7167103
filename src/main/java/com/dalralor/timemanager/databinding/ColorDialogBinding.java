/*
 * Gives typed access to the color_dialog layout: a close image, a RecyclerView and a title text,
 * all under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up iv_close, rv_color and tv_top in that order and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class ColorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Bound from rv_color. Its adapter and layout manager are not set here and must be supplied by
   * the code that uses this binding.
   */
  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final MaterialTextView topText;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private ColorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull RecyclerView colorList,
      @NonNull MaterialTextView topText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.colorList = colorList;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflated root, not the parent, comes back. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If iv_close is absent, the break happens while id is still R.id.iv_close, so the error names
    // that view and not rv_color or tv_top.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // This throws ClassCastException if color_dialog's root element is not a ConstraintLayout.
      return new ColorDialogBinding((ConstraintLayout) rootView, closeImage, colorList, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
