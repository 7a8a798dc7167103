/*
 * Binds the views of a layout whose root is a ConstraintLayout to final fields, so callers reach
 * each child without their own lookups. Either inflate overload inflates the layout and hands the
 * root to bind, which looks up twenty child IDs in a fixed order and stores them through the
 * private constructor. A missing child stops binding with an exception naming its resource, so a
 * binding that is returned always has every field filled. The fields are set once and shared by
 * reference with the view tree, so changing a field's view changes what is on screen.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

/**
 * A view binding class for the layout file {@code main_other_fragment.xml}.
 * <p>This class simplifies accessing views in the XML layout.</p>
 */
public final class MainOtherFragmentBinding implements ViewBinding {

  /**
   * The root layout for {@code main_other_fragment.xml}.
   */
  private final ConstraintLayout rootLayout;

  /**
   * The {@code layout_1} ID for {@code layout1}.
   */
  @NonNull
  public final ConstraintLayout layout1;

  /**
   * The {@code layout_2} ID for {@code layout2}.
   */
  @NonNull
  public final ConstraintLayout layout2;

  /**
   * The {@code tv_1} ID for {@code text1}.
   */
  @NonNull
  public final MaterialTextView text1;

  /**
   * The {@code tv_2} ID for {@code text2}.
   */
  @NonNull
  public final MaterialTextView text2;

  /**
   * The {@code tv_3} ID for {@code text3}.
   */
  @NonNull
  public final MaterialTextView text3;

  /**
   * The {@code tv_about} ID for {@code aboutText}.
   */
  @NonNull
  public final MaterialTextView aboutText;

  /**
   * The {@code tv_agreement} ID for {@code agreementText}.
   */
  @NonNull
  public final MaterialTextView agreementText;

  /**
   * The {@code tv_collection} ID for {@code collectionText}.
   */
  @NonNull
  public final MaterialTextView collectionText;

  /**
   * The {@code tv_comment} ID for {@code commentText}.
   */
  @NonNull
  public final MaterialTextView commentText;

  /**
   * The {@code tv_feedback} ID for {@code feedbackText}.
   */
  @NonNull
  public final MaterialTextView feedbackText;

  /**
   * The {@code tv_focus_count} ID for {@code focusCountText}.
   */
  @NonNull
  public final MaterialTextView focusCountText;

  /**
   * The {@code tv_focus_count_tag} ID for {@code focusCountTagText}.
   */
  @NonNull
  public final MaterialTextView focusCountTagText;

  /**
   * The {@code tv_plan_count} ID for {@code planCountText}.
   */
  @NonNull
  public final MaterialTextView planCountText;

  /**
   * The {@code tv_plan_count_tag} ID for {@code planCountTagText}.
   */
  @NonNull
  public final MaterialTextView planCountTagText;

  /**
   * The {@code tv_privacy} ID for {@code privacyText}.
   */
  @NonNull
  public final MaterialTextView privacyText;

  /**
   * The {@code tv_sort} ID for {@code sortText}.
   */
  @NonNull
  public final MaterialTextView sortText;

  /**
   * The {@code tv_target_count} ID for {@code targetCountText}.
   */
  @NonNull
  public final MaterialTextView targetCountText;

  /**
   * The {@code tv_target_count_tag} ID for {@code targetCountTagText}.
   */
  @NonNull
  public final MaterialTextView targetCountTagText;

  /**
   * The {@code tv_thirdparty} ID for {@code thirdPartyText}.
   */
  @NonNull
  public final MaterialTextView thirdPartyText;

  /**
   * The {@code tv_use_day_count} ID for {@code useDayCountText}.
   */
  @NonNull
  public final MaterialTextView useDayCountText;

