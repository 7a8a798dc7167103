/*
 * Binds the target_statistics_activity screen. Its ConstraintLayout root holds a bar chart, a pie
 * chart and a line chart from the MPAndroidChart library. It also holds previous, next and share
 * images, three nested layouts, a tab bar, a toolbar, ten text views and a plain view. Inflating
 * creates the screen and sends its root to bind. Bind finds each required child in a fixed order
 * and passes all of them to the private constructor. The first child it cannot find stops binding
 * with a NullPointerException that names that id, so a binding that is returned has every public
 * field filled.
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

public final class TargetStatisticsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id chart_1; the field names do not follow the resource ids for the
   * three charts.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * Filled from the view with id chart_2.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Filled from the view with id chart_3.
   */
  @NonNull
  public final LineChart lineChart;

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
  public final MaterialTextView tvChart1;

  @NonNull
  public final MaterialTextView tvChart2;

  @NonNull
  public final MaterialTextView tvChart3;

  @NonNull
  public final MaterialTextView tvChartUnit1;

  @NonNull
  public final MaterialTextView tvChartUnit3;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvEmpty;

  @NonNull
  public final MaterialTextView tvTargetCount;

  @NonNull
  public final MaterialTextView tvTargetMinute;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Typed as a plain View, so only View methods are available without a cast; it is filled from id
   * v_1.
   */
  @NonNull
  public final View v1;

  /**
   * The chart parameters are named chart1, chart2 and chart3 after their ids, and they are stored
   * in barChart, pieChart and lineChart in that order. Because several arguments share the same
   * type, swapping two of them would still compile but would bind the wrong view.
   */
  private TargetStatisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chart1, @NonNull PieChart chart2, @NonNull LineChart chart3,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layoutChart, @NonNull ConstraintLayout layoutContent,
      @NonNull TabLayout tlType, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvChart1,
      @NonNull MaterialTextView tvChart2, @NonNull MaterialTextView tvChart3,
      @NonNull MaterialTextView tvChartUnit1, @NonNull MaterialTextView tvChartUnit3,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvEmpty,
      @NonNull MaterialTextView tvTargetCount, @NonNull MaterialTextView tvTargetMinute,
      @NonNull MaterialTextView tvTop, @NonNull View v1) {
    this.rootView = rootView;
    this.barChart = chart1;
    this.pieChart = chart2;
    this.lineChart = chart3;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivShare = ivShare;
    this.layout1 = layout1;
    this.layoutChart = layoutChart;
    this.layoutContent = layoutContent;
    this.tlType = tlType;
    this.toolbar = toolbar;
    this.tvChart1 = tvChart1;
    this.tvChart2 = tvChart2;
    this.tvChart3 = tvChart3;
    this.tvChartUnit1 = tvChartUnit1;
    this.tvChartUnit3 = tvChartUnit3;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvTargetCount = tvTargetCount;
    this.tvTargetMinute = tvTargetMinute;
    this.tvTop = tvTop;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetStatisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the screen's own root and not parent, which keeps
    // the cast in bind valid; if the caller asks for it, the root is attached just below.
    View root = inflater.inflate(R.layout.target_statistics_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetStatisticsActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run from chart_1 to v_1. Each one writes id before it searches, so a break
    // leaves id on the first view that was not found. For example, if tv_chart_2 is missing,
    // everything up to tv_chart_1 succeeds, id becomes R.id.tv_chart_2, and only that name is
    // reported even if later views are also missing.
    missingId: {
      id = R.id.chart_1;
      BarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.chart_2;
      PieChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = R.id.chart_3;
      LineChart chart3 = ViewBindings.findChildViewById(rootView, id);
      if (chart3 == null) {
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
      // This searches all descendants of the root, not just its direct children, so a view nested
      // inside another layout is still found.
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

      // There is no unit lookup for the second chart; only tv_chart_unit_1 and tv_chart_unit_3 are
      // bound.
      id = R.id.tv_chart_unit_1;
      MaterialTextView tvChartUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_chart_unit_3;
      MaterialTextView tvChartUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartUnit3 == null) {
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

      id = R.id.tv_target_count;
      MaterialTextView tvTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCount == null) {
        break missingId;
      }

      id = R.id.tv_target_minute;
      MaterialTextView tvTargetMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMinute == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v_1;
      // Because v1 is declared as a plain View, any view type carrying id v_1 satisfies this
      // lookup.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order, from chart1 through v1. The root must be
      // a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new TargetStatisticsActivityBinding((ConstraintLayout) rootView, chart1, chart2,
          chart3, ivNext, ivPrevious, ivShare, layout1, layoutChart, layoutContent, tlType, toolbar,
          tvChart1, tvChart2, tvChart3, tvChartUnit1, tvChartUnit3, tvDate, tvEmpty, tvTargetCount,
          tvTargetMinute, tvTop, v1);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
