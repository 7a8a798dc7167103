/*
 * Binds the focus_history_activity layout: a root ConstraintLayout with edit, next and previous
 * images, a bottom LinearLayoutCompat, a SmartRefreshLayout, a RecyclerView, a sort TabLayout, a
 * Toolbar and four text views. inflate produces the tree and passes the root to bind, or bind is
 * used directly on an existing root. bind looks up all twelve children in order and builds the
 * instance only when each is present, so every public field is non-null afterwards. The first
 * absent child ends the call with a NullPointerException that names it.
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

public final class FocusHistoryActivityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and set only by the constructor.
   */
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

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rvFocus;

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
   * Private; bind passes twelve confirmed children and the constructor stores each one as given.
   */
  private FocusHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPrevious, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView rvFocus,
      @NonNull TabLayout tlSort, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAll,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvDelete,
      @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutBottom = layoutBottom;
    this.layoutRefresh = layoutRefresh;
    this.rvFocus = rvFocus;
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
    // Hands back the stored root; callers attach or display this view.
    return rootView;
  }

  @NonNull
  public static FocusHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only provides layout params, and attaching is
    // left to the branch below.
    View root = inflater.inflate(R.layout.focus_history_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusHistoryActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Order is iv_edit, iv_next, iv_previous, layout_bottom, layout_refresh, rv_focus, tl_sort,
    // toolbar, tv_all, tv_date, tv_delete, tv_empty. For example, if only rv_focus is missing, the
    // first five lookups succeed, id is left as R.id.rv_focus, and the six after it never run.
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
      // Each lookup is typed to its local; a view with this id but another class throws
      // ClassCastException rather than being reported as missing.
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.rv_focus;
      RecyclerView rvFocus = ViewBindings.findChildViewById(rootView, id);
      if (rvFocus == null) {
        break missingId;
      }

      id = R.id.tl_sort;
      TabLayout tlSort = ViewBindings.findChildViewById(rootView, id);
      if (tlSort == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FocusHistoryActivityBinding((ConstraintLayout) rootView, ivEdit, ivNext,
          ivPrevious, layoutBottom, layoutRefresh, rvFocus, tlSort, toolbar, tvAll, tvDate,
          tvDelete, tvEmpty);
    }
    // getResourceName turns the id kept at the break into its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
