/*
 * Wraps an inflated state_image_edit_dialog layout: a close image, a RecyclerView and five text
 * views bound from tv_done, tv_free, tv_rest, tv_sleep and tv_work. inflate always inflates
 * unattached, adds the root to the parent itself when asked, then calls bind. bind looks up the
 * seven children in a fixed order and throws with the name of the first missing id.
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

/**
 * Holds the views of the state image edit dialog: the four state tabs, the hour grid and the
 * confirm button.
 */
public final class StateImageEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final MaterialTextView tvDone;

  @NonNull
  public final MaterialTextView tvFree;

  @NonNull
  public final MaterialTextView tvRest;

  @NonNull
  public final MaterialTextView tvSleep;

  @NonNull
  public final MaterialTextView tvWork;

  private StateImageEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvState,
      @NonNull MaterialTextView tvDone, @NonNull MaterialTextView tvFree,
      @NonNull MaterialTextView tvRest, @NonNull MaterialTextView tvSleep,
      @NonNull MaterialTextView tvWork) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvState = rvState;
    this.tvDone = tvDone;
    this.tvFree = tvFree;
    this.tvRest = tvRest;
    this.tvSleep = tvSleep;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateImageEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateImageEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, so the value passed to bind is always the
    // layout's root view, not the parent.
    View root = inflater.inflate(R.layout.state_image_edit_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateImageEditDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block; id is assigned before each lookup, so it
    // still names the missing child afterwards.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_state;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.tv_done;
      MaterialTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_free;
      MaterialTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      MaterialTextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      MaterialTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_work;
      MaterialTextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the root must be a ConstraintLayout, or the
      // cast throws.
      return new StateImageEditDialogBinding((ConstraintLayout) rootView, ivClose, rvState, tvDone,
          tvFree, tvRest, tvSleep, tvWork);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