  private MainOtherFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView text3, @NonNull MaterialTextView aboutText,
      @NonNull MaterialTextView agreementText, @NonNull MaterialTextView collectionText,
      @NonNull MaterialTextView commentText, @NonNull MaterialTextView feedbackText,
      @NonNull MaterialTextView focusCountText, @NonNull MaterialTextView focusCountTagText,
      @NonNull MaterialTextView planCountText, @NonNull MaterialTextView planCountTagText,
      @NonNull MaterialTextView privacyText, @NonNull MaterialTextView sortText,
      @NonNull MaterialTextView targetCountText, @NonNull MaterialTextView targetCountTagText,
      @NonNull MaterialTextView thirdPartyText, @NonNull MaterialTextView useDayCountText) {
    this.rootLayout = rootLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.aboutText = aboutText;
    this.agreementText = agreementText;
    this.collectionText = collectionText;
    this.commentText = commentText;
    this.feedbackText = feedbackText;
    this.focusCountText = focusCountText;
    this.focusCountTagText = focusCountTagText;
    this.planCountText = planCountText;
    this.planCountTagText = planCountTagText;
    this.privacyText = privacyText;
    this.sortText = sortText;
    this.targetCountText = targetCountText;
    this.targetCountTagText = targetCountTagText;
    this.thirdPartyText = thirdPartyText;
    this.useDayCountText = useDayCountText;
  }

  /**
   * Returns the same root that bind cast and stored, which is also the view that inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static MainOtherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * rather than by the inflater.
   */
  @NonNull
  public static MainOtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. Passing parent
    // here still lets the inflater build the root's layout params from that parent's type.
    View root = inflater.inflate(R.layout.main_other_fragment, parent, false);
    // Attaching happens here, after inflation and before binding, so if a child ID is missing bind
    // throws with the root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same lookups, so a layout missing a view fails the same way
    // whether it was inflated here or passed to bind directly.
    return bind(root);
  }

  /**
   * Usable on a view tree that is already inflated. It requires rootView to be a ConstraintLayout
   * and to contain a child for every ID below; it does not check that a found view's widget type
   * matches the declared field type.
   */
  @NonNull
  public static MainOtherFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block acts as a single exit for failure: the id variable always holds the ID
    // being looked up, so a break leaves the first missing ID there for the error message after
    // the block.
    missingId: {
      // Each step sets id before the lookup, and that order matters; setting it afterwards would
      // report the previous, present view when this one is missing.
      id = R.id.layout_1;
      // The lookup is generic, so the declared type of the local decides what the found view is
      // treated as.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_about;
      MaterialTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      MaterialTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      MaterialTextView collectionText = ViewBindings.findChildViewById(rootView, id);
      if (collectionText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      MaterialTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // The count and tag views are looked up as separate IDs; both of each pair must be present
      // for binding to succeed.
      id = R.id.tv_focus_count;
      MaterialTextView focusCountText = ViewBindings.findChildViewById(rootView, id);
      if (focusCountText == null) {
        break missingId;
      }

      id = R.id.tv_focus_count_tag;
      MaterialTextView focusCountTagText = ViewBindings.findChildViewById(rootView, id);
      if (focusCountTagText == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      MaterialTextView planCountText = ViewBindings.findChildViewById(rootView, id);
      if (planCountText == null) {
        break missingId;
      }

      id = R.id.tv_plan_count_tag;
      MaterialTextView planCountTagText = ViewBindings.findChildViewById(rootView, id);
      if (planCountTagText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      MaterialTextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      MaterialTextView targetCountText = ViewBindings.findChildViewById(rootView, id);
      if (targetCountText == null) {
        break missingId;
      }

      id = R.id.tv_target_count_tag;
      MaterialTextView targetCountTagText = ViewBindings.findChildViewById(rootView, id);
      if (targetCountTagText == null) {
        break missingId;
      }

      id = R.id.tv_thirdparty;
      MaterialTextView thirdPartyText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyText == null) {
        break missingId;
      }

      id = R.id.tv_use_day_count;
      MaterialTextView useDayCountText = ViewBindings.findChildViewById(rootView, id);
      if (useDayCountText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast to ConstraintLayout happens last,
      // so a root of another type still runs every lookup before it fails with a
      // ClassCastException.
      return new MainOtherFragmentBinding((ConstraintLayout) rootView, layout1, layout2, text1,
          text2, text3, aboutText, agreementText, collectionText, commentText, feedbackText,
          focusCountText, focusCountTagText, planCountText, planCountTagText, privacyText, sortText,
          targetCountText, targetCountTagText, thirdPartyText, useDayCountText);
    }
    // Turns the numeric ID into its resource name for a readable message. For example, if tv_about
    // is missing, layout_1 through tv_3 are found, id becomes R.id.tv_about, the block is left,
    // and the name comes back in the form package:id/tv_about.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers that catch
    // exceptions by type need to catch this one to handle a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
