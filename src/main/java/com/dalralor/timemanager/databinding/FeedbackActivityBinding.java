/*
 * Binds the feedback_activity layout: a root ConstraintLayout with two
 * MaterialAutoCompleteTextView inputs for contact and content, a Toolbar, and five text views.
 * Construction goes through inflate, which hands the root to bind, or through bind directly on an
 * existing root. bind looks up all eight children, stops at the first absent one with a
 * NullPointerException naming it, and otherwise passes them to the private constructor. The public
 * final fields are then read by callers, and getRoot supplies the view to show.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class FeedbackActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; not reachable otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView etContact;

  @NonNull
  public final MaterialAutoCompleteTextView etContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tvStart;

  @NonNull
  public final MaterialTextView tvTip;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Only bind calls this, with eight children it has already confirmed are present.
   */
  private FeedbackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView etContact,
      @NonNull MaterialAutoCompleteTextView etContent, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2, @NonNull MaterialTextView tvStart,
      @NonNull MaterialTextView tvTip, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etContent = etContent;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvStart = tvStart;
    this.tvTip = tvTip;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent, when given, only provides layout params;
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Lookups run et_contact, et_content, toolbar, tv_1, tv_2, tv_start, tv_tip, tv_top; for
    // example a missing toolbar leaves id as R.id.toolbar and skips the five text view lookups.
    missingId: {
      id = R.id.et_contact;
      MaterialAutoCompleteTextView etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      MaterialAutoCompleteTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.tv_start;
      MaterialTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MaterialTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FeedbackActivityBinding((ConstraintLayout) rootView, etContact, etContent, toolbar,
          tv1, tv2, tvStart, tvTip, tvTop);
    }
    // The numeric id is turned into its resource name so the failure points to the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
