/*
 * Wraps the inflated target_activity layout in one object that holds a typed reference to its
 * ConstraintLayout root and to thirty-one named child views. Callers reach it through either
 * inflate overload or by passing an existing root to bind, and every path ends in bind. bind looks
 * up each id in a fixed order and then either builds the instance through the private constructor
 * or throws for the first id it cannot find. All fields are final, so each one points at the same
 * view for the life of the object.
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
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class TargetActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to this type
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayoutCompat layoutEndDate;

  @NonNull
  public final LinearLayoutCompat layoutFinalDate;

  @NonNull
  public final LinearLayoutCompat layoutMinute;

  @NonNull
  public final LinearLayoutCompat layoutSort;

  @NonNull
  public final LinearLayoutCompat layoutStartDate;

  @NonNull
  public final LinearLayoutCompat layoutTime;

  @NonNull
  public final MaterialRadioButton rbCustom;

  @NonNull
  public final MaterialRadioButton rbRange;

  @NonNull
  public final MaterialRadioButton rbToday;

  @NonNull
  public final MaterialRadioButton rbTomorrow;

  /**
   * Filled from the view with id rg_1, so unlike every other field here its name does not mirror
   * its id.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tvAddDate;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvEndDate;

  @NonNull
  public final MaterialTextView tvFinalDate;

  @NonNull
  public final MaterialTextView tvMinute;

  @NonNull
  public final MaterialTextView tvSort;

  @NonNull
  public final MaterialTextView tvStart;

  @NonNull
  public final MaterialTextView tvStartDate;

  @NonNull
  public final MaterialTextView tvTemplate;

  @NonNull
  public final MaterialTextView tvTime;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; it comes from
   * id v_sort_color.
   */
  @NonNull
  public final View vSortColor;

  /**
   * Private, so instances come only from bind; it stores each reference as given and checks
   * nothing, relying on bind having already rejected any null lookup.
   */
  private TargetActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivSort,
      @NonNull ConstraintLayout layout2, @NonNull LinearLayoutCompat layoutEndDate,
      @NonNull LinearLayoutCompat layoutFinalDate, @NonNull LinearLayoutCompat layoutMinute,
      @NonNull LinearLayoutCompat layoutSort, @NonNull LinearLayoutCompat layoutStartDate,
      @NonNull LinearLayoutCompat layoutTime, @NonNull MaterialRadioButton rbCustom,
      @NonNull MaterialRadioButton rbRange, @NonNull MaterialRadioButton rbToday,
      @NonNull MaterialRadioButton rbTomorrow, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTemplate, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tvAddDate, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvEndDate, @NonNull MaterialTextView tvFinalDate,
      @NonNull MaterialTextView tvMinute, @NonNull MaterialTextView tvSort,
      @NonNull MaterialTextView tvStart, @NonNull MaterialTextView tvStartDate,
      @NonNull MaterialTextView tvTemplate, @NonNull MaterialTextView tvTime,
      @NonNull MaterialTextView tvTop, @NonNull View vSortColor) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSort = ivSort;
    this.layout2 = layout2;
    this.layoutEndDate = layoutEndDate;
    this.layoutFinalDate = layoutFinalDate;
    this.layoutMinute = layoutMinute;
    this.layoutSort = layoutSort;
    this.layoutStartDate = layoutStartDate;
    this.layoutTime = layoutTime;
    this.rbCustom = rbCustom;
    this.rbRange = rbRange;
    this.rbToday = rbToday;
    this.rbTomorrow = rbTomorrow;
    this.radioGroup = radioGroup;
    this.rvDate = rvDate;
    this.rvTemplate = rvTemplate;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddDate = tvAddDate;
    this.tvEmpty = tvEmpty;
    this.tvEndDate = tvEndDate;
    this.tvFinalDate = tvFinalDate;
    this.tvMinute = tvMinute;
    this.tvSort = tvSort;
    this.tvStart = tvStart;
    this.tvStartDate = tvStartDate;
    this.tvTemplate = tvTemplate;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.vSortColor = vSortColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, typed as ConstraintLayout rather than View.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place the returned root itself.
   */
  @NonNull
  public static TargetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since addView is called on it
   * without a check.
   */
  @NonNull
  public static TargetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The parent still supplies the
    // root's layout params, and attaching by hand below means bind receives the inflated root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.target_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflating and binding an existing view go through
    // identical checks.
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView in a fixed order, and the first missing one
   * aborts the whole bind. The result is either a binding with every field non-null or an
   * exception, never a partly filled object. rootView must also be a ConstraintLayout, or the cast
   * in the return fails.
   */
  @NonNull
  public static TargetActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break jumps to the code after this block and skips the constructor call; because the block
    // ends in a return, that code is reached only through a break.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      LinearLayoutCompat layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_final_date;
      LinearLayoutCompat layoutFinalDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinalDate == null) {
        break missingId;
      }

      id = R.id.layout_minute;
      LinearLayoutCompat layoutMinute = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinute == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayoutCompat layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      LinearLayoutCompat layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayoutCompat layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      MaterialRadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_range;
      MaterialRadioButton rbRange = ViewBindings.findChildViewById(rootView, id);
      if (rbRange == null) {
        break missingId;
      }

      id = R.id.rb_today;
      MaterialRadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_tomorrow;
      MaterialRadioButton rbTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (rbTomorrow == null) {
        break missingId;
      }

      // The id looked up here is rg_1 while the field is radioGroup, so renaming either side must
      // keep this pairing intact.
      id = R.id.rg_1;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_template;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_add_date;
      MaterialTextView tvAddDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      MaterialTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_final_date;
      MaterialTextView tvFinalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalDate == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      MaterialTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      MaterialTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_start;
      MaterialTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      MaterialTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_template;
      MaterialTextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MaterialTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // This is the final lookup; if all earlier ones succeeded, an absence here is the one
      // reported in the exception.
      id = R.id.v_sort_color;
      View vSortColor = ViewBindings.findChildViewById(rootView, id);
      if (vSortColor == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The arguments must stay in the
      // constructor's parameter order, because many of them share a type and a swap would still
      // compile.
      return new TargetActivityBinding((ConstraintLayout) rootView, ivDelete, ivSort, layout2,
          layoutEndDate, layoutFinalDate, layoutMinute, layoutSort, layoutStartDate, layoutTime,
          rbCustom, rbRange, rbToday, rbTomorrow, radioGroup, rvDate, rvTemplate, toolbar, tv1, tv2,
          tvAddDate, tvEmpty, tvEndDate, tvFinalDate, tvMinute, tvSort, tvStart, tvStartDate,
          tvTemplate, tvTime, tvTop, vSortColor);
    }
    // Turns the id left by the last lookup into its resource name in package:type/entry form. For
    // example, a layout lacking iv_sort yields a message ending in id/iv_sort instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
