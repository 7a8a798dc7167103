/*
 * Gives typed access to the target screen from the main_target_fragment layout. The layout has
 * three matching sections, morning, afternoon and evening, each with a ConstraintLayout container,
 * a RecyclerView and an empty-state image, plus a date area, navigation icons and header texts.
 * inflate builds the tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind looks up all nineteen children by id in a fixed order and either builds the immutable
 * binding or throws with the first missing id's resource name.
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

/**
 * Every field is final and non-null, and the private constructor means each instance has passed
 * bind's lookups.
 */
public final class MainTargetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmptyAfternoon;

  @NonNull
  public final AppCompatImageView ivEmptyEvening;

  @NonNull
  public final AppCompatImageView ivEmptyMorning;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivStatistics;

  @NonNull
  public final AppCompatImageView ivTargetTemplate;

  /**
   * Unlike the item bindings, these ConstraintLayout fields are nested children found by id, not
   * the root view.
   */
  @NonNull
  public final ConstraintLayout layoutAfternoon;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutEvening;

  @NonNull
  public final ConstraintLayout layoutMorning;

  @NonNull
  public final RecyclerView rvAfternoon;

  @NonNull
  public final RecyclerView rvEvening;

  @NonNull
  public final RecyclerView rvMorning;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvStart;

  @NonNull
  public final MaterialTextView tvToday;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Parameter order must match the argument order in bind's final constructor call; the nineteen
   * child views are all the same few types, so a swapped pair would still compile but wire the
   * wrong view to a field.
   */
  private MainTargetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptyAfternoon, @NonNull AppCompatImageView ivEmptyEvening,
      @NonNull AppCompatImageView ivEmptyMorning, @NonNull AppCompatImageView ivHistory,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatImageView ivStatistics, @NonNull AppCompatImageView ivTargetTemplate,
      @NonNull ConstraintLayout layoutAfternoon, @NonNull ConstraintLayout layoutDate,
      @NonNull ConstraintLayout layoutEvening, @NonNull ConstraintLayout layoutMorning,
      @NonNull RecyclerView rvAfternoon, @NonNull RecyclerView rvEvening,
      @NonNull RecyclerView rvMorning, @NonNull MaterialTextView tvDate,
      @NonNull MaterialTextView tvStart, @NonNull MaterialTextView tvToday,
      @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivEmptyAfternoon = ivEmptyAfternoon;
    this.ivEmptyEvening = ivEmptyEvening;
    this.ivEmptyMorning = ivEmptyMorning;
    this.ivHistory = ivHistory;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivStatistics = ivStatistics;
    this.ivTargetTemplate = ivTargetTemplate;
    this.layoutAfternoon = layoutAfternoon;
    this.layoutDate = layoutDate;
    this.layoutEvening = layoutEvening;
    this.layoutMorning = layoutMorning;
    this.rvAfternoon = rvAfternoon;
    this.rvEvening = rvEvening;
    this.rvMorning = rvMorning;
    this.tvDate = tvDate;
    this.tvStart = tvStart;
    this.tvToday = tvToday;
    this.tvTop = tvTop;
  }

  /**
   * Returns the root ConstraintLayout, which is distinct from the four nested ConstraintLayout
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTargetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTargetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root, which bind requires. The parent,
    // when given, only supplies layout params until addView runs. attachToParent true with a null
    // parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.main_target_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the main_target_fragment root; it is cast to ConstraintLayout only after all
   * nineteen lookups succeed, so a different root type fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static MainTargetFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // The three empty-state images are checked first, so if iv_empty_evening and rv_morning are
      // both missing, the message names iv_empty_evening.
      id = R.id.iv_empty_afternoon;
      AppCompatImageView ivEmptyAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyAfternoon == null) {
        break missingId;
      }

      id = R.id.iv_empty_evening;
      AppCompatImageView ivEmptyEvening = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyEvening == null) {
        break missingId;
      }

      id = R.id.iv_empty_morning;
      AppCompatImageView ivEmptyMorning = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyMorning == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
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

      id = R.id.iv_statistics;
      AppCompatImageView ivStatistics = ViewBindings.findChildViewById(rootView, id);
      if (ivStatistics == null) {
        break missingId;
      }

      id = R.id.iv_target_template;
      AppCompatImageView ivTargetTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetTemplate == null) {
        break missingId;
      }

      // A view with this id that is not a ConstraintLayout is not reported as missing; the
      // assignment fails with ClassCastException instead.
      id = R.id.layout_afternoon;
      ConstraintLayout layoutAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfternoon == null) {
        break missingId;
      }

      id = R.id.layout_date;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_evening;
      ConstraintLayout layoutEvening = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvening == null) {
        break missingId;
      }

      id = R.id.layout_morning;
      ConstraintLayout layoutMorning = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorning == null) {
        break missingId;
      }

      id = R.id.rv_afternoon;
      RecyclerView rvAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (rvAfternoon == null) {
        break missingId;
      }

      id = R.id.rv_evening;
      RecyclerView rvEvening = ViewBindings.findChildViewById(rootView, id);
      if (rvEvening == null) {
        break missingId;
      }

      id = R.id.rv_morning;
      RecyclerView rvMorning = ViewBindings.findChildViewById(rootView, id);
      if (rvMorning == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_start;
      MaterialTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      // The argument order here mirrors the lookup order, which also matches the constructor's
      // parameter order.
      return new MainTargetFragmentBinding((ConstraintLayout) rootView, ivEmptyAfternoon,
          ivEmptyEvening, ivEmptyMorning, ivHistory, ivNext, ivPrevious, ivStatistics,
          ivTargetTemplate, layoutAfternoon, layoutDate, layoutEvening, layoutMorning, rvAfternoon,
          rvEvening, rvMorning, tvDate, tvStart, tvToday, tvTop);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly one
    // missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
