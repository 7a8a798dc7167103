/*
 * Binds the date_dialog layout: the custom DateView widget, a close image and a title text inside
 * a ConstraintLayout root. The inflate overloads inflate the layout detached and call bind. bind
 * finds date_view, iv_close and tv_top in that order. It returns a binding only when all three
 * exist and otherwise throws with the first missing id.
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
import com.dalralor.timemanager.widget.date.DateView;

public final class DateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own DateView, so the element with id date_view must be that class or a
   * subclass.
   */
  @NonNull
  public final DateView dateView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final MaterialTextView topText;

  /**
   * Only bind calls this, with views that have already been checked for null.
   */
  private DateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull DateView dateView,
      @NonNull AppCompatImageView closeImage, @NonNull MaterialTextView topText) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.closeImage = closeImage;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned. addView below handles attachToParent and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.date_view;
      // Assigning the result to DateView inserts a cast, so an element with this id but another
      // class throws ClassCastException rather than breaking out.
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // If date_view was found but iv_close is absent, id is reassigned here first, so the error
      // names iv_close.
      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DateDialogBinding((ConstraintLayout) rootView, dateView, closeImage, topText);
    }
    // This is reached only through a break, so id holds the first missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
