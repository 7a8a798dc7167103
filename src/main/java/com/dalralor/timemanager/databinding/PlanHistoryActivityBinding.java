/*
 * Binds the sixteen child views of the plan_history_activity layout (toolbar, date navigation
 * icons, radio filter group, sort tabs, refreshable list, bottom actions and empty-state text) to
 * public final fields, with the ConstraintLayout root kept private behind getRoot. Both inflate
 * overloads end in bind, which looks up every id in declaration order inside a labeled block and
 * builds the binding only when all sixteen are found. A missing id breaks out of the block, and
 * its resource name becomes the text of a NullPointerException, so a layout change that drops or
 * renames a view fails when the screen is bound rather than later at the first use.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlanHistoryActivityBinding implements ViewBinding {
  /**
   * This is held privately so callers reach the root only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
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

  /**
   * This is typed as the SmartRefreshLayout library class, so the layout must declare that exact
   * widget for layout_refresh, or the generic lookup fails with ClassCastException at assignment.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final MaterialRadioButton rbAll;

  @NonNull
  public final MaterialRadioButton rbMark;

  @NonNull
  public final MaterialRadioButton rbNotMark;

  /**
   * This is bound from the id rg_1, not from an id matching its own name, so changing that id in
   * the layout means changing the lookup below.
   */
  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RecyclerView rvPlan;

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

  private PlanHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPrevious, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull MaterialRadioButton rbAll,
      @NonNull MaterialRadioButton rbMark, @NonNull MaterialRadioButton rbNotMark,
      @NonNull RadioGroup rgGroup, @NonNull RecyclerView rvPlan, @NonNull TabLayout tlSort,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAll, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvDelete, @NonNull MaterialTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutBottom = layoutBottom;
    this.layoutRefresh = layoutRefresh;
    this.rbAll = rbAll;
    this.rbMark = rbMark;
    this.rbNotMark = rbNotMark;
    this.rgGroup = rgGroup;
    this.rvPlan = rvPlan;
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
  public static PlanHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params; the
    // explicit addView below decides whether the view is attached.
    View root = inflater.inflate(R.layout.plan_history_activity, parent, false);
    // A true flag with a null parent reaches addView on null, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing resource, and
    // only the full success path returns from inside it.
    missingId: {
      id = R.id.iv_edit;
      // The generic findChildViewById infers the target type from the variable, so a view of the
      // wrong class under this id throws ClassCastException instead of returning null.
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

      id = R.id.rb_all;
      MaterialRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_mark;
      MaterialRadioButton rbMark = ViewBindings.findChildViewById(rootView, id);
      if (rbMark == null) {
        break missingId;
      }

      id = R.id.rb_not_mark;
      MaterialRadioButton rbNotMark = ViewBindings.findChildViewById(rootView, id);
      if (rbNotMark == null) {
        break missingId;
      }

      // The lookup uses rg_1 while the field is named rgGroup, which is the one place in this
      // method where id and field name differ.
      id = R.id.rg_1;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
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

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type would be.
      return new PlanHistoryActivityBinding((ConstraintLayout) rootView, ivEdit, ivNext, ivPrevious,
          layoutBottom, layoutRefresh, rbAll, rbMark, rbNotMark, rgGroup, rvPlan, tlSort, toolbar,
          tvAll, tvDate, tvDelete, tvEmpty);
    }
    // If iv_edit and tv_empty are both absent, the message names iv_edit, because the check order
    // follows the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
