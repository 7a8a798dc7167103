/*
 * Binds the plan_dialog layout, a ConstraintLayout root with a close image, a RecyclerView and a
 * top text view, and exposes these as final fields. inflate creates the tree and passes it to
 * bind. bind finds the three children by id in order and builds the object only when none is
 * missing; otherwise it throws a NullPointerException carrying the missing id's resource name.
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

public final class PlanDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final MaterialTextView tvTop;

  private PlanDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvItem,
      @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvItem = rvItem;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; attaching it, if wanted, is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so that bind gets the dialog root and not the parent. The next
    // lines attach it by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plan_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Every reference here has passed its null check; the cast throws ClassCastException unless
      // the layout root is a ConstraintLayout.
      return new PlanDialogBinding((ConstraintLayout) rootView, ivClose, rvItem, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
