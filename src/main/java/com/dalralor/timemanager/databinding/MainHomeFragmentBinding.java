package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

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
 * A view binding class for the layout file {@code main_home_fragment.xml}.
 * <p>This class simplifies accessing views in the XML layout.</p>
 */
public final class MainHomeFragmentBinding implements ViewBinding {

  /**
   * The root layout for {@code main_home_fragment.xml}.
   */
  private final ConstraintLayout rootLayout;

  /**
   * The {@code iv_edit} ID for {@code editIcon}.
   */
  @NonNull
  public final AppCompatImageView editIcon;

  /**
   * The {@code iv_emotion} ID for {@code emotionIcon}.
   */
  @NonNull
  public final AppCompatImageView emotionIcon;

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
   * The {@code layout_top} ID for {@code layoutTop}.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The {@code rv_home} ID for {@code homeList}.
   */
  @NonNull
  public final RecyclerView homeList;

  /**
   * The {@code tc_1} ID for {@code clock1}.
   */
  @NonNull
  public final TextClock clock1;

  /**
   * The {@code tc_2} ID for {@code clock2}.
   */
  @NonNull
  public final TextClock clock2;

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
   * The {@code tv_4} ID for {@code text4}.
   */
  @NonNull
  public final MaterialTextView text4;

  /**
   * The {@code tv_5} ID for {@code text5}.
   */
  @NonNull
  public final MaterialTextView text5;

  /**
   * The {@code tv_6} ID for {@code text6}.
   */
  @NonNull
  public final MaterialTextView text6;

  /**
   * The {@code tv_7} ID for {@code text7}.
   */
  @NonNull
  public final MaterialTextView text7;

  /**
   * The {@code tv_focus_count} ID for {@code focusCountText}.
   */
  @NonNull
  public final MaterialTextView focusCountText;

  /**
   * The {@code tv_plan_count} ID for {@code planCountText}.
   */
  @NonNull
  public final MaterialTextView planCountText;

  /**
   * The {@code tv_target_count} ID for {@code targetCountText}.
   */
  @NonNull
  public final MaterialTextView targetCountText;

  /**
   * The {@code v_1} ID for {@code divider1}.
   */
  @NonNull
  public final View divider1;

  /**
   * The {@code v_2} ID for {@code divider2}.
   */
  @NonNull
  public final View divider2;

  /**
   * The {@code v_3} ID for {@code divider3}.
   */
  @NonNull
  public final View divider3;

  /**
   * The {@code v_4} ID for {@code divider4}.
   */
  @NonNull
  public final View divider4;

  /**
   * The {@code v_5} ID for {@code divider5}.
   */
  @NonNull
  public final View divider5;

  /**
   * The {@code v_6} ID for {@code divider6}.
   */
  @NonNull
  public final View divider6;

  /**
   * The {@code v_7} ID for {@code divider7}.
   */
  @NonNull
  public final View divider7;

  /**
   * The {@code v_8} ID for {@code divider8}.
   */
  @NonNull
  public final View divider8;

  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView editIcon, @NonNull AppCompatImageView emotionIcon,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView homeList,
      @NonNull TextClock clock1, @NonNull TextClock clock2, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
      @NonNull MaterialTextView text4, @NonNull MaterialTextView text5,
      @NonNull MaterialTextView text6, @NonNull MaterialTextView text7,
      @NonNull MaterialTextView focusCountText, @NonNull MaterialTextView planCountText,
      @NonNull MaterialTextView targetCountText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull View divider8) {
    // Plain field assignments. The order carries no meaning, but the constructor takes its
    // arguments by position, so the argument list in bind must match the parameter list exactly.
    this.rootLayout = rootLayout;
    this.editIcon = editIcon;
    this.emotionIcon = emotionIcon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutTop = layoutTop;
    this.homeList = homeList;
    this.clock1 = clock1;
    this.clock2 = clock2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.focusCountText = focusCountText;
    this.planCountText = planCountText;
    this.targetCountText = targetCountText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
  }

  /**
   * Returns the same view that was passed to bind. This is also the view that inflate added to the
   * parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in XML are not resolved against
   * any container. The caller must attach the returned root itself.
   */
  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly and
   * a null parent throws NullPointerException. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. The parent is still used for layout
    // params, and inflate returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    // Adds the view to the parent before binding. If bind then throws, the view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root, so a layout that lacks any required ID fails here with the
    // first missing ID.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by ID in field order. The first miss stops the
   * search, so later views are never looked up. rootView must itself be a ConstraintLayout, or the
   * final cast throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block replaces a nested if chain. Each break leaves id set to the one lookup
    // that failed, and the throw after the block reads that value.
    missingId: {
      // id is assigned before each lookup, so it always names the view that was tried last.
      id = R.id.iv_edit;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      AppCompatImageView emotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (emotionIcon == null) {
        break missingId;
      }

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

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView homeList = ViewBindings.findChildViewById(rootView, id);
      if (homeList == null) {
        break missingId;
      }

      id = R.id.tc_1;
      TextClock clock1 = ViewBindings.findChildViewById(rootView, id);
      if (clock1 == null) {
        break missingId;
      }

      id = R.id.tc_2;
      TextClock clock2 = ViewBindings.findChildViewById(rootView, id);
      if (clock2 == null) {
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

      id = R.id.tv_4;
      MaterialTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      MaterialTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      MaterialTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      MaterialTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tv_focus_count;
      MaterialTextView focusCountText = ViewBindings.findChildViewById(rootView, id);
      if (focusCountText == null) {
        break missingId;
      }

      id = R.id.tv_plan_count;
      MaterialTextView planCountText = ViewBindings.findChildViewById(rootView, id);
      if (planCountText == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      MaterialTextView targetCountText = ViewBindings.findChildViewById(rootView, id);
      if (targetCountText == null) {
        break missingId;
      }

      id = R.id.v_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.v_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.v_5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.v_6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.v_7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.v_8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast assumes the layout root is a
      // ConstraintLayout.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, editIcon, emotionIcon,
          layout1, layout2, layoutTop, homeList, clock1, clock2, text1, text2, text3, text4, text5,
          text6, text7, focusCountText, planCountText, targetCountText, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, divider8);
    }
    // Turns the numeric ID into its full resource name for the message. Resources.getResourceName
    // throws NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException on purpose: a missing view counts as a null required field.
    // Callers that catch this type see both this case and real nulls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
