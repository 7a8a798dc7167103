/*
 * Binds the plan_activity layout into one object with a public final field for each of its 41
 * required child views. The children are a toolbar, two auto-complete text fields, image views,
 * radio buttons and their group, nested layouts, a RecyclerView, two plain views and many text
 * views. The inflate methods create the view tree and hand it to bind. bind looks up every child
 * by id in the alphabetical order of the id names, and only when all are found does it call the
 * private constructor, which just stores them. Callers then reach each view through these fields
 * and the root through getRoot.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

/**
 * One instance is tied to one inflated tree, and no field changes after construction, so a new
 * tree needs a new call to bind.
 */
public final class PlanActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both text entry fields are typed as the auto-complete subclass. A view found under these ids
   * but of any other class fails the typed assignment in bind with ClassCastException, not with
   * the missing-view exception.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etInfo;

  @NonNull
  public final MaterialAutoCompleteTextView etTitle;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEmotionBad;

  @NonNull
  public final AppCompatImageView ivEmotionGood;

  @NonNull
  public final AppCompatImageView ivEmotionNormal;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final LinearLayoutCompat layoutColor;

  @NonNull
  public final LinearLayoutCompat layoutEmotion;

  @NonNull
  public final LinearLayoutCompat layoutEndDate;

  @NonNull
  public final LinearLayoutCompat layoutEndTime;

  @NonNull
  public final LinearLayoutCompat layoutFinalDate;

  @NonNull
  public final LinearLayoutCompat layoutPriority;

  @NonNull
  public final LinearLayoutCompat layoutSort;

  @NonNull
  public final LinearLayoutCompat layoutStartDate;

  @NonNull
  public final LinearLayoutCompat layoutStartTime;

  /**
   * The four radio buttons are bound as separate fields from radioGroup1; nothing in this class
   * links them, so any grouping comes only from the layout tree.
   */
  @NonNull
  public final MaterialRadioButton rbCustom;

  @NonNull
  public final MaterialRadioButton rbRange;

  @NonNull
  public final MaterialRadioButton rbToday;

  @NonNull
  public final MaterialRadioButton rbTomorrow;

  /**
   * Named radioGroup1 here but bound from the id rg_1, so searching the layout for the field name
   * will not find it.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tvAddDate;

  @NonNull
  public final MaterialTextView tvEndDate;

  @NonNull
  public final MaterialTextView tvEndTime;

  @NonNull
  public final MaterialTextView tvEndTimeTip;

  @NonNull
  public final MaterialTextView tvFinalDate;

  @NonNull
  public final MaterialTextView tvPriority;

  @NonNull
  public final MaterialTextView tvSort;

  @NonNull
  public final MaterialTextView tvStart;

  @NonNull
  public final MaterialTextView tvStartDate;

  @NonNull
  public final MaterialTextView tvStartTime;

  @NonNull
  public final MaterialTextView tvTemplate;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Typed as plain View, so bind accepts any view class under the ids v_color and v_sort_color,
   * and callers get only View methods unless they cast.
   */
  @NonNull
  public final View vColor;

  @NonNull
  public final View vSortColor;

  /**
   * Private and positional: bind must pass the 41 children in exactly this parameter order. Many
   * neighbours share a type, for example tvEndDate and tvEndTime, so a swapped pair would still
   * compile and silently wire each field to the other view.
   */
  private PlanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView etInfo,
      @NonNull MaterialAutoCompleteTextView etTitle, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEmotionBad, @NonNull AppCompatImageView ivEmotionGood,
      @NonNull AppCompatImageView ivEmotionNormal, @NonNull AppCompatImageView ivSort,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull LinearLayoutCompat layoutColor, @NonNull LinearLayoutCompat layoutEmotion,
      @NonNull LinearLayoutCompat layoutEndDate, @NonNull LinearLayoutCompat layoutEndTime,
      @NonNull LinearLayoutCompat layoutFinalDate, @NonNull LinearLayoutCompat layoutPriority,
      @NonNull LinearLayoutCompat layoutSort, @NonNull LinearLayoutCompat layoutStartDate,
      @NonNull LinearLayoutCompat layoutStartTime, @NonNull MaterialRadioButton rbCustom,
      @NonNull MaterialRadioButton rbRange, @NonNull MaterialRadioButton rbToday,
      @NonNull MaterialRadioButton rbTomorrow, @NonNull RadioGroup radioGroup1,
      @NonNull RecyclerView rvDate, @NonNull Toolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2, @NonNull MaterialTextView tvAddDate,
      @NonNull MaterialTextView tvEndDate, @NonNull MaterialTextView tvEndTime,
      @NonNull MaterialTextView tvEndTimeTip, @NonNull MaterialTextView tvFinalDate,
      @NonNull MaterialTextView tvPriority, @NonNull MaterialTextView tvSort,
      @NonNull MaterialTextView tvStart, @NonNull MaterialTextView tvStartDate,
      @NonNull MaterialTextView tvStartTime, @NonNull MaterialTextView tvTemplate,
      @NonNull MaterialTextView tvTop, @NonNull View vColor, @NonNull View vSortColor) {
    // Assignments only; the constructor checks nothing itself and relies on the null checks bind
    // makes before calling it.
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.etTitle = etTitle;
    this.ivDelete = ivDelete;
    this.ivEmotionBad = ivEmotionBad;
    this.ivEmotionGood = ivEmotionGood;
    this.ivEmotionNormal = ivEmotionNormal;
    this.ivSort = ivSort;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutColor = layoutColor;
    this.layoutEmotion = layoutEmotion;
    this.layoutEndDate = layoutEndDate;
    this.layoutEndTime = layoutEndTime;
    this.layoutFinalDate = layoutFinalDate;
    this.layoutPriority = layoutPriority;
    this.layoutSort = layoutSort;
    this.layoutStartDate = layoutStartDate;
    this.layoutStartTime = layoutStartTime;
    this.rbCustom = rbCustom;
    this.rbRange = rbRange;
    this.rbToday = rbToday;
    this.rbTomorrow = rbTomorrow;
    this.radioGroup1 = radioGroup1;
    this.rvDate = rvDate;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddDate = tvAddDate;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTip = tvEndTimeTip;
    this.tvFinalDate = tvFinalDate;
    this.tvPriority = tvPriority;
    this.tvSort = tvSort;
    this.tvStart = tvStart;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTemplate = tvTemplate;
    this.tvTop = tvTop;
    this.vColor = vColor;
    this.vSortColor = vSortColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference on every call, the object bind received, cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because attaching would
    // make inflate return the parent instead of the layout root that bind expects. The addView
    // below does the attaching, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.plan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and which holds every required id
   * beneath that root; ViewBindings.findChildViewById searches downward from rootView.
   */
  @NonNull
  public static PlanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String declared after the block share the name missingId but live in
    // separate namespaces, so the two are unrelated.
    missingId: {
      // Only the first gap is reported. With both tv_sort and v_color absent, the break happens at
      // tv_sort and v_color is never looked up, so fixing tv_sort will surface v_color on the next
      // run.
      id = R.id.et_info;
      // findChildViewById is generic, so this variable sets the expected type; a view found under
      // the id but of another class throws ClassCastException on this assignment.
      MaterialAutoCompleteTextView etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_title;
      MaterialAutoCompleteTextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_emotion_bad;
      AppCompatImageView ivEmotionBad = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionBad == null) {
        break missingId;
      }

      id = R.id.iv_emotion_good;
      AppCompatImageView ivEmotionGood = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionGood == null) {
        break missingId;
      }

      id = R.id.iv_emotion_normal;
      AppCompatImageView ivEmotionNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionNormal == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      // layout_1 and layout_2 are nested ConstraintLayouts, required and checked exactly like any
      // other child; the root itself is never one of these lookups.
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_color;
      LinearLayoutCompat layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_emotion;
      LinearLayoutCompat layoutEmotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmotion == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      LinearLayoutCompat layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_end_time;
      LinearLayoutCompat layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layout_final_date;
      LinearLayoutCompat layoutFinalDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinalDate == null) {
        break missingId;
      }

      id = R.id.layout_priority;
      LinearLayoutCompat layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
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

      id = R.id.layout_start_time;
      LinearLayoutCompat layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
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

      // The id name rg_1 does not follow the field name radioGroup1, and this lookup's place in
      // the sequence comes from the id, between rb_tomorrow and rv_date.
      id = R.id.rg_1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      // Bound as the androidx.appcompat Toolbar, so the layout must use that class under this id
      // rather than the platform Toolbar.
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

      id = R.id.tv_end_date;
      MaterialTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      MaterialTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_tip;
      MaterialTextView tvEndTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_final_date;
      MaterialTextView tvFinalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalDate == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      MaterialTextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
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

      id = R.id.tv_start_time;
      MaterialTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_template;
      MaterialTextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Because the target type is plain View, this lookup and the next one can fail only by
      // absence, never by class.
      id = R.id.v_color;
      View vColor = ViewBindings.findChildViewById(rootView, id);
      if (vColor == null) {
        break missingId;
      }

      id = R.id.v_sort_color;
      View vSortColor = ViewBindings.findChildViewById(rootView, id);
      if (vSortColor == null) {
        break missingId;
      }

      // Reached only after all 41 checks pass, so every argument is non-null, matching the
      // @NonNull fields. The root cast throws ClassCastException if the layout's top element is
      // not a ConstraintLayout.
      return new PlanActivityBinding((ConstraintLayout) rootView, etInfo, etTitle, ivDelete,
          ivEmotionBad, ivEmotionGood, ivEmotionNormal, ivSort, layout1, layout2, layoutColor,
          layoutEmotion, layoutEndDate, layoutEndTime, layoutFinalDate, layoutPriority, layoutSort,
          layoutStartDate, layoutStartTime, rbCustom, rbRange, rbToday, rbTomorrow, radioGroup1,
          rvDate, toolbar, tv1, tv2, tvAddDate, tvEndDate, tvEndTime, tvEndTimeTip, tvFinalDate,
          tvPriority, tvSort, tvStart, tvStartDate, tvStartTime, tvTemplate, tvTop, vColor,
          vSortColor);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, for example ending in id/tv_sort, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
