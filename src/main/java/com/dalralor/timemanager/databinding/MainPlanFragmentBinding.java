/*
 * Gives typed access to the plan screen's views in the main_plan_fragment layout. inflate builds
 * the view tree from that layout without attaching it, adds it to the parent only when asked, and
 * then passes the root to bind. bind finds each of the eleven required children by id and builds
 * the binding, or throws naming the first id it could not find. Callers show getRoot() and reach
 * each child through the public final fields, which never change after construction.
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
import com.dalralor.timemanager.widget.date.DateView;

/**
 * Instances come only from inflate or bind, because the constructor is private, so every field has
 * been checked non-null by bind's lookups.
 */
public final class MainPlanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivPlanTemplate;

  @NonNull
  public final AppCompatImageView ivStatistics;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvToday;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Takes the views already found by bind, in the same order bind finds them; adding a view means
   * adding it here, in bind's lookup sequence and in the final constructor call.
   */
  private MainPlanFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull DateView dateView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivHistory,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivPlanTemplate,
      @NonNull AppCompatImageView ivStatistics, @NonNull RecyclerView rvPlan,
      @NonNull MaterialTextView tvDay, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvToday, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.ivAdd = ivAdd;
    this.ivHistory = ivHistory;
    this.ivMenu = ivMenu;
    this.ivPlanTemplate = ivPlanTemplate;
    this.ivStatistics = ivStatistics;
    this.rvPlan = rvPlan;
    this.tvDay = tvDay;
    this.tvEmpty = tvEmpty;
    this.tvToday = tvToday;
    this.tvTop = tvTop;
  }

  /**
   * Returns the layout's top view, the same object inflate adds to a parent when attachToParent is
   * true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is never attached and no parent layout params are
   * generated for it.
   */
  @NonNull
  public static MainPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root, which is what bind
    // needs; with true it would return the parent instead. The parent is still passed so it can
    // supply layout params. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.main_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of main_plan_fragment; it is cast to ConstraintLayout only after
   * every child is found, so a wrong root type fails with ClassCastException there.
   */
  @NonNull
  public static MainPlanFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing: if both iv_add and
      // tv_top are absent, the message reports iv_add because it is checked first.
      id = R.id.date_view;
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_plan_template;
      AppCompatImageView ivPlanTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanTemplate == null) {
        break missingId;
      }

      id = R.id.iv_statistics;
      AppCompatImageView ivStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.tv_day;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_today;
      MaterialTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new MainPlanFragmentBinding((ConstraintLayout) rootView, dateView, ivAdd, ivHistory,
          ivMenu, ivPlanTemplate, ivStatistics, rvPlan, tvDay, tvEmpty, tvToday, tvTop);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns that int
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
