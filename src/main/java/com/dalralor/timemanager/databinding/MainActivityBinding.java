/*
 * Gives typed, non-null references to the views of the main_activity layout: a FrameLayout, a
 * LinearLayoutCompat and five MaterialTextViews under a ConstraintLayout root. inflate builds the
 * tree from main_activity and hands its root to bind. bind finds each child by ID and passes them
 * to the private constructor, and it can also be used on a view inflated elsewhere. A missing ID
 * means no instance is made, and a NullPointerException names that ID.
 */
package com.dalralor.timemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalralor.timemanager.R;

/**
 * A view binding class for the main_activity layout file.
 */
@SuppressWarnings("unused")
public final class MainActivityBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout. getRoot returns this same object, and
     * every public field is found beneath it.
     */
    @NonNull
    private final ConstraintLayout root;
    /**
     * The view with the identifier "layout_content".
     */
    @NonNull
    public final FrameLayout layoutContent;
    /**
     * The view with the identifier "layout_nav".
     */
    @NonNull
    public final LinearLayoutCompat layoutNav;
    /**
     * The view with the identifier "tv_focus".
     */
    @NonNull
    public final MaterialTextView focusText;
    /**
     * The view with the identifier "tv_home".
     */
    @NonNull
    public final MaterialTextView homeText;
    /**
     * The view with the identifier "tv_other".
     */
    @NonNull
    public final MaterialTextView otherText;
    /**
     * The view with the identifier "tv_plan".
     */
    @NonNull
    public final MaterialTextView planText;
    /**
     * The view with the identifier "tv_target".
     */
    @NonNull
    public final MaterialTextView targetText;

    private MainActivityBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout layoutContent,
            @NonNull LinearLayoutCompat layoutNav, @NonNull MaterialTextView focusText,
            @NonNull MaterialTextView homeText, @NonNull MaterialTextView otherText,
            @NonNull MaterialTextView planText, @NonNull MaterialTextView targetText) {
        this.root = root;
        this.layoutContent = layoutContent;
        this.layoutNav = layoutNav;
        this.focusText = focusText;
        this.homeText = homeText;
        this.otherText = otherText;
        this.planText = planText;
        this.targetText = targetText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Searches the children of view for each ID in turn. findChildViewById skips view itself and
     * returns null when nothing matches. A view of the wrong class with a matching ID throws
     * ClassCastException at the assignment.
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        int id;
        // id is kept outside this block so that a break leaves it set to the first ID not found.
        // For example, if only tv_plan is absent, the error names tv_plan.
        missingId: {
            id = R.id.layout_content;
            FrameLayout layoutContent = ViewBindings.findChildViewById(view, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_nav;
            LinearLayoutCompat layoutNav = ViewBindings.findChildViewById(view, id);
            if (layoutNav == null) {
                break missingId;
            }

            id = R.id.tv_focus;
            MaterialTextView focusText = ViewBindings.findChildViewById(view, id);
            if (focusText == null) {
                break missingId;
            }

            id = R.id.tv_home;
            MaterialTextView homeText = ViewBindings.findChildViewById(view, id);
            if (homeText == null) {
                break missingId;
            }

            id = R.id.tv_other;
            MaterialTextView otherText = ViewBindings.findChildViewById(view, id);
            if (otherText == null) {
                break missingId;
            }

            id = R.id.tv_plan;
            MaterialTextView planText = ViewBindings.findChildViewById(view, id);
            if (planText == null) {
                break missingId;
            }

            id = R.id.tv_target;
            MaterialTextView targetText = ViewBindings.findChildViewById(view, id);
            if (targetText == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeed. A root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new MainActivityBinding((ConstraintLayout) view, layoutContent, layoutNav, focusText, homeText,
                    otherText, planText, targetText);
        }
        // Builds the message from the full resource name of the failed ID, so the exception tells
        // which view the inflated tree lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater, so inflate returns the new root rather
        // than parent. parent only supplies layout params, and the view is added by hand below. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
