/*
 * Gives typed access to one target list row from the main_target_item layout. inflate creates the
 * row detached, optionally adds it to a parent, and passes the root to bind. bind checks four
 * children by id, uses the root itself as the layout field, and throws with the resource name of
 * the first child it cannot find.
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

/**
 * Immutable; inflate and bind are the only ways to get an instance, because the constructor is
 * private.
 */
public final class MainTargetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Same object as getRoot(), since bind assigns the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvMinute;

  @NonNull
  public final MaterialTextView tvTitle;

  private MainTargetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvMinute,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layout = layout;
    this.tvDate = tvDate;
    this.tvMinute = tvMinute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always receives the row's own root. attachToParent
    // true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.main_target_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTargetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup here, so this step cannot reach the missing-view error. A root that is not a
      // ConstraintLayout throws ClassCastException, after iv_image has already been found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MaterialTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice, as the root and again through layout, which keeps both fields on
      // one object.
      return new MainTargetItemBinding((ConstraintLayout) rootView, ivImage, layout, tvDate,
          tvMinute, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
