/*
 * Holds typed references to the views of the about_activity layout so callers can reach them
 * without looking each one up again. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up thirteen child views by id in a fixed order and stops at the first one that is
 * absent, so any instance it returns has every field set. The root itself must be a
 * ConstraintLayout, because bind casts it to that type.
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

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

public final class AboutActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not match the layout ids: logoImage is bound from iv_logo, and text1 to text4
   * from tv_1 to tv_4, so search by id when tracing a view back to the layout.
   */
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView text3;

  @NonNull
  public final MaterialTextView text4;

  @NonNull
  public final MaterialTextView textAppName;

  @NonNull
  public final MaterialTextView textIcp;

  @NonNull
  public final MaterialTextView textPhone;

  @NonNull
  public final MaterialTextView textQq;

  @NonNull
  public final MaterialTextView textTop;

  @NonNull
  public final MaterialTextView textVersion;

  @NonNull
  public final MaterialTextView textWechat;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * non-null view.
   */
  private AboutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView text3, @NonNull MaterialTextView text4,
      @NonNull MaterialTextView textAppName, @NonNull MaterialTextView textIcp,
      @NonNull MaterialTextView textPhone, @NonNull MaterialTextView textQq,
      @NonNull MaterialTextView textTop, @NonNull MaterialTextView textVersion,
      @NonNull MaterialTextView textWechat) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textAppName = textAppName;
    this.textIcp = textIcp;
    this.textPhone = textPhone;
    this.textQq = textQq;
    this.textTop = textTop;
    this.textVersion = textVersion;
    this.textWechat = textWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so no parent layout params are applied
   * to it.
   */
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, because LayoutInflater returns the
    // parent rather than the new root when it attaches. That would hand bind the wrong view. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the missing view. A
    // successful pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: the earliest one in
      // this sequence wins.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_app_name;
      MaterialTextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      MaterialTextView textIcp = ViewBindings.findChildViewById(rootView, id);
      if (textIcp == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MaterialTextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      MaterialTextView textQq = ViewBindings.findChildViewById(rootView, id);
      if (textQq == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      MaterialTextView textWechat = ViewBindings.findChildViewById(rootView, id);
      if (textWechat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AboutActivityBinding((ConstraintLayout) rootView, logoImage, toolbar, text1, text2,
          text3, text4, textAppName, textIcp, textPhone, textQq, textTop, textVersion, textWechat);
    }
    // getResourceName gives the full package:type/entry form. If tv_qq were missing, the message
    // would end with "com.dalralor.timemanager:id/tv_qq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
