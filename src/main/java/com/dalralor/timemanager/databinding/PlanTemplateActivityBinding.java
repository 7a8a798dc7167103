/*
 * Binds the plan_template_activity layout, exposing its ConstraintLayout root and nine views with
 * ids as typed public fields. inflate builds the layout and passes the root to bind, which looks
 * up each id in turn. The first id that is not found stops the lookup, and bind throws with that
 * id's resource name. Otherwise bind returns a binding whose fields are all non-null.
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

public final class PlanTemplateActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * A LinearLayoutCompat, so bind fails with a ClassCastException if layout_bottom is some other
   * view class.
   */
  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * The RecyclerView is bound as found; adapter and layout manager setup is left to callers.
   */
  @NonNull
  public final RecyclerView rvTemplate;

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

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private PlanTemplateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivEdit,
      @NonNull LinearLayoutCompat layoutBottom, @NonNull RecyclerView rvTemplate,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tvAll, @NonNull MaterialTextView tvDelete,
      @NonNull MaterialTextView tvEmpty, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivEdit = ivEdit;
    this.layoutBottom = layoutBottom;
    this.rvTemplate = rvTemplate;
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

  @NonNull
  public static PlanTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is used directly to add the root.
   */
  @NonNull
  public static PlanTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns this layout's root rather than the
    // parent; attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.plan_template_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nine ids in a fixed order; if both iv_edit and tv_delete are missing, the error names
   * iv_edit because it comes first.
   */
  @NonNull
  public static PlanTemplateActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // id always holds the id currently being checked, so a break leaves the failing one for the
      // message below.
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

      // Casting only after all lookups means a non-ConstraintLayout root raises a
      // ClassCastException only when every child id was found.
      return new PlanTemplateActivityBinding((ConstraintLayout) rootView, ivAdd, ivEdit,
          layoutBottom, rvTemplate, toolbar, tvAll, tvDelete, tvEmpty, tvTop);
    }
    // Converts the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
