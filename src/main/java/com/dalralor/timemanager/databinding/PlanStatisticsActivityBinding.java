/*
 * Holds typed references to the 28 id-bearing views of the plan_statistics_activity layout, plus
 * its root, so screen code reads fields instead of repeating lookups. Either inflate overload
 * creates the layout and hands its root to bind; bind can also wrap a root that was inflated
 * elsewhere. bind resolves each id in a fixed order and builds the object only when every one is
 * present. If any id is absent it throws a NullPointerException naming the first absent id, so a
 * partly filled binding never exists. The root must be a ConstraintLayout, and getRoot returns
 * that same view.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class PlanStatisticsActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its ConstraintLayout type is enforced by the cast
   * in bind, not by the inflater.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id chart_1. The four chart fields are named after their chart type, not the id
   * number: chart_1 to chart_4 map to barChart, pieChart1, pieChart2 and lineChart, in that order.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Bound to chart_2, the first of the two pie charts.
   */
  @NonNull
  public final PieChart pieChart1;

  /**
   * Bound to chart_3, even though the field name ends in 2.
   */
  @NonNull
  public final PieChart pieChart2;

  /**
   * Bound to chart_4.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final AppCompatImageView ivAvgEmotion;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layoutChart;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TabLayout tlType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tvChart1;

  @NonNull
  public final MaterialTextView tvChart2;

  @NonNull
  public final MaterialTextView tvChart3;

  @NonNull
  public final MaterialTextView tvChart4;

  @NonNull
  public final MaterialTextView tvChartUnit1;

  @NonNull
  public final MaterialTextView tvChartUnit4;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvMarkCount;

  @NonNull
  public final MaterialTextView tvPlanCount;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final View v1;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout; the constructor just stores the references without checking them again.
   */
  private PlanStatisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull PieChart pieChart1, @NonNull PieChart pieChart2,
      @NonNull LineChart lineChart, @NonNull AppCompatImageView ivAvgEmotion,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layoutChart, @NonNull ConstraintLayout layoutContent,
      @NonNull TabLayout tlType, @NonNull Toolbar toolbar, @NonNull MaterialTextView tv1,
      @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv3,
      @NonNull MaterialTextView tvChart1, @NonNull MaterialTextView tvChart2,
      @NonNull MaterialTextView tvChart3, @NonNull MaterialTextView tvChart4,
      @NonNull MaterialTextView tvChartUnit1, @NonNull MaterialTextView tvChartUnit4,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvMarkCount, @NonNull MaterialTextView tvPlanCount,
      @NonNull MaterialTextView tvTop, @NonNull View v1) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.pieChart1 = pieChart1;
    this.pieChart2 = pieChart2;
    this.lineChart = lineChart;
    this.ivAvgEmotion = ivAvgEmotion;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivShare = ivShare;
    this.layout1 = layout1;
    this.layoutChart = layoutChart;
    this.layoutContent = layoutContent;
    this.tlType = tlType;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvChart1 = tvChart1;
    this.tvChart2 = tvChart2;
    this.tvChart3 = tvChart3;
    this.tvChart4 = tvChart4;
    this.tvChartUnit1 = tvChartUnit1;
    this.tvChartUnit4 = tvChartUnit4;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvMarkCount = tvMarkCount;
    this.tvPlanCount = tvPlanCount;
    this.tvTop = tvTop;
    this.v1 = v1;
  }

  /**
   * Returns the exact root that bind received, so this binding and that view tree share one set of
   * view objects.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * parent and gets no layout parameters from one.
   */
  @NonNull
  public static PlanStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then
   * dereferenced to add the root.
   */
  @NonNull
  public static PlanStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with a parent, the inflater uses it only to build layout
    // parameters and returns the new root rather than the parent, so bind always gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.plan_statistics_activity, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so if a required id is missing, bind throws after the
      // root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id below in order and stops at the first lookup that returns null. If all 28 are
   * found, it wraps them in a new binding. Example: if both iv_next and tv_date are absent,
   * iv_next is checked first, so the error names it and tv_date is never looked up.
   */
  @NonNull
  public static PlanStatisticsActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // The block label and the later local String are both called missingId, but labels and
    // variables live in separate namespaces.
    missingId: {
      // Lookup order only affects which id an error reports; a successful binding gets the same
      // fields in any order.
      id = R.id.chart_1;
      // The result is typed from the assignment target, so a view that has the right id but
      // another class fails with a ClassCastException here rather than returning null.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_2;
      PieChart pieChart1 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart1 == null) {
        break missingId;
      }

      id = R.id.chart_3;
      PieChart pieChart2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart2 == null) {
        break missingId;
      }

      id = R.id.chart_4;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.iv_avg_emotion;
      AppCompatImageView ivAvgEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgEmotion == null) {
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

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      ConstraintLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tl_type;
      TabLayout tlType = ViewBindings.findChildViewById(rootView, id);
      if (tlType == null) {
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

      id = R.id.tv_3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_chart_1;
      MaterialTextView tvChart1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChart1 == null) {
        break missingId;
      }

      id = R.id.tv_chart_2;
      MaterialTextView tvChart2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChart2 == null) {
        break missingId;
      }

      id = R.id.tv_chart_3;
      MaterialTextView tvChart3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChart3 == null) {
        break missingId;
      }

      id = R.id.tv_chart_4;
      MaterialTextView tvChart4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChart4 == null) {
        break missingId;
      }

      id = R.id.tv_chart_unit_1;
      MaterialTextView tvChartUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_chart_unit_4;
      MaterialTextView tvChartUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartUnit4 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      MaterialTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mark_count;
      MaterialTextView tvMarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkCount == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      MaterialTextView tvPlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's top element is a ConstraintLayout. It runs after
      // every lookup, so a wrong root type shows up only once all ids have been found.
      return new PlanStatisticsActivityBinding((ConstraintLayout) rootView, barChart, pieChart1,
          pieChart2, lineChart, ivAvgEmotion, ivNext, ivPrevious, ivShare, layout1, layoutChart,
          layoutContent, tlType, toolbar, tv1, tv2, tv3, tvChart1, tvChart2, tvChart3, tvChart4,
          tvChartUnit1, tvChartUnit4, tvDate, tvEmpty, tvMarkCount, tvPlanCount, tvTop, v1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/tv_date, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers need not
    // null-check its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
