/*
 * Binds the focus_float layout, whose root is a LinearLayoutCompat holding an image and two text
 * views for count and duration. inflate forwards the new root to bind, which finds the three
 * children by id and builds the instance only when all exist. The layout field is the root itself,
 * not a child, so it needs no lookup and can never be the reported missing view.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class FocusFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Set from the root view in bind, so it and getRoot always refer to the same view.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvDuration;

  private FocusFloatBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialTextView tvCount,
      @NonNull MaterialTextView tvDuration) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layout = layout;
    this.tvCount = tvCount;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.focus_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusFloatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast here, after iv_image is found and before the text views are checked, so a
      // root of another type throws ClassCastException at this point.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.tv_count;
      // If tv_count is absent, id holds R.id.tv_count at the break and tv_duration is never
      // checked.
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new FocusFloatBinding((LinearLayoutCompat) rootView, ivImage, layout, tvCount,
          tvDuration);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
