/*
 * Binds the target_history_activity layout, a ConstraintLayout root with twelve named children.
 * Among them are a SmartRefreshLayout, a TabLayout, a RecyclerView and several text and image
 * views. inflate creates the hierarchy and hands it to bind, while bind alone can wrap a hierarchy
 * that already exists. bind checks the ids in declaration order and builds the object only if
 * every one is found.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TargetHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * Typed as the SmartRefreshLayout class from its library, so its own methods are reachable on
   * this field without casting.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvTarget;

  @NonNull
  public final TabLayout tlSort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAll;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvDelete;

  @NonNull
  public final MaterialTextView tvEmpty;

  /**
   * Private and unchecked; every argument has already been null-checked by bind, the only caller.
   */
  private TargetHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPrevious, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView rvTarget,
      @NonNull TabLayout tlSort, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAll,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDelete,
      @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutBottom = layoutBottom;
    this.layoutRefresh = layoutRefresh;
    this.rvTarget = rvTarget;
    this.tlSort = tlSort;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly in addView.
   */
  @NonNull
  public static TargetHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. The parent
    // still supplies layout params, and the root is added to it by hand afterwards.
    View root = inflater.inflate(R.layout.target_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, so if several views are absent, only the one earliest in this
   * order is reported.
   */
  @NonNull
  public static TargetHistoryActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Reaching the code after this labelled block is possible only through a break, since the
    // block itself ends in a return.
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rv_target;
      RecyclerView rvTarget = ViewBindings.findChildViewById(rootView, id);
      if (rvTarget == null) {
        break missingId;
      }

      id = R.id.tl_sort;
      TabLayout tlSort = ViewBindings.findChildViewById(rootView, id);
      if (tlSort == null) {
        break missingId;
      }

      // The toolbar id is the same one that TargetActivityBinding looks up, which works because
      // each lookup searches only beneath its own rootView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      MaterialTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MaterialTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, and a different root type
      // fails here with a ClassCastException rather than in the lookups.
      return new TargetHistoryActivityBinding((ConstraintLayout) rootView, ivEdit, ivNext,
          ivPrevious, layoutBottom, layoutRefresh, rvTarget, tlSort, toolbar, tvAll, tvDate,
          tvDelete, tvEmpty);
    }
    // id still holds the id whose lookup failed, so the resource name in the message points at
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
