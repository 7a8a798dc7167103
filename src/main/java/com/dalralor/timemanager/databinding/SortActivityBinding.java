/*
 * Gives typed access to the sort_activity layout: a toolbar, two image views, a bottom
 * LinearLayoutCompat, a RecyclerView and four text views, kept with the root ConstraintLayout.
 * Both inflate overloads build the tree and call bind, which resolves the nine children in a fixed
 * order before the private constructor stores them. Every field is final, so a binding keeps the
 * view objects it was built with for its whole life.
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

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class SortActivityBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot; it is the inflated layout root itself
   * rather than a new container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvAll;

  @NonNull
  public final MaterialTextView tvDelete;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvTop;

  private SortActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivEdit, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull RecyclerView rvSort, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAll,
      @NonNull MaterialTextView tvDelete, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivEdit = ivEdit;
    this.layoutBottom = layoutBottom;
    this.rvSort = rvSort;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams for the root, so its
   * layout_width and layout_height are not applied at inflation.
   */
  @NonNull
  public static SortActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root gets matching LayoutParams; the view is added by
   * hand afterwards, and a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static SortActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The nine lookups run top to bottom, so the reported ID depends on order: if both toolbar and
    // tv_empty are absent, id is R.id.toolbar when the break fires and tv_empty is never checked.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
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

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is the same order as the lookups
      // above.
      return new SortActivityBinding((ConstraintLayout) rootView, ivAdd, ivEdit, layoutBottom,
          rvSort, toolbar, tvAll, tvDelete, tvEmpty, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
